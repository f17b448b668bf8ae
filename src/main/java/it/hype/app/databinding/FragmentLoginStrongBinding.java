/*
 * Binds the fragment_login_strong layout to typed fields for a form that pairs an email field with
 * a password field. inflate builds the view tree from the layout and passes its root to bind,
 * while bind can also be called on a tree that already exists. bind resolves each required view by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned instance never holds a null field. The root must be a ConstraintLayout, which is kept
 * as both rootView and container.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.hypetextfield.PasswordInputField;
import it.hype.components.views.HypeButton;

/**
 * Exposes ten public view references alongside the private root, all final and assigned only in
 * the private constructor.
 */
public final class FragmentLoginStrongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bigLoader;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeInputField email;

  @NonNull
  public final ImageView environment;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PasswordInputField password;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ImageView spashImage;

  /**
   * Private, so bind, after checking each view, is the only way to build an instance.
   */
  private FragmentLoginStrongBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bigLoader, @NonNull ConstraintLayout container,
      @NonNull HypeInputField email, @NonNull ImageView environment,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeButton loginButton, @NonNull ImageView logo,
      @NonNull PasswordInputField password, @NonNull CircularProgressView progressView,
      @NonNull ImageView spashImage) {
    this.rootView = rootView;
    this.bigLoader = bigLoader;
    this.container = container;
    this.email = email;
    this.environment = environment;
    this.hypeappbar = hypeappbar;
    this.loginButton = loginButton;
    this.logo = logo;
    this.password = password;
    this.progressView = progressView;
    this.spashImage = spashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStrongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only when attachToParent
    // is true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_login_strong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStrongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to that view's id, so after a break it still identifies the
    // view whose lookup returned null.
    missingId: {
      id = R.id.bigLoader;
      RelativeLayout bigLoader = ViewBindings.findChildViewById(rootView, id);
      if (bigLoader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; since only bigLoader is
      // looked up before this, a missing bigLoader is reported ahead of a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.email;
      HypeInputField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.environment;
      ImageView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.login_button;
      HypeButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordInputField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.spash_image;
      ImageView spashImage = ViewBindings.findChildViewById(rootView, id);
      if (spashImage == null) {
        break missingId;
      }

      // Reached only after all nine id lookups have returned views.
      return new FragmentLoginStrongBinding((ConstraintLayout) rootView, bigLoader, container,
          email, environment, hypeappbar, loginButton, logo, password, progressView, spashImage);
    }
    // Example: with every view present except password, the break leaves id equal to
    // R.id.password, so the exception message ends with a resource name of the form
    // package:id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
