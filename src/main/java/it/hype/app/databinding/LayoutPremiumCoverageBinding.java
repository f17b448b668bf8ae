/*
 * Binds layout_premium_coverage, a LinearLayout root with seven children: text, app bar, two
 * FrameLayouts, a button, a CircularProgressView and a row. inflate builds the tree and delegates
 * to bind, which finds each child by id. It builds the binding only when all seven are present, so
 * every public field is non-null. The binding just holds the references; it keeps no state of its
 * own, and nothing here ties loaderView to progressView or openAccident to openAccidentPanel.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class LayoutPremiumCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView coverageDetail;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Looked up by its own id, independent of progressView, so showing or hiding one does not affect
   * the other through this class.
   */
  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeButton openAccident;

  @NonNull
  public final FrameLayout openAccidentPanel;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeRow row;

  private LayoutPremiumCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView coverageDetail, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull HypeButton openAccident,
      @NonNull FrameLayout openAccidentPanel, @NonNull CircularProgressView progressView,
      @NonNull HypeRow row) {
    this.rootView = rootView;
    this.coverageDetail = coverageDetail;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.openAccident = openAccident;
    this.openAccidentPanel = openAccidentPanel;
    this.progressView = progressView;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so a later addView cannot add it twice. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_premium_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumCoverageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order coverage_detail, hypeappbar, loader_view, open_accident,
    // open_accident_panel, progress_view, row, and id tracks the current one. If loader_view and
    // row are both missing, the message names loader_view, because the block is left at the third
    // check.
    missingId: {
      id = R.id.coverage_detail;
      HypeTextView coverageDetail = ViewBindings.findChildViewById(rootView, id);
      if (coverageDetail == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.open_accident;
      HypeButton openAccident = ViewBindings.findChildViewById(rootView, id);
      if (openAccident == null) {
        break missingId;
      }

      id = R.id.open_accident_panel;
      FrameLayout openAccidentPanel = ViewBindings.findChildViewById(rootView, id);
      if (openAccidentPanel == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all seven children are found, so a root of the
      // wrong type is reported only once the lookups pass.
      return new LayoutPremiumCoverageBinding((LinearLayout) rootView, coverageDetail, hypeappbar,
          loaderView, openAccident, openAccidentPanel, progressView, row);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, which is added to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
