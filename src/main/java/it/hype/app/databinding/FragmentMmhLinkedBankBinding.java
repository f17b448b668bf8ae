/*
 * Binds the fragment_mmh_linked_bank layout, a LinearLayout holding a single list, to a typed
 * field. inflate calls bind, which returns the holder when the list is found and otherwise throws
 * with its resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;

public final class FragmentMmhLinkedBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView linkedBankList;

  private FragmentMmhLinkedBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView linkedBankList) {
    this.rootView = rootView;
    this.linkedBankList = linkedBankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmhLinkedBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmhLinkedBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mmh_linked_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmhLinkedBankBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error path can name the view that was not found.
    int id;
    // With a single lookup, the only break is a missing linked_bank_list, so a failure message
    // always names that view.
    missingId: {
      id = R.id.linked_bank_list;
      RecyclerView linkedBankList = ViewBindings.findChildViewById(rootView, id);
      if (linkedBankList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentMmhLinkedBankBinding((LinearLayout) rootView, linkedBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
