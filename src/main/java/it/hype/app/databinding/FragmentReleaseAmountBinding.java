/*
 * Inflates or wraps the release-amount layout and holds its root ConstraintLayout plus four
 * required child views as final fields. Both inflate overloads end in bind, the only caller of the
 * private constructor. bind resolves the views in a fixed order and throws on the first missing
 * id, so every field of a built binding is non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentReleaseAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeAmountEditText importo;

  private FragmentReleaseAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull FrameLayout buttonLayout,
      @NonNull HypeAppBar hypeAppBar, @NonNull HypeAmountEditText importo) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.hypeAppBar = hypeAppBar;
    this.importo = importo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared with the narrower ConstraintLayout type, so callers need no cast to use layout
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentReleaseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is always false here, and a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_release_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Example: if button resolves but button_layout does not, id holds R.id.button_layout at the
    // break, so the exception names it and the last two lookups are skipped.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Ids are case-sensitive, so R.id.hypeAppBar is a separate resource from R.id.hypeappbar
      // used by other bindings in this package.
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.importo;
      // R.id.importo is cast to HypeAmountEditText here, while FragmentRefundBinding casts the
      // same id to HypeCurrencyOutputField; each binding expects its own layout's type.
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      return new FragmentReleaseAmountBinding((ConstraintLayout) rootView, button, buttonLayout,
          hypeAppBar, importo);
    }
    // Reached only after a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
