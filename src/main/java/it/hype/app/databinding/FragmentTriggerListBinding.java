/*
 * Binds the fragment_trigger_list layout, which holds a HypeButton, a HypeAppBar, a RecyclerView,
 * a ScrollView and an ImageView. Both inflate methods end in bind, and bind may also be called on
 * a root inflated elsewhere. bind resolves the five children by id in a fixed order and constructs
 * the binding only when all are found. The public fields are set once and are never null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentTriggerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnTrigger;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ScrollView emptylist;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  private FragmentTriggerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnTrigger, @NonNull ImageView emptyImage, @NonNull ScrollView emptylist,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnTrigger = btnTrigger;
    this.emptyImage = emptyImage;
    this.emptylist = emptylist;
    this.hypeappbar = hypeappbar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTriggerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTriggerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root that bind expects. The view is
    // then added to parent by hand, and only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_trigger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriggerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run btn_trigger, emptyImage, emptylist, hypeappbar, list. This order decides which
      // id is reported when several are missing.
      id = R.id.btn_trigger;
      HypeButton btnTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnTrigger == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      // A view under emptyImage that is not an ImageView fails the cast on assignment with
      // ClassCastException.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptylist;
      ScrollView emptylist = ViewBindings.findChildViewById(rootView, id);
      if (emptylist == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting the root happens only after every child is found, so a missing child is reported
      // before a wrong root class could raise ClassCastException.
      return new FragmentTriggerListBinding((ConstraintLayout) rootView, btnTrigger, emptyImage,
          emptylist, hypeappbar, list);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
