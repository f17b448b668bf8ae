/*
 * Gives typed access to the fragment_preleva layout: an amount input, a bottom button, an app bar
 * and a text view. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind, which finds the four views by id in order and throws a NullPointerException naming the
 * first one not found.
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
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

/**
 * A view binding that provides property access to the layout.
 */
public final class FragmentPrelevaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAmountEditText amount;

  @NonNull
  public final HypeBottomButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView versAuto;

  private FragmentPrelevaBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAmountEditText amount, @NonNull HypeBottomButton button,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView versAuto) {
    this.rootView = rootView;
    this.amount = amount;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.versAuto = versAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrelevaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, so the
   * binding always wraps the layout root and not the parent.
   */
  @NonNull
  public static FragmentPrelevaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preleva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with vers_auto absent, amount, button and hypeappbar are found, then the block is
   * left with id set to R.id.vers_auto and the NullPointerException names that id.
   */
  @NonNull
  public static FragmentPrelevaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      HypeAmountEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.button;
      HypeBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.vers_auto;
      HypeTextView versAuto = ViewBindings.findChildViewById(rootView, id);
      if (versAuto == null) {
        break missingId;
      }

      // All four views were found; a root that is not a ConstraintLayout fails at this cast.
      return new FragmentPrelevaBinding((ConstraintLayout) rootView, amount, button, hypeappbar,
          versAuto);
    }
    // Reached only through a break; getResourceName turns the kept id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
