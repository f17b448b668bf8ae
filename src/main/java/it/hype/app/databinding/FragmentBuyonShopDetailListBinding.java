/*
 * Binds the two children of fragment_buyon_shop_detail_list, a RecyclerView and a text view, under
 * a LinearLayoutCompat root. inflate builds the tree and passes it to bind, which finds both views
 * by id and only then calls the private constructor. bind throws if either view is missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HypeTextView txtListTitile;

  private FragmentBuyonShopDetailListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull HypeTextView txtListTitile) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtListTitile = txtListTitile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container; addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_list_titile;
      HypeTextView txtListTitile = ViewBindings.findChildViewById(rootView, id);
      if (txtListTitile == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after both lookups succeed, and throws
      // ClassCastException if the root has another type.
      return new FragmentBuyonShopDetailListBinding((LinearLayoutCompat) rootView, recyclerView,
          txtListTitile);
    }
    // With only two lookups, the message names recyclerView if that is absent, in which case
    // txt_list_titile is never searched; otherwise it names txt_list_titile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
