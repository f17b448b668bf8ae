/*
 * Binds a ConstraintLayout-rooted result screen with a HypeAppBar, three HypeTextView children
 * (two bodies and a title), two HypeButton views and three ImageView children. inflate loads
 * R.layout.layout_insurance_result and delegates to bind, which resolves nine children by id and
 * builds the binding only when all are present. The content field is not looked up: it is the root
 * cast to ConstraintLayout, so content and getRoot() are the same object. Every field is final and
 * non-null once construction succeeds.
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

public final class LayoutInsuranceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeTextView body2;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeButton buttonWhite;

  @NonNull
  public final ImageView check;

  /**
   * Holds the same instance as rootView, because bind assigns it from the root and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView titleText;

  private LayoutInsuranceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeTextView body2, @NonNull HypeButton button,
      @NonNull HypeButton buttonWhite, @NonNull ImageView check,
      @NonNull ConstraintLayout content, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageConfirm, @NonNull ImageView logo,
      @NonNull HypeTextView titleText) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.button = button;
    this.buttonWhite = buttonWhite;
    this.check = check;
    this.content = content;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.logo = logo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_insurance_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      id = R.id.buttonWhite;
      HypeButton buttonWhite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhite == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after body through check are found, while a missing view among
      // those is reported first, as a NullPointerException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // From here on, a missing view is reported in the order hypeappbar, image_confirm, logo,
      // title_text. For example, with logo and title_text both absent, the message names logo.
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice: once cast as rootView and once as the already-cast content.
      return new LayoutInsuranceResultBinding((ConstraintLayout) rootView, body, body2, button,
          buttonWhite, check, content, hypeappbar, imageConfirm, logo, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
