/*
 * Gives callers typed access to the views of the bottomsheet_info_inv_fee layout: one button, two
 * text views and an image, held under a ConstraintLayout root. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each required child by id, in a fixed
 * order. It builds the binding only when every lookup succeeds, and otherwise throws an exception
 * naming the first view it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * All view references are final and set once by the private constructor, so a binding keeps
 * pointing at the views found when bind ran.
 */
public final class BottomsheetInfoInvFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnOk;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HypeTextView title;

  private BottomsheetInfoInvFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnOk, @NonNull HypeTextView description, @NonNull ImageView icon,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetInfoInvFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetInfoInvFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive layout
    // parameters from it; attaching is done by hand just below. A true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_info_inv_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetInfoInvFeeBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up. When a lookup returns null, the break leaves the
    // labeled block with id still holding that view's id, so the message below names exactly the
    // missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      HypeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BottomsheetInfoInvFeeBinding((ConstraintLayout) rootView, btnOk, description,
          icon, title);
    }
    // getResourceName turns the int id back into its resource name, in the form package:id/btnOk,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
