/*
 * Binds the insurance_subtitle layout, whose ConstraintLayout root is exposed both through
 * getRoot() and as element, alongside the subtitle text view. inflate and bind share the same
 * path, and bind fails if subtitle is absent.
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
import it.hype.components.views.HypeTextView;

public final class InsuranceSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeTextView subtitle;

  private InsuranceSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.element = element;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.insurance_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // element is the root cast, not a lookup, because findChildViewById skips the root. A root
      // that is not a ConstraintLayout throws ClassCastException before any id is assigned.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new InsuranceSubtitleBinding((ConstraintLayout) rootView, element, subtitle);
    }
    // Only reachable when subtitle is missing, so the message always ends in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
