/*
 * Binds the fragment_login_fast layout to typed fields so that callers can reach its views without
 * looking them up again. Callers either use inflate, which builds the view tree and passes its
 * root to bind, or call bind directly on a tree inflated elsewhere. bind finds each required view
 * by id and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Any instance that is returned therefore holds a non-null reference in every field. The root must
 * be a ConstraintLayout, and it is stored both as rootView and as container.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.PasswordInputField;
import it.hype.components.views.HypeButton;

/**
 * Holds fifteen public view references plus the private root, all final and set once by the
 * private constructor.
 */
public final class FragmentLoginFastBinding implements ViewBinding {
  /**
   * Root of the inflated tree as returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton accediBioButton;

  @NonNull
  public final RelativeLayout bigLoader;

  @NonNull
  public final CircularProgressView bioLoader;

  @NonNull
  public final HypeButton cambiaUtenteButton;

  /**
   * Filled from the root itself by a cast in bind rather than by an id lookup, so it is always
   * identical to rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView environment;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HypeButton loginButton;

  @NonNull
  public final LinearLayout loginPanel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PasswordInputField passwordCallbackView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView spashImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks.
   */
  private FragmentLoginFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton accediBioButton, @NonNull RelativeLayout bigLoader,
      @NonNull CircularProgressView bioLoader, @NonNull HypeButton cambiaUtenteButton,
      @NonNull ConstraintLayout container, @NonNull ImageView environment,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout linearLayout,
      @NonNull HypeButton loginButton, @NonNull LinearLayout loginPanel, @NonNull ImageView logo,
      @NonNull PasswordInputField passwordCallbackView, @NonNull CircularProgressView progressView,
      @NonNull ScrollView scrollView, @NonNull ImageView spashImage) {
    this.rootView = rootView;
    this.accediBioButton = accediBioButton;
    this.bigLoader = bigLoader;
    this.bioLoader = bioLoader;
    this.cambiaUtenteButton = cambiaUtenteButton;
    this.container = container;
    this.environment = environment;
    this.hypeappbar = hypeappbar;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginPanel = loginPanel;
    this.logo = logo;
    this.passwordCallbackView = passwordCallbackView;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.spashImage = spashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static FragmentLoginFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params and always inflates with attach set to false, then adds the
   * root by hand when attachToParent is true; in that case parent must be non-null or the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a view fails in the same way
    // whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id into id before the lookup, so when a lookup returns null and the
    // break leaves the block, id still holds the missing view's id and no later lookup runs.
    missingId: {
      id = R.id.accedi_bio_button;
      HypeButton accediBioButton = ViewBindings.findChildViewById(rootView, id);
      if (accediBioButton == null) {
        break missingId;
      }

      id = R.id.bigLoader;
      RelativeLayout bigLoader = ViewBindings.findChildViewById(rootView, id);
      if (bigLoader == null) {
        break missingId;
      }

      id = R.id.bio_loader;
      CircularProgressView bioLoader = ViewBindings.findChildViewById(rootView, id);
      if (bioLoader == null) {
        break missingId;
      }

      id = R.id.cambia_utente_button;
      HypeButton cambiaUtenteButton = ViewBindings.findChildViewById(rootView, id);
      if (cambiaUtenteButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; because it comes
      // after four lookups, a missing view among those four is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      HypeButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_panel;
      LinearLayout loginPanel = ViewBindings.findChildViewById(rootView, id);
      if (loginPanel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_callback_view;
      // findChildViewById returns whatever view carries the id, and assigning it here casts it, so
      // if the XML changes this view's class the field type must change too or a
      // ClassCastException is thrown.
      PasswordInputField passwordCallbackView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCallbackView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spash_image;
      ImageView spashImage = ViewBindings.findChildViewById(rootView, id);
      if (spashImage == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentLoginFastBinding((ConstraintLayout) rootView, accediBioButton, bigLoader,
          bioLoader, cambiaUtenteButton, container, environment, hypeappbar, linearLayout,
          loginButton, loginPanel, logo, passwordCallbackView, progressView, scrollView,
          spashImage);
    }
    // Example: if accedi_bio_button is found but bigLoader is not, the block exits with id equal
    // to R.id.bigLoader, and the message reads Missing required view with ID: followed by a name
    // of the form package:id/bigLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
