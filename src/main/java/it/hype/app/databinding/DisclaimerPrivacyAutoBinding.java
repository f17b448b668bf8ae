/*
 * Binds the disclaimer_privacy_auto layout, a ConstraintLayout root with sixteen required
 * children, to public typed fields. The children include text views, a checkbox, a bottom button,
 * two progress views, several FrameLayout containers, a nested ConstraintLayout and a nested
 * CoordinatorLayout. inflate builds the tree and delegates to bind, and bind alone serves a tree
 * that is already inflated. bind resolves every child by id, one after another, and throws at the
 * first one absent, so a returned binding never holds a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class DisclaimerPrivacyAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView bluText;

  @NonNull
  public final HypeBottomButton btnProsegui;

  /**
   * A ConstraintLayout nested inside the root; bind searches all descendants of rootView, so views
   * placed inside containers like this one can still be bound.
   */
  @NonNull
  public final ConstraintLayout calcolo;

  @NonNull
  public final HypeTextView calcoloText;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  /**
   * A CoordinatorLayout nested under the ConstraintLayout root, separate from the view returned by
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView privacy;

  /**
   * Two distinct progress views with their own ids; bind requires both of them to exist.
   */
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final CircularProgressView progressView2;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Private; only bind calls it, and only after all sixteen lookups have succeeded.
   */
  private DisclaimerPrivacyAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView bluText, @NonNull HypeBottomButton btnProsegui,
      @NonNull ConstraintLayout calcolo, @NonNull HypeTextView calcoloText, @NonNull CheckBox check,
      @NonNull FrameLayout container, @NonNull FrameLayout containerPopup,
      @NonNull CoordinatorLayout coordinatorLayout2, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView image, @NonNull FrameLayout loaderView, @NonNull HypeTextView privacy,
      @NonNull CircularProgressView progressView, @NonNull CircularProgressView progressView2,
      @NonNull HypeTextView subtitle, @NonNull HypeTextView titlePage) {
    this.rootView = rootView;
    this.bluText = bluText;
    this.btnProsegui = btnProsegui;
    this.calcolo = calcolo;
    this.calcoloText = calcoloText;
    this.check = check;
    this.container = container;
    this.containerPopup = containerPopup;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.hypeappbar = hypeappbar;
    this.image = image;
    this.loaderView = loaderView;
    this.privacy = privacy;
    this.progressView = progressView;
    this.progressView2 = progressView2;
    this.subtitle = subtitle;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerPrivacyAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving it to the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerPrivacyAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that root is the layout's own root and not parent; addView
    // performs the attach afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.disclaimer_privacy_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerPrivacyAutoBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in the same order as the fields, and id is reassigned before each
    // one. For example, with check missing, the four earlier views resolve, the check lookup
    // returns null, and the break skips the remaining eleven. The message then ends with the name
    // of R.id.check.
    missingId: {
      id = R.id.blu_text;
      HypeTextView bluText = ViewBindings.findChildViewById(rootView, id);
      if (bluText == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.calcolo;
      ConstraintLayout calcolo = ViewBindings.findChildViewById(rootView, id);
      if (calcolo == null) {
        break missingId;
      }

      id = R.id.calcolo_text;
      HypeTextView calcoloText = ViewBindings.findChildViewById(rootView, id);
      if (calcoloText == null) {
        break missingId;
      }

      // Each local relies on the generic return of findChildViewById. If a view with this id
      // exists but has another class, the assignment throws ClassCastException instead of the
      // missing-view error.
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout2;
      CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout2 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.privacy;
      HypeTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_view2;
      CircularProgressView progressView2 = ViewBindings.findChildViewById(rootView, id);
      if (progressView2 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and each field receives its matching local in
      // constructor parameter order.
      return new DisclaimerPrivacyAutoBinding((ConstraintLayout) rootView, bluText, btnProsegui,
          calcolo, calcoloText, check, container, containerPopup, coordinatorLayout2, hypeappbar,
          image, loaderView, privacy, progressView, progressView2, subtitle, titlePage);
    }
    // Reached only through a break, so id here is the first absent view's id; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
