/*
 * Holds typed references to the five required views of the disclaimer_activate_cb_fragment layout
 * under its ConstraintLayout root: an app bar, the goToWT button, a confirmation image and two
 * text views. inflate creates the tree and calls bind, and bind can also be used on a tree
 * inflated elsewhere. Each child is searched by id among the descendants of rootView; a missing
 * one stops binding with a NullPointerException, so every field of a built instance is set.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class DisclaimerActivateCbFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar appbar;

  @NonNull
  public final HypeButton goToWT;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView title;

  private DisclaimerActivateCbFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar appbar, @NonNull HypeButton goToWT, @NonNull ImageView imageConfirm,
      @NonNull HypeTextView text, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.goToWT = goToWT;
    this.imageConfirm = imageConfirm;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerActivateCbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerActivateCbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout root that bind
    // expects; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.disclaimer_activate_cb_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerActivateCbFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order appbar, goToWT, image_confirm, text, title. If both text and
    // title are missing, only text is reported, because the block is left at the first null.
    missingId: {
      id = R.id.appbar;
      HypeAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.goToWT;
      HypeButton goToWT = ViewBindings.findChildViewById(rootView, id);
      if (goToWT == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the locals go to the constructor in the same
      // order as the fields.
      return new DisclaimerActivateCbFragmentBinding((ConstraintLayout) rootView, appbar, goToWT,
          imageConfirm, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
