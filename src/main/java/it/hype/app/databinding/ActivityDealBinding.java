/*
 * Binds the activity_deal layout to typed fields for two FrameLayout containers, a title text view
 * and a RelativeLayout slide pane. bind looks up three children by ID in order and fails with a
 * NullPointerException naming the first one not found. The slide pane is simply the root view
 * reused.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ActivityDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final RelativeLayout slidePane;

  @NonNull
  public final HypeTextView titlePage;

  private ActivityDealBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull RelativeLayout slidePane,
      @NonNull HypeTextView titlePage) {
    this.rootView = rootView;
    this.container = container;
    this.containerPopup = containerPopup;
    this.slidePane = slidePane;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; when attachToParent is true,
    // the next line adds it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealBinding bind(@NonNull View rootView) {
    int id;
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

      // Taken from the root rather than searched for, so id is left unchanged here and slidePane
      // refers to the same object as getRoot().
      RelativeLayout slidePane = (RelativeLayout) rootView;

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      return new ActivityDealBinding((RelativeLayout) rootView, container, containerPopup,
          slidePane, titlePage);
    }
    // If title_page is the missing view, id still holds its ID from the last assignment and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
