/*
 * Binds the auto_list_packages layout, resolving nine required views below a ConstraintLayout
 * root. These include a RecyclerView, an app bar, a button, a total text view, a LinearLayout, two
 * FrameLayouts and two CircularProgressViews. Inflation by either overload feeds the new root
 * straight into bind. bind walks the ids in a fixed order and either builds the binding with every
 * view found or throws a NullPointerException naming the first id it could not resolve. Because
 * fields are final and set once, a binding always refers to the views found at bind time.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class AutoListPackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  /**
   * Shares the CircularProgressView type with progressView. The two are told apart only by the ids
   * button_loader and progress_view used in bind.
   */
  @NonNull
  public final CircularProgressView buttonLoader;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView guarantees;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Same FrameLayout type as container, so only the ids loader_view and container keep the two
   * fields distinct.
   */
  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView total;

  private AutoListPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull CircularProgressView buttonLoader,
      @NonNull FrameLayout container, @NonNull RecyclerView guarantees,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout linearLayout11,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView total) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.buttonLoader = buttonLoader;
    this.container = container;
    this.guarantees = guarantees;
    this.hypeappbar = hypeappbar;
    this.linearLayout11 = linearLayout11;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoListPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoListPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_list_packages, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException. The inflate call itself never attaches, because it always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoListPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the nine lookups walks the tree again from the root's children, and a failure stops
    // further searching. For example, an absent guarantees RecyclerView leaves id at
    // R.id.guarantees, while hypeappbar and every later view go unchecked.
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.button_loader;
      CircularProgressView buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guarantees;
      RecyclerView guarantees = ViewBindings.findChildViewById(rootView, id);
      if (guarantees == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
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

      id = R.id.total;
      HypeTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast only after all nine views are found, so a non-ConstraintLayout root fails
      // here with ClassCastException. Argument order must mirror the constructor, since pairs of
      // the same type would compile if swapped.
      return new AutoListPackagesBinding((ConstraintLayout) rootView, btnProsegui, buttonLoader,
          container, guarantees, hypeappbar, linearLayout11, loaderView, progressView, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced. The message
    // names the first view bind could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
