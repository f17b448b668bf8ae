/*
 * Holds references to the views of the fragment_unpaid_instalment_message layout: an app bar, an
 * image, a button and two text views under a CoordinatorLayout root. Inflation always goes through
 * bind, which checks the five children in declaration order. It either builds the binding with all
 * of them or throws, naming the first absent id. The binding attaches no listeners and keeps no
 * state beyond these references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentUnpaidInstalmentMessageBinding implements ViewBinding {
  /**
   * The root here is a CoordinatorLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final HypeButton proceedButton;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView title;

  private FragmentUnpaidInstalmentMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageConfirm,
      @NonNull HypeButton proceedButton, @NonNull HypeTextView text, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.proceedButton = proceedButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidInstalmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpaidInstalmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root manually means the root returned is
    // always the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_unpaid_instalment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidInstalmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path while id
    // still records which view was missing.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      HypeButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentUnpaidInstalmentMessageBinding((CoordinatorLayout) rootView, hypeappbar,
          imageConfirm, proceedButton, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name. getResourceName itself throws
    // if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
