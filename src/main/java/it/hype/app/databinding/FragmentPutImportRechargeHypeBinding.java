/*
 * Wraps the fragment_put_import_recharge_hype layout, whose root is a ConstraintLayout holding a
 * button, an app bar, a currency input field and two text views. inflate builds the view tree and
 * passes it to bind. bind may also be called directly on a tree that was inflated elsewhere.
 * Either way the five required views are resolved once here, so later access through the public
 * fields needs no further lookups.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.CurrencyHypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentPutImportRechargeHypeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Currency input field, only located here and never configured; any formatting or parsing
   * belongs to that component.
   */
  @NonNull
  public final CurrencyHypeInputField importoRicarica;

  @NonNull
  public final HypeTextView textView16;

  @NonNull
  public final HypeTextView textView17;

  private FragmentPutImportRechargeHypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull HypeAppBar hypeappbar,
      @NonNull CurrencyHypeInputField importoRicarica, @NonNull HypeTextView textView16,
      @NonNull HypeTextView textView17) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.hypeappbar = hypeappbar;
    this.importoRicarica = importoRicarica;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPutImportRechargeHypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPutImportRechargeHypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; the manual addView below decides
    // attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_put_import_recharge_hype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPutImportRechargeHypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo_ricarica;
      // findViewById returns a generic type, so a view with this id but of another class fails
      // with ClassCastException at this assignment instead of yielding null.
      CurrencyHypeInputField importoRicarica = rootView.findViewById(id);
      if (importoRicarica == null) {
        break missingId;
      }

      id = R.id.textView16;
      HypeTextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      HypeTextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; binding a tree whose root has a different type
      // throws here.
      return new FragmentPutImportRechargeHypeBinding((ConstraintLayout) rootView, btnProsegui,
          hypeappbar, importoRicarica, textView16, textView17);
    }
    // id is the last id tried. For instance, if all views up to importo_ricarica are present but
    // textView16 is absent, the message names textView16.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
