/*
 * Binds the fragment_info_pacbill layout, whose ConstraintLayout root holds a single required
 * child, the app bar. inflate creates the tree and calls bind. bind finds hypeappbar by id and
 * constructs the instance, or throws a NullPointerException naming the id when it is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentInfoPacbillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentInfoPacbillBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPacbillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPacbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.fragment_info_pacbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPacbillBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, control breaks out to the error below.
    int id;
    // With only one lookup, id can only be R.id.hypeappbar when the error below is reached.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentInfoPacbillBinding((ConstraintLayout) rootView, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
