/*
 * Gives typed access to the twelve child elements of the fragment_bon_fut_moevement_layout layout,
 * whose outer element is a ScrollView. One of these, remoteBanner, is a RemoteConfigBannerBinding
 * for an included section rather than a view. inflate builds the layout, optionally attaches it
 * and passes the root to bind. bind resolves each id in turn and returns a complete binding, or
 * throws at the first id it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBonFutMoevementLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeButton annullaButton;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final HypeTextView ibanLabel;

  @NonNull
  public final ImageView imageMovement;

  @NonNull
  public final HypeTextView introMessage;

  @NonNull
  public final HypeTextView memo;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView titleMovement;

  private FragmentBonFutMoevementLayoutBinding(@NonNull ScrollView rootView,
      @NonNull HypeTextView amount, @NonNull HypeButton annullaButton, @NonNull HypeTextView data,
      @NonNull HypeTextView ibanLabel, @NonNull ImageView imageMovement,
      @NonNull HypeTextView introMessage, @NonNull HypeTextView memo, @NonNull FrameLayout panel,
      @NonNull FrameLayout panelLoginButton, @NonNull CircularProgressView progressView,
      @NonNull RemoteConfigBannerBinding remoteBanner, @NonNull HypeTextView titleMovement) {
    this.rootView = rootView;
    this.amount = amount;
    this.annullaButton = annullaButton;
    this.data = data;
    this.ibanLabel = ibanLabel;
    this.imageMovement = imageMovement;
    this.introMessage = introMessage;
    this.memo = memo;
    this.panel = panel;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.remoteBanner = remoteBanner;
    this.titleMovement = titleMovement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonFutMoevementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonFutMoevementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is done separately below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bon_fut_moevement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonFutMoevementLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block; the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.annulla_button;
      HypeButton annullaButton = ViewBindings.findChildViewById(rootView, id);
      if (annullaButton == null) {
        break missingId;
      }

      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.iban_label;
      HypeTextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      id = R.id.image_movement;
      ImageView imageMovement = ViewBindings.findChildViewById(rootView, id);
      if (imageMovement == null) {
        break missingId;
      }

      id = R.id.intro_message;
      HypeTextView introMessage = ViewBindings.findChildViewById(rootView, id);
      if (introMessage == null) {
        break missingId;
      }

      id = R.id.memo;
      HypeTextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.panel_login_button;
      FrameLayout panelLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (panelLoginButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      // Looked up as a plain View because the id marks the root of an included section, which is
      // then handed to its own binding.
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // Built only after the null check, so RemoteConfigBannerBinding.bind never receives a null
      // root.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      id = R.id.title_movement;
      HypeTextView titleMovement = ViewBindings.findChildViewById(rootView, id);
      if (titleMovement == null) {
        break missingId;
      }

      // Every id was found; the remote banner is passed as its binding object, not as the view
      // located above.
      return new FragmentBonFutMoevementLayoutBinding((ScrollView) rootView, amount, annullaButton,
          data, ibanLabel, imageMovement, introMessage, memo, panel, panelLoginButton, progressView,
          binding_remoteBanner, titleMovement);
    }
    // Reached only by a break. For example, if all views through remote_banner exist but
    // title_movement does not, id is R.id.title_movement and its resource name appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
