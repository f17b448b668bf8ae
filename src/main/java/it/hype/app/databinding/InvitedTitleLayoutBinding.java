/*
 * Holds the views of invited_title_layout. The root ConstraintLayout is exposed both by getRoot
 * and as element, alongside the more_info ImageView and the title HypeTextView found beneath it.
 * The inflate overloads create the layout and pass its root to bind. bind resolves the children in
 * a fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class InvitedTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final HypeTextView title;

  private InvitedTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull ImageView moreInfo, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.element = element;
    this.moreInfo = moreInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitedTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached with addView so that bind runs
    // on it either way. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.invited_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitedTitleLayoutBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    missingId: {
      // element is the root itself, taken by a cast rather than a lookup, so it can never be
      // reported missing. Only more_info and title can lead to the exception.
      ConstraintLayout element = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a break, it already holds the id being searched
      // for. For example, with more_info present and title absent, the message names title.
      id = R.id.more_info;
      ImageView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InvitedTitleLayoutBinding((ConstraintLayout) rootView, element, moreInfo, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
