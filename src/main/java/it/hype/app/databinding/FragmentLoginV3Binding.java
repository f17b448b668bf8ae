/*
 * Binds the fragment_login_v3 layout to typed fields, covering its buttons, panels, loaders and
 * images. The single-argument inflate delegates to the three-argument form, which inflates the
 * layout and hands the root to bind; bind can also be used on a view tree inflated elsewhere. bind
 * walks the required ids in a fixed order and stops at the first id that has no view, throwing a
 * NullPointerException whose message carries that id's resource name. A returned instance
 * therefore has every one of its twenty-four public fields set to a view, and container refers to
 * the same ConstraintLayout as rootView.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * All fields are final and set only by the private constructor, so an instance reflects exactly
 * the views that bind found.
 */
public final class FragmentLoginV3Binding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind casts the supplied view to ConstraintLayout to
   * obtain it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton accediButton;

  @NonNull
  public final HypeButton accediFingButton;

  @NonNull
  public final HypeButton accediPswButton;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bigLoader;

  @NonNull
  public final HypeButton cambiaUtenteButton;

  /**
   * Distinct from cambiaUtenteButton: it is found under the id cambia_utente_button_2, whose
   * trailing number shows up in the field name as cambiaUtenteButton2.
   */
  @NonNull
  public final HypeButton cambiaUtenteButton2;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeButton diventaHypeButton;

  @NonNull
  public final ImageView environment;

  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final CircularProgressView fingerLoader;

  @NonNull
  public final FrameLayout fingerprintPanel;

  @NonNull
  public final HypeTextView firstAccessCreaPswFa;

  /**
   * Found under first_access_crea_psw_fa_2 and separate from firstAccessCreaPswFa; each of the two
   * ids must exist in the layout for bind to succeed.
   */
  @NonNull
  public final HypeTextView firstAccessCreaPswFa2;

  @NonNull
  public final FrameLayout firstPanel;

  @NonNull
  public final HypeButton loginButton;

  /**
   * This layout's login_panel is a RelativeLayout, and the declared type must match the view in
   * the XML, because the assignment in bind casts whatever view carries that id.
   */
  @NonNull
  public final RelativeLayout loginPanel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout poweredByHype;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView spashImage;

  @NonNull
  public final ImageView topLogoFingerprint;

  /**
   * Private, so bind, which has already checked each argument for null, is the only way to build
   * an instance.
   */
  private FragmentLoginV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton accediButton, @NonNull HypeButton accediFingButton,
      @NonNull HypeButton accediPswButton, @NonNull ImageView arrow,
      @NonNull RelativeLayout bigLoader, @NonNull HypeButton cambiaUtenteButton,
      @NonNull HypeButton cambiaUtenteButton2, @NonNull ConstraintLayout container,
      @NonNull HypeButton diventaHypeButton, @NonNull ImageView environment,
      @NonNull ImageView fingerImage, @NonNull CircularProgressView fingerLoader,
      @NonNull FrameLayout fingerprintPanel, @NonNull HypeTextView firstAccessCreaPswFa,
      @NonNull HypeTextView firstAccessCreaPswFa2, @NonNull FrameLayout firstPanel,
      @NonNull HypeButton loginButton, @NonNull RelativeLayout loginPanel, @NonNull ImageView logo,
      @NonNull LinearLayout poweredByHype, @NonNull CircularProgressView progressView,
      @NonNull ScrollView scrollView, @NonNull ImageView spashImage,
      @NonNull ImageView topLogoFingerprint) {
    this.rootView = rootView;
    this.accediButton = accediButton;
    this.accediFingButton = accediFingButton;
    this.accediPswButton = accediPswButton;
    this.arrow = arrow;
    this.bigLoader = bigLoader;
    this.cambiaUtenteButton = cambiaUtenteButton;
    this.cambiaUtenteButton2 = cambiaUtenteButton2;
    this.container = container;
    this.diventaHypeButton = diventaHypeButton;
    this.environment = environment;
    this.fingerImage = fingerImage;
    this.fingerLoader = fingerLoader;
    this.fingerprintPanel = fingerprintPanel;
    this.firstAccessCreaPswFa = firstAccessCreaPswFa;
    this.firstAccessCreaPswFa2 = firstAccessCreaPswFa2;
    this.firstPanel = firstPanel;
    this.loginButton = loginButton;
    this.loginPanel = loginPanel;
    this.logo = logo;
    this.poweredByHype = poweredByHype;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.spashImage = spashImage;
    this.topLogoFingerprint = topLogoFingerprint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root receives no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that layout params can be produced but always passes false for attaching;
    // the root is added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end in bind, so a missing view fails the same way whether the tree came
    // from here or from the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before calling findChildViewById, so when a lookup returns null and
    // the break exits the block, id still holds that view's id and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.accedi_button;
      HypeButton accediButton = ViewBindings.findChildViewById(rootView, id);
      if (accediButton == null) {
        break missingId;
      }

      id = R.id.accedi_fing_button;
      HypeButton accediFingButton = ViewBindings.findChildViewById(rootView, id);
      if (accediFingButton == null) {
        break missingId;
      }

      id = R.id.accedi_psw_button;
      HypeButton accediPswButton = ViewBindings.findChildViewById(rootView, id);
      if (accediPswButton == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bigLoader;
      RelativeLayout bigLoader = ViewBindings.findChildViewById(rootView, id);
      if (bigLoader == null) {
        break missingId;
      }

      id = R.id.cambia_utente_button;
      HypeButton cambiaUtenteButton = ViewBindings.findChildViewById(rootView, id);
      if (cambiaUtenteButton == null) {
        break missingId;
      }

      id = R.id.cambia_utente_button_2;
      HypeButton cambiaUtenteButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cambiaUtenteButton2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; seven lookups run before
      // this line, so a view missing among them is reported before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.diventa_hype_button;
      HypeButton diventaHypeButton = ViewBindings.findChildViewById(rootView, id);
      if (diventaHypeButton == null) {
        break missingId;
      }

      id = R.id.environment;
      ImageView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.finger_image;
      ImageView fingerImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerImage == null) {
        break missingId;
      }

      id = R.id.finger_loader;
      CircularProgressView fingerLoader = ViewBindings.findChildViewById(rootView, id);
      if (fingerLoader == null) {
        break missingId;
      }

      id = R.id.fingerprint_panel;
      FrameLayout fingerprintPanel = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintPanel == null) {
        break missingId;
      }

      id = R.id.first_access_crea_psw_fa;
      HypeTextView firstAccessCreaPswFa = ViewBindings.findChildViewById(rootView, id);
      if (firstAccessCreaPswFa == null) {
        break missingId;
      }

      id = R.id.first_access_crea_psw_fa_2;
      HypeTextView firstAccessCreaPswFa2 = ViewBindings.findChildViewById(rootView, id);
      if (firstAccessCreaPswFa2 == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both first_panel and logo are missing, only
      // first_panel appears in the exception, and logo is reported on the next run once
      // first_panel has been restored.
      id = R.id.first_panel;
      FrameLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.login_button;
      HypeButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_panel;
      RelativeLayout loginPanel = ViewBindings.findChildViewById(rootView, id);
      if (loginPanel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.powered_by_hype;
      LinearLayout poweredByHype = ViewBindings.findChildViewById(rootView, id);
      if (poweredByHype == null) {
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

      id = R.id.top_logo_fingerprint;
      ImageView topLogoFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (topLogoFingerprint == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new FragmentLoginV3Binding((ConstraintLayout) rootView, accediButton, accediFingButton,
          accediPswButton, arrow, bigLoader, cambiaUtenteButton, cambiaUtenteButton2, container,
          diventaHypeButton, environment, fingerImage, fingerLoader, fingerprintPanel,
          firstAccessCreaPswFa, firstAccessCreaPswFa2, firstPanel, loginButton, loginPanel, logo,
          poweredByHype, progressView, scrollView, spashImage, topLogoFingerprint);
    }
    // Example: if top_logo_fingerprint is the only absent view, every earlier lookup succeeds, id
    // ends as R.id.top_logo_fingerprint, and the message reads Missing required view with ID:
    // followed by a name of the form package:id/top_logo_fingerprint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
