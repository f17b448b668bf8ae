/*
 * Holds typed references to the views of the fragment_education layout so callers need not look
 * them up again. Either inflate overload creates the view tree and passes it to bind. bind finds
 * each required child by ID and builds the instance only when all five are present. getRoot then
 * returns the ConstraintLayout that the whole tree hangs from.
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

public final class FragmentEducationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton button;

  @NonNull
  public final LinearLayout containerTemplate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout splashContainer;

  private FragmentEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton button, @NonNull LinearLayout containerTemplate,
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
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to derive layout params from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always refused here and done by hand below, so when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error below.
    int id;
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

      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      return new FragmentEducationBinding((ConstraintLayout) rootView, button, containerTemplate,
          hypeappbar, logo, splashContainer);
    }
    // getResourceName gives the full package:type/entry name. For example, if button and
    // container_template are found but hypeappbar is not, the message ends with the resource name
    // of R.id.hypeappbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
