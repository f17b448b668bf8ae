/*
 * Binds the mgm_contest_row layout: a ConstraintLayout root with an ImageView and a HypeTextView
 * found by ID. inflate builds the tree and hands it to bind. bind either fills every field or
 * throws, so no partly built binding exists.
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
import it.hype.components.views.HypeTextView;

public final class MgmContestRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView textRow;

  private MgmContestRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull HypeTextView textRow) {
    this.rootView = rootView;
    this.image = image;
    this.textRow = textRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmContestRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmContestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same tree as attaching
    // directly, but keeps the inflated root as the returned view.
    View root = inflater.inflate(R.layout.mgm_contest_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmContestRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. Breaking out of this block therefore
    // leaves the missing ID in it for the error message below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textRow;
      HypeTextView textRow = ViewBindings.findChildViewById(rootView, id);
      if (textRow == null) {
        break missingId;
      }

      return new MgmContestRowBinding((ConstraintLayout) rootView, image, textRow);
    }
    // getResourceName gives the full package:type/entry name. For example, if image is found but
    // textRow is not, the message ends with the textRow entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
