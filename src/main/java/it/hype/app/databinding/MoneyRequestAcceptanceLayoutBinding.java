/*
 * Binds money_request_acceptance_layout: a ConstraintLayout root with six required children,
 * namely three HypeTextViews, a HypeButton, a HypeAppBar and an ImageView. inflate builds the
 * tree, optionally attaches it, then calls bind. bind resolves each child by ID in a fixed order
 * and returns the binding only if all six exist. Otherwise it throws naming the first one missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class MoneyRequestAcceptanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView bodyRequest1;

  @NonNull
  public final HypeTextView bodyRequest2;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView titleRequest;

  /**
   * Takes the views already found by bind. The constructor is private, so every instance comes
   * through bind with every field set.
   */
  private MoneyRequestAcceptanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView bodyRequest1, @NonNull HypeTextView bodyRequest2,
      @NonNull HypeButton button, @NonNull HypeAppBar hypeappbar, @NonNull ImageView image,
      @NonNull HypeTextView titleRequest) {
    this.rootView = rootView;
    this.bodyRequest1 = bodyRequest1;
    this.bodyRequest2 = bodyRequest2;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.image = image;
    this.titleRequest = titleRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyRequestAcceptanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyRequestAcceptanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is wanted, the root is added to the parent
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.money_request_acceptance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyRequestAcceptanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed.
    missingId: {
      // Snake-case IDs such as body_request1 and title_request map to the camel-case fields
      // bodyRequest1 and titleRequest.
      id = R.id.body_request1;
      HypeTextView bodyRequest1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyRequest1 == null) {
        break missingId;
      }

      id = R.id.body_request2;
      HypeTextView bodyRequest2 = ViewBindings.findChildViewById(rootView, id);
      if (bodyRequest2 == null) {
        break missingId;
      }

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

      // The image lookup runs after hypeappbar. If both are missing, the hypeappbar ID is the one
      // reported.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_request;
      HypeTextView titleRequest = ViewBindings.findChildViewById(rootView, id);
      if (titleRequest == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong type
      // surfaces as a ClassCastException.
      return new MoneyRequestAcceptanceLayoutBinding((ConstraintLayout) rootView, bodyRequest1,
          bodyRequest2, button, hypeappbar, image, titleRequest);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
