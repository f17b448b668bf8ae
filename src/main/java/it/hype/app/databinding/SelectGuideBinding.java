/*
 * Wraps the select_guide layout as a view binding. inflate builds the view tree from
 * R.layout.select_guide and passes it to bind, which finds twelve child views by id and stores
 * them with the root in final fields. Callers can also call bind directly on a view they inflated
 * themselves. After construction the object only holds references, and getRoot returns the top
 * ConstraintLayout that a caller places on screen. A missing id makes bind throw, so no binding is
 * ever built with a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class SelectGuideBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout. It stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final ConstraintLayout calcolo;

  @NonNull
  public final HypeTextView calcoloText;

  @NonNull
  public final ConstraintLayout contButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView guideType;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * This is a separate CircularProgressView from progressView. bind requires both progress_view
   * and progress_view2 to exist in the layout.
   */
  @NonNull
  public final CircularProgressView progressView2;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private SelectGuideBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton btnProsegui,
      @NonNull ConstraintLayout calcolo, @NonNull HypeTextView calcoloText,
      @NonNull ConstraintLayout contButton, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView guideType,
      @NonNull HypeAppBar hypeappbar, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull CircularProgressView progressView2,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.calcolo = calcolo;
    this.calcoloText = calcoloText;
    this.contButton = contButton;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.guideType = guideType;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.progressView2 = progressView2;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. This is the same
   * as calling inflate(inflater, null, false).
   */
  @NonNull
  public static SelectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from parent without adding
    // the view. The view is added below only when asked, so it is never added twice.
    View root = inflater.inflate(R.layout.select_guide, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns the binding. rootView
   * must be a ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static SelectGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The lookups run in this order. If btn_prosegui and recycler are both absent, the error
      // names btn_prosegui.
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.calcolo;
      ConstraintLayout calcolo = ViewBindings.findChildViewById(rootView, id);
      if (calcolo == null) {
        break missingId;
      }

      id = R.id.calcolo_text;
      HypeTextView calcoloText = ViewBindings.findChildViewById(rootView, id);
      if (calcoloText == null) {
        break missingId;
      }

      id = R.id.contButton;
      ConstraintLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.guideType;
      NestedScrollView guideType = ViewBindings.findChildViewById(rootView, id);
      if (guideType == null) {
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

      id = R.id.progress_view2;
      CircularProgressView progressView2 = ViewBindings.findChildViewById(rootView, id);
      if (progressView2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new SelectGuideBinding((ConstraintLayout) rootView, btnProsegui, calcolo, calcoloText,
          contButton, container, coordinatorLayout, guideType, hypeappbar, loaderView, progressView,
          progressView2, recycler);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
