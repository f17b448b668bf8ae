/*
 * Binds layout_privacy_consents_card: a ConstraintLayout root with three HypeTextView children and
 * an EnhancedSwitch, exposed as final fields. inflate creates the tree and passes it to bind. bind
 * casts the root, then finds description, mandatory_consents, switch_single_consent and title in
 * that order, and constructs the binding only when none is missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeTextView;

public final class LayoutPrivacyConsentsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTextView mandatoryConsents;

  @NonNull
  public final EnhancedSwitch switchSingleConsent;

  @NonNull
  public final HypeTextView title;

  private LayoutPrivacyConsentsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull HypeTextView description,
      @NonNull HypeTextView mandatoryConsents, @NonNull EnhancedSwitch switchSingleConsent,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.description = description;
    this.mandatoryConsents = mandatoryConsents;
    this.switchSingleConsent = switchSingleConsent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyConsentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and its layout params are not
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyConsentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the branch below attaches at most once.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_privacy_consents_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyConsentsCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if every child exists.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      // Each id is stored before its search, so a break reports the view that was not found. If
      // only title is missing, all three earlier checks pass, and the message names title.
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mandatory_consents;
      HypeTextView mandatoryConsents = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryConsents == null) {
        break missingId;
      }

      id = R.id.switch_single_consent;
      EnhancedSwitch switchSingleConsent = ViewBindings.findChildViewById(rootView, id);
      if (switchSingleConsent == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPrivacyConsentsCardBinding((ConstraintLayout) rootView, constraintlayout,
          description, mandatoryConsents, switchSingleConsent, title);
    }
    // Raised as NullPointerException with the view's full resource name, instead of handing back a
    // binding that has a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
