/*
 * Wraps the adapter_pis_payment_chronology layout and exposes only its ConstraintLayout root, with
 * no child views. inflate builds the tree and passes it to bind, which just checks the root and
 * wraps it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class AdapterPisPaymentChronologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterPisPaymentChronologyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPisPaymentChronologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPisPaymentChronologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached so root is the layout view. When attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_pis_payment_chronology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPisPaymentChronologyBinding bind(@NonNull View rootView) {
    // No child lookup runs here to touch rootView, and casting null succeeds in Java. Without this
    // check, a null argument would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterPisPaymentChronologyBinding((ConstraintLayout) rootView);
  }
}
