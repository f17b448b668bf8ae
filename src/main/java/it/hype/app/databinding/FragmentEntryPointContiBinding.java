/*
 * Binds the fragment_entry_point_conti layout to typed fields: a button, an app bar, a logo, a
 * scroll view, an inner splashContainer and a textHtml view. The inflate overloads inflate the
 * layout and then call bind. bind must find all six children before it constructs the object.
 * Because the constructor is private and only bind calls it, a returned instance never holds a
 * null view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentEntryPointContiBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; its type is fixed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final HypeTextView textHtml;

  private FragmentEntryPointContiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull NestedScrollView scroll, @NonNull ConstraintLayout splashContainer,
      @NonNull HypeTextView textHtml) {
    this.rootView = rootView;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.scroll = scroll;
    this.splashContainer = splashContainer;
    this.textHtml = textHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryPointContiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryPointContiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent, while the addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.fragment_entry_point_conti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryPointContiBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error below.
    int id;
    // Lookups run in a fixed order, button first and textHtml last. If both scroll and textHtml
    // are absent, the break at scroll ends the block and textHtml is never searched.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.textHtml;
      HypeTextView textHtml = ViewBindings.findChildViewById(rootView, id);
      if (textHtml == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // passed to bind would raise ClassCastException here, after all six lookups succeed.
      return new FragmentEntryPointContiBinding((ConstraintLayout) rootView, button, hypeappbar,
          logo, scroll, splashContainer, textHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a mismatch between the layout and this class by throwing a
    // NullPointerException, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
