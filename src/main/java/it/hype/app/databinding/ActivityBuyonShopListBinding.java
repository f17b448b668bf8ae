/*
 * Wraps the activity_buyon_shop_list layout in a binding whose fields point at its two FrameLayout
 * containers, its title view and its root. inflate builds the tree, and bind checks the three
 * looked-up children in order. A missing child throws a NullPointerException that names the first
 * absent ID. The slide pane is not looked up but taken to be the root itself.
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

public final class ActivityBuyonShopListBinding implements ViewBinding {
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

  private ActivityBuyonShopListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout containerPopup,
      @NonNull RelativeLayout slidePane, @NonNull HypeTextView titlePage) {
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
  public static ActivityBuyonShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyonShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; parent, if given,
    // only supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_buyon_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyonShopListBinding bind(@NonNull View rootView) {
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

      // No lookup and no id update here: slidePane is the root cast to RelativeLayout, so
      // slidePane and getRoot() return the same object, and a root of another type throws
      // ClassCastException at this line.
      RelativeLayout slidePane = (RelativeLayout) rootView;

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      return new ActivityBuyonShopListBinding((RelativeLayout) rootView, container, containerPopup,
          slidePane, titlePage);
    }
    // Only a break reaches here, with id still set to the failed lookup, such as the
    // container_popup ID if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
