/*
 * Holds typed references to the five views of the fragment_mutui_detail layout: a button, a
 * LinearLayout container, an app bar, a logo image and an inner ConstraintLayout, plus the
 * ConstraintLayout root that getRoot returns. Both inflate overloads end in bind, which looks up
 * each view by id in field order. It builds an instance only when all five are found and otherwise
 * throws, so it never returns a partial binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentMutuiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final LinearLayout containerTemplate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout splashContainer;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMutuiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull LinearLayout containerTemplate,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull ConstraintLayout splashContainer) {
    this.rootView = rootView;
    this.button = button;
    this.containerTemplate = containerTemplate;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutuiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutuiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here. The root is added to it afterwards
    // only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mutui_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutuiDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the return to the throw, with id still holding the id that failed. For
    // instance, a missing logo leaves id at R.id.logo even though button, container_template and
    // hypeappbar were found.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container_template;
      LinearLayout containerTemplate = ViewBindings.findChildViewById(rootView, id);
      if (containerTemplate == null) {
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

      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      return new FragmentMutuiDetailBinding((ConstraintLayout) rootView, button, containerTemplate,
          hypeappbar, logo, splashContainer);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view. A root from a layout lacking these ids ends here with a NullPointerException
    // rather than a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
