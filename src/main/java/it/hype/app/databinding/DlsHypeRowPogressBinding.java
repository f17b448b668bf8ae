/*
 * Binds the views of the dls_hype_row_pogress layout to typed final fields. The layout is a
 * ConstraintLayout row with title, subtitle, amount, percentage, an icon, a guideline and a
 * HypeStatsBarView. inflate creates the tree and hands its root to bind. bind resolves each id in
 * turn and either builds the binding or throws a NullPointerException naming the first id it could
 * not find. row and getRoot() are the same ConstraintLayout.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.mvp.statistics.HypeStatsBarView;
import it.hype.components.views.HypeTextView;

public final class DlsHypeRowPogressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ConstraintLayout margin24;

  @NonNull
  public final HypeTextView percentage;

  /**
   * Typed as HypeStatsBarView, not the platform ProgressBar, so the view with id progressBar in
   * this layout must be that class or assignment in bind fails.
   */
  @NonNull
  public final HypeStatsBarView progressBar;

  /**
   * The root ConstraintLayout again, not a child view, so it shares all state with getRoot().
   */
  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private DlsHypeRowPogressBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView amount,
      @NonNull Guideline guideline2, @NonNull ImageView iconLeft,
      @NonNull ConstraintLayout margin24, @NonNull HypeTextView percentage,
      @NonNull HypeStatsBarView progressBar, @NonNull ConstraintLayout row, @NonNull View separator,
      @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.guideline2 = guideline2;
    this.iconLeft = iconLeft;
    this.margin24 = margin24;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.row = row;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsHypeRowPogressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsHypeRowPogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind needs, while a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.dls_hype_row_pogress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root. A missing title reports title only if the eight lookups checked
   * before it all succeeded.
   */
  @NonNull
  public static DlsHypeRowPogressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before each lookup keeps the error message tied to the view that actually
      // failed.
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.margin24;
      ConstraintLayout margin24 = ViewBindings.findChildViewById(rootView, id);
      if (margin24 == null) {
        break missingId;
      }

      id = R.id.percentage;
      HypeTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HypeStatsBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast rather than looked up, because the search covers only views below rootView. A root of
      // any other type throws ClassCastException here.
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DlsHypeRowPogressBinding((ConstraintLayout) rootView, amount, guideline2, iconLeft,
          margin24, percentage, progressBar, row, separator, subtitle, title);
    }
    // Converts the numeric id to its package:type/name string, so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
