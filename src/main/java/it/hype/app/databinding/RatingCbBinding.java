/*
 * Binds the rating_cb layout, a ConstraintLayout screen with an app bar, a title, description and
 * support text views, a recycler, a bottom button, a popup container and a loader frame holding a
 * circular progress view. Inflation routes through bind, which resolves nine child views by id in
 * a fixed order and hands them all to the private constructor. Every public field is therefore
 * non-null once a binding exists. A missing child aborts binding with a NullPointerException
 * naming that id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

/**
 * Instances come only from bind, since the constructor is private, and each field is final and set
 * once.
 */
public final class RatingCbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTitle hypeTitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HypeTextView support;

  private RatingCbBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull FrameLayout containerPopup,
      @NonNull HypeTextView description, @NonNull HypeTitle hypeTitle,
      @NonNull HypeAppBar hypeappbar, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView recycler,
      @NonNull HypeTextView support) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.containerPopup = containerPopup;
    this.description = description;
    this.hypeTitle = hypeTitle;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.recycler = recycler;
    this.support = support;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params, while attaching is left to the check below. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.rating_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingCbBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so a break from the labeled block leaves id set to
    // the view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeTitle;
      HypeTitle hypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hypeTitle == null) {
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

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.support;
      HypeTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // All nine lookups have succeeded here. The cast of rootView to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new RatingCbBinding((ConstraintLayout) rootView, btnProsegui, containerPopup,
          description, hypeTitle, hypeappbar, loaderView, progressView, recycler, support);
    }
    // Example: if btn_prosegui, container_popup and description are found but hypeTitle is not, id
    // still holds R.id.hypeTitle. The message then ends with that resource name in
    // package:type/entry form, ending in id/hypeTitle. Later ids are not checked, so only the
    // first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
