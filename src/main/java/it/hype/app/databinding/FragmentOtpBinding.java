/*
 * Binds the fragment_otp layout: a HypeButton, four ImageViews, a RelativeLayout, a
 * PasswordInputField, a CircularProgressView, a ScrollView and a HypeTextView, plus a container
 * field. The inflate overloads inflate the layout detached and pass the root to bind. bind
 * resolves ten views by id and throws a NullPointerException on the first one missing. Unlike the
 * others, container is not searched for: it is the root itself, so container and getRoot return
 * the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.PasswordInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentOtpBinding implements ViewBinding {
  /**
   * Same object as container; both are set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton accedi;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bigLoader;

  /**
   * Not a child view: bind assigns it the root, so its type must match the root's
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView environment;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PasswordInputField otpText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView spashImage;

  @NonNull
  public final HypeTextView textView3;

  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton accedi,
      @NonNull ImageView arrow, @NonNull RelativeLayout bigLoader,
      @NonNull ConstraintLayout container, @NonNull ImageView environment,
      @NonNull ImageView logo, @NonNull PasswordInputField otpText,
      @NonNull CircularProgressView progressView, @NonNull ScrollView scrollView,
      @NonNull ImageView spashImage, @NonNull HypeTextView textView3) {
    this.rootView = rootView;
    this.accedi = accedi;
    this.arrow = arrow;
    this.bigLoader = bigLoader;
    this.container = container;
    this.environment = environment;
    this.logo = logo;
    this.otpText = otpText;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.spashImage = spashImage;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added through
    // addView, which requires a non-null parent, and bind then runs on the inflated root.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // if otp_text is absent, accedi through logo have been found, id is R.id.otp_text, and the
    // remaining four are skipped.
    missingId: {
      id = R.id.accedi;
      HypeButton accedi = ViewBindings.findChildViewById(rootView, id);
      if (accedi == null) {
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

      // There is no id lookup or null check here, and id is not changed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before environment is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.environment;
      ImageView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otp_text;
      PasswordInputField otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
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

      id = R.id.textView3;
      HypeTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and container.
      return new FragmentOtpBinding((ConstraintLayout) rootView, accedi, arrow, bigLoader,
          container, environment, logo, otpText, progressView, scrollView, spashImage, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
