/*
 * Gives typed access to the card_consent_mmh layout: a ConstraintLayout root with three
 * HypeTextViews and one HypeRow. Both inflate overloads end in bind, which resolves the four
 * children by id in a fixed order. bind throws a NullPointerException naming the first absent
 * child, so an instance exists only when all four were found.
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
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class CardConsentMmhBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView delete;

  @NonNull
  public final HypeRow hypeRow;

  @NonNull
  public final HypeTextView rinnova;

  @NonNull
  public final HypeTextView state;

  private CardConsentMmhBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView delete,
      @NonNull HypeRow hypeRow, @NonNull HypeTextView rinnova, @NonNull HypeTextView state) {
    this.rootView = rootView;
    this.delete = delete;
    this.hypeRow = hypeRow;
    this.rinnova = rinnova;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConsentMmhBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConsentMmhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root. The parent, if given,
    // is used only for layout params at this point.
    View root = inflater.inflate(R.layout.card_consent_mmh, parent, false);
    // addView is called on parent directly here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardConsentMmhBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // The four lookups share this block. The first one that returns null breaks out with id naming
    // it, and the return is reached only when all four succeed.
    missingId: {
      id = R.id.delete;
      HypeTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.hypeRow;
      HypeRow hypeRow = ViewBindings.findChildViewById(rootView, id);
      if (hypeRow == null) {
        break missingId;
      }

      id = R.id.rinnova;
      HypeTextView rinnova = ViewBindings.findChildViewById(rootView, id);
      if (rinnova == null) {
        break missingId;
      }

      id = R.id.state;
      HypeTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CardConsentMmhBinding((ConstraintLayout) rootView, delete, hypeRow, rinnova,
          state);
    }
    // Resolves the failed id to its resource name for the exception text. For example, if rinnova
    // is absent the name ends in id/rinnova, and state is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
