/*
 * Gives typed access to the card_thirdpart_mmh layout: a ConstraintLayout root holding a HypeRow
 * and a HypeTextView. Inflation through either overload ends in bind. bind finds hypeRow and then
 * rinnova by id and throws a NullPointerException naming the first one not found, so a built
 * instance always has both fields set.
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

public final class CardThirdpartMmhBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is obtained by casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow hypeRow;

  @NonNull
  public final HypeTextView rinnova;

  private CardThirdpartMmhBinding(@NonNull ConstraintLayout rootView, @NonNull HypeRow hypeRow,
      @NonNull HypeTextView rinnova) {
    this.rootView = rootView;
    this.hypeRow = hypeRow;
    this.rinnova = rinnova;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThirdpartMmhBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardThirdpartMmhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the result is this layout's root, while a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.card_thirdpart_mmh, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThirdpartMmhBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id holding that view's id. The constructor is reached only
    // after both lookups return non-null.
    missingId: {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CardThirdpartMmhBinding((ConstraintLayout) rootView, hypeRow, rinnova);
    }
    // Resolves the failed id for the message. For example, if hypeRow is missing, rinnova is never
    // checked and the reported name ends in id/hypeRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
