/*
 * Binds the insurance_row_pacchetto layout: a LinearLayout root with two images (filter and left),
 * a title text, a separator and a bottom container. containerTop is the root itself, so it and
 * getRoot() return the same view. inflate and bind share one path, with bind rejecting any tree
 * that lacks a required child.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class InsuranceRowPacchettoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final LinearLayout containerTop;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView left;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView title;

  private InsuranceRowPacchettoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerBottom, @NonNull LinearLayout containerTop,
      @NonNull ImageView filter, @NonNull ImageView left, @NonNull View separator,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.containerTop = containerTop;
    this.filter = filter;
    this.left = left;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceRowPacchettoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceRowPacchettoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the add happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.insurance_row_pacchetto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceRowPacchettoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so the first absent view in the order
    // containerBottom, filter, left, separator, title is the one named in the exception.
    missingId: {
      id = R.id.containerBottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      // Uses the root directly because findChildViewById searches only descendants. No id is
      // recorded since nothing is looked up, and a root of another type fails with
      // ClassCastException.
      LinearLayout containerTop = (LinearLayout) rootView;

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InsuranceRowPacchettoBinding((LinearLayout) rootView, containerBottom,
          containerTop, filter, left, separator, title);
    }
    // Converts the recorded int id to its resource name. For example, a missing title gives a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
