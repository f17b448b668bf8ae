/*
 * Binds the fragment_bottomsheet_dialog layout, a LinearLayout root holding one EpoxyRecyclerView.
 * The inflate overloads expand the layout and call bind, which needs that single list view to be
 * present. If it is absent, bind throws a NullPointerException naming its id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import it.hype.app.R;

public final class FragmentBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView bottomsheetList;

  private FragmentBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView bottomsheetList) {
    this.rootView = rootView;
    this.bottomsheetList = bottomsheetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out of this block always means bottomsheet_list was not found.
    missingId: {
      id = R.id.bottomsheet_list;
      EpoxyRecyclerView bottomsheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentBottomsheetDialogBinding((LinearLayout) rootView, bottomsheetList);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
