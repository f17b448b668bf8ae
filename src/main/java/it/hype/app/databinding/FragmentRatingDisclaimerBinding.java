/*
 * Wraps the fragment_rating_disclaimer layout, which holds a bottom button, a LinearLayout
 * container, an app bar and a logo image. Control always flows through bind: the inflate overloads
 * create the tree and pass its root on, and bind finds the four children in order, throwing on the
 * first one missing. The returned object only holds those references and the root and does no
 * further work.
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
import it.hype.app.components.dls.HypeBottomButton;

public final class FragmentRatingDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton button;

  /**
   * Exposed as a plain LinearLayout; its children are not part of this binding.
   */
  @NonNull
  public final LinearLayout containerTemplate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  /**
   * Private so that instances come only from bind, after every argument has been checked as
   * non-null.
   */
  private FragmentRatingDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton button, @NonNull LinearLayout containerTemplate,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.button = button;
    this.containerTemplate = containerTemplate;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingDisclaimerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // If rootView is not a ViewGroup, no child can be found, so the first lookup fails and the
    // error names button.
    missingId: {
      id = R.id.button;
      HypeBottomButton button = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentRatingDisclaimerBinding((ConstraintLayout) rootView, button,
          containerTemplate, hypeappbar, logo);
    }
    // getResourceName turns the numeric ID into its full resource name, so for a missing logo the
    // message is the prefix followed by a name ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
