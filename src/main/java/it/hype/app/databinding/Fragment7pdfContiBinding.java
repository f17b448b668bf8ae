/*
 * Binds the fragment_7pdf_conti layout: a ConstraintLayout root with five required children,
 * namely a RecyclerView named consensi, an app bar, a FrameLayout, a CircularProgressView and a
 * NestedScrollView. The flow is inflate, then bind, then the private constructor, and any missing
 * child ends in a NullPointerException naming its id. Instances hold only final view references
 * and no other state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class Fragment7pdfContiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain RecyclerView, so a view of that class or any subclass bound to this id is
   * accepted.
   */
  @NonNull
  public final RecyclerView consensi;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so bind, which has checked every child for null, is the only way to get an instance.
   */
  private Fragment7pdfContiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView consensi, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.consensi = consensi;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment7pdfContiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root but is not attached to it during inflation;
   * attachToParent true with a null parent throws on addView.
   */
  @NonNull
  public static Fragment7pdfContiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_7pdf_conti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment7pdfContiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The order here sets which id a broken layout reports: if loader_view and scroll are both
    // missing, id is R.id.loader_view when the block is left.
    missingId: {
      id = R.id.consensi;
      RecyclerView consensi = ViewBindings.findChildViewById(rootView, id);
      if (consensi == null) {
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

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class fails here, after every
      // child was already found.
      return new Fragment7pdfContiBinding((ConstraintLayout) rootView, consensi, hypeappbar,
          loaderView, progressView, scroll);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
