/*
 * Binds the fragment_insufficient_funds layout to typed fields for its two texts, button, app bar
 * and image. inflate builds the tree and passes it to bind. bind looks up five children by id,
 * stops at the first one absent, and otherwise builds the instance. The content field is not
 * looked up at all: it is the root itself, so content and getRoot return the same
 * ConstraintLayout.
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

public final class FragmentInsufficientFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final HypeTextView titleText;

  private FragmentInsufficientFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeButton button, @NonNull ConstraintLayout content,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageConfirm,
      @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.content = content;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsufficientFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsufficientFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, and the explicit addView
    // attaches it only on request; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_insufficient_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsufficientFundsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups follow field order; when two views are missing, the error names whichever comes
      // first, for example body before button.
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // content is the root view itself, so there is no id to set and no null check; if a later
      // lookup fails, id still names that later view.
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

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as content, so both fields hold one
      // object; a change made through content affects the whole screen's root.
      return new FragmentInsufficientFundsBinding((ConstraintLayout) rootView, body, button, content,
          hypeappbar, imageConfirm, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
