/*
 * Binds the transfer result layout, exposing its root, two body texts, a title, a button, an
 * image, an app bar and a nested binding for an included remote banner. Both inflate overloads end
 * in bind, which can also wrap a root inflated elsewhere. bind searches for each child by id in
 * field order, wraps the banner's included view with RemoteConfigBannerBinding.bind, and treats
 * the root itself as the content container. When every required child is present it calls the
 * private constructor; otherwise it throws a NullPointerException naming the first missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentResultBonificoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeTextView body2;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final RemoteConfigBannerBinding remoteBanner;

  @NonNull
  public final HypeTextView titleText;

  private FragmentResultBonificoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeTextView body2, @NonNull HypeButton button,
      @NonNull ConstraintLayout content, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageConfirm, @NonNull RemoteConfigBannerBinding remoteBanner,
      @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.button = button;
    this.content = content;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.remoteBanner = remoteBanner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBonificoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBonificoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root. The parent only supplies
    // layout params until the optional manual addView.
    View root = inflater.inflate(R.layout.fragment_result_bonifico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBonificoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block acts as a single exit for every failed lookup. Because id is set right
    // before each search, the value left behind is always the id that was not found.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      HypeTextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The content id sits on the root, which findChildViewById does not check, so the root is
      // cast and reused and nothing can fail at this step.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.remote_banner;
      View remoteBanner = ViewBindings.findChildViewById(rootView, id);
      if (remoteBanner == null) {
        break missingId;
      }
      // The banner subtree is bound by its own binding class, and that binding object is what the
      // remoteBanner field holds.
      RemoteConfigBannerBinding binding_remoteBanner = RemoteConfigBannerBinding.bind(remoteBanner);

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight children are non-null at this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentResultBonificoBinding((ConstraintLayout) rootView, body, body2, button,
          content, hypeappbar, imageConfirm, binding_remoteBanner, titleText);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
