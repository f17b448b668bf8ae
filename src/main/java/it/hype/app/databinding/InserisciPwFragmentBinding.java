/*
 * Turns the inserisci_pw_fragment layout into typed references to a bottom button, an app bar, a
 * password input field and a subtitle text view. The inflate methods create the tree and hand its
 * root to bind. bind looks up the four views in a fixed order and builds the instance only when
 * all four exist. Otherwise it throws with the first missing view's resource name.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.PasswordInputField;
import it.hype.components.views.HypeTextView;

public final class InserisciPwFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnConferma;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final PasswordInputField passwordInputField;

  @NonNull
  public final HypeTextView subtitle;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view.
   */
  private InserisciPwFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnConferma, @NonNull HypeAppBar hypeappbar,
      @NonNull PasswordInputField passwordInputField, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.btnConferma = btnConferma;
    this.hypeappbar = hypeappbar;
    this.passwordInputField = passwordInputField;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InserisciPwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so parent provides only layout params, and the
   * root is added afterwards if requested; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static InserisciPwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inserisci_pw_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InserisciPwFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so whichever break leaves the block, id identifies
    // the view that was not found.
    missingId: {
      id = R.id.btn_conferma;
      HypeBottomButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.passwordInputField;
      PasswordInputField passwordInputField = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputField == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // for any other root type.
      return new InserisciPwFragmentBinding((ConstraintLayout) rootView, btnConferma, hypeappbar,
          passwordInputField, subtitle);
    }
    // For a missing subtitle, for example, the message ends with the full resource name of
    // R.id.subtitle, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
