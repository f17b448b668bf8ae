/*
 * Binds the views of the fragment_bon_moevement_layout layout, whose root is a ScrollView. Both
 * inflate overloads expand the layout and hand its root to bind. bind checks sixteen ids in order,
 * stopping at the first one with no view. One id, remote_banner, is not kept as a view but wrapped
 * in its own RemoteConfigBannerBinding. When all lookups succeed, the constructor stores the root
 * and every result in final fields, and getRoot returns the ScrollView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBonMoevementLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to it; a layout with another root class
   * fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeButton category;

  @NonNull
  public final ImageView checkAccounted;

  @NonNull
  public final HypeTextView checkAccountedMessage;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final ImageView faqCount;

  @NonNull
  public final HypeTextView hypeTextView6;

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

  /**
   * Holds a nested binding rather than a view, so callers reach the banner's own children through
   * its fields.
   */
  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  @NonNull
  public final ConstraintLayout statePanel;

  @NonNull
  public final HypeTextView titleMovement;

  /**
   * Declared as plain View, so no subclass methods are available without a cast by the caller.
   */
  @NonNull
  public final View view4;

  private FragmentBonMoevementLayoutBinding(@NonNull ScrollView rootView,
      @NonNull HypeTextView amount, @NonNull HypeButton category,
      @NonNull ImageView checkAccounted, @NonNull HypeTextView checkAccountedMessage,
      @NonNull HypeTextView data, @NonNull ImageView faqCount,
      @NonNull HypeTextView hypeTextView6, @NonNull HypeTextView ibanLabel,
      @NonNull ImageView imageMovement, @NonNull HypeTextView introMessage,
      @NonNull HypeTextView memo, @NonNull FrameLayout panel,
      @NonNull RemoteConfigBannerBinding remoteBanner, @NonNull ConstraintLayout statePanel,
      @NonNull HypeTextView titleMovement, @NonNull View view4) {
    this.rootView = rootView;
    this.amount = amount;
    this.category = category;
    this.checkAccounted = checkAccounted;
    this.checkAccountedMessage = checkAccountedMessage;
    this.data = data;
    this.faqCount = faqCount;
    this.hypeTextView6 = hypeTextView6;
    this.ibanLabel = ibanLabel;
    this.imageMovement = imageMovement;
    this.introMessage = introMessage;
    this.memo = memo;
    this.panel = panel;
    this.remoteBanner = remoteBanner;
    this.statePanel = statePanel;
    this.titleMovement = titleMovement;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonMoevementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonMoevementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself; when attachToParent is true the
    // root is added afterwards, which needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bon_moevement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonMoevementLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block early skips the constructor and lands on the error code below, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.category;
      HypeButton category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.check_accounted;
      ImageView checkAccounted = ViewBindings.findChildViewById(rootView, id);
      if (checkAccounted == null) {
        break missingId;
      }

      id = R.id.check_accounted_message;
      HypeTextView checkAccountedMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkAccountedMessage == null) {
        break missingId;
      }

      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.faq_count;
      ImageView faqCount = ViewBindings.findChildViewById(rootView, id);
      if (faqCount == null) {
        break missingId;
      }

      id = R.id.hypeTextView6;
      HypeTextView hypeTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView6 == null) {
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

      id = R.id.remote_banner;
      // Looked up as a plain View because only its id is needed here; its type is left to the
      // nested binding.
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // Runs before the later lookups, so the banner is bound before state_panel, title_movement
      // and view4 are checked. The raw view is not stored; only the nested binding reaches the
      // constructor.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      id = R.id.state_panel;
      ConstraintLayout statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.title_movement;
      HypeTextView titleMovement = ViewBindings.findChildViewById(rootView, id);
      if (titleMovement == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new FragmentBonMoevementLayoutBinding((ScrollView) rootView, amount, category,
          checkAccounted, checkAccountedMessage, data, faqCount, hypeTextView6, ibanLabel,
          imageMovement, introMessage, memo, panel, binding_remoteBanner, statePanel, titleMovement,
          view4);
    }
    // Example: if all lookups up to panel succeed and remote_banner is absent, id still holds
    // R.id.remote_banner, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
