/*
 * Wraps the insurance_detail layout in an object that holds typed references to its root
 * ConstraintLayout and to eight named descendant views. Callers either inflate, which creates the
 * view tree and optionally attaches it to a parent, or call bind on a tree they already have. Both
 * paths end in bind, which resolves each view once so later code reads fields instead of repeating
 * lookups. The object is only built when every view is present, so each public field is non-null
 * for the object's whole life.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class InsuranceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeTextView durataInMesi;

  @NonNull
  public final LinearLayout durataSection;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularProgressView progressView;

  private InsuranceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull HypeTextView durataInMesi,
      @NonNull LinearLayout durataSection, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull ProgressBar progressBar,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.container = container;
    this.containerPopup = containerPopup;
    this.durataInMesi = durataInMesi;
    this.durataSection = durataSection;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // false and done separately below. Because of that, passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.insurance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id holding exactly that missing view. Lookups run in field order, and the first absent view
    // is the one reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.durata_in_mesi;
      HypeTextView durataInMesi = ViewBindings.findChildViewById(rootView, id);
      if (durataInMesi == null) {
        break missingId;
      }

      id = R.id.durata_section;
      LinearLayout durataSection = ViewBindings.findChildViewById(rootView, id);
      if (durataSection == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new InsuranceDetailBinding((ConstraintLayout) rootView, container, containerPopup,
          durataInMesi, durataSection, hypeappbar, loaderView, progressBar, progressView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // progress_view yields a message ending in id/progress_view, which names the view to look for
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
