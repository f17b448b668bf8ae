/*
 * Binds the conferma_pagamento_fragment layout's views to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up seven required children by ID,
 * casts the root to ConstraintLayout and hands everything to the private constructor. All fields
 * are final and set once, so a binding stays tied to the tree it was built from.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class ConfermaPagamentoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnConferma;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressIndicator progressTime;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HypeTextView timeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private ConfermaPagamentoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnConferma, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressIndicator progressTime,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView recycler,
      @NonNull HypeTextView timeText) {
    this.rootView = rootView;
    this.btnConferma = btnConferma;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.progressTime = progressTime;
    this.progressView = progressView;
    this.recycler = recycler;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfermaPagamentoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params in the root's XML are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfermaPagamentoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent. Attaching is done by hand just after, and a null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.conferma_pagamento_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfermaPagamentoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if loader_view and recycler are both absent, the checks stop at loader_view and only that
    // view is reported.
    missingId: {
      id = R.id.btn_conferma;
      // The result type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException instead of giving null.
      HypeBottomButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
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

      id = R.id.progress_time;
      CircularProgressIndicator progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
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

      id = R.id.time_text;
      HypeTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ConfermaPagamentoFragmentBinding((ConstraintLayout) rootView, btnConferma,
          hypeappbar, loaderView, progressTime, progressView, recycler, timeText);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message ends in
    // something like id/loader_view instead of a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
