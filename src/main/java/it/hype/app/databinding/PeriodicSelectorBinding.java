/*
 * Binds periodic_selector, a constraint layout form with an app bar, two date input fields, an
 * end-date row with its text, a frequency dropdown, two dividers, a text view and a bottom button.
 * Three fields are nested bindings over included layouts: both dividers share one binding type and
 * each gets its own instance, while frequency uses the dropdown binding. bind resolves all ten
 * children in a fixed order and builds the object only when every one is found. A caller holding
 * an instance can therefore use any field without null checks.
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
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.components.views.HypeTextView;

public final class PeriodicSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateHypeInputField accredito;

  @NonNull
  public final HypeBottomButton btnProsegui;

  /**
   * This is bound over the divider1 include. divider2 below has the same type but wraps a separate
   * subtree, so changes through one leave the other alone.
   */
  @NonNull
  public final NewSimpleDividerBinding divider1;

  @NonNull
  public final NewSimpleDividerBinding divider2;

  @NonNull
  public final HypeRow endDate;

  @NonNull
  public final DateHypeInputField endDateInput;

  @NonNull
  public final HypeTextView endText;

  @NonNull
  public final LayoutDropdownBinding frequency;

  @NonNull
  public final HypeTextView hypeTextView20;

  @NonNull
  public final HypeAppBar hypeappbar;

  private PeriodicSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateHypeInputField accredito, @NonNull HypeBottomButton btnProsegui,
      @NonNull NewSimpleDividerBinding divider1, @NonNull NewSimpleDividerBinding divider2,
      @NonNull HypeRow endDate, @NonNull DateHypeInputField endDateInput,
      @NonNull HypeTextView endText, @NonNull LayoutDropdownBinding frequency,
      @NonNull HypeTextView hypeTextView20, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.accredito = accredito;
    this.btnProsegui = btnProsegui;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endDate = endDate;
    this.endDateInput = endDateInput;
    this.endText = endText;
    this.frequency = frequency;
    this.hypeTextView20 = hypeTextView20;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.periodic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accredito;
      DateHypeInputField accredito = ViewBindings.findChildViewById(rootView, id);
      if (accredito == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      // For an included layout the lookup finds only its root. The nested bind then resolves that
      // layout's own children, and any exception it throws leaves this method directly.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_divider1 = NewSimpleDividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_divider2 = NewSimpleDividerBinding.bind(divider2);

      // Trace of the failure path: with accredito through divider2 present but end_date absent, id
      // is R.id.end_date at the break. The message then ends with the resource name for end_date,
      // and the remaining five ids are never looked up.
      id = R.id.end_date;
      HypeRow endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_input;
      DateHypeInputField endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = R.id.end_text;
      HypeTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.frequency;
      View frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_frequency = LayoutDropdownBinding.bind(frequency);

      id = R.id.hypeTextView20;
      HypeTextView hypeTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView20 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Nested fields receive the binding objects, not the raw views found above, so callers reach
      // divider and dropdown children through them. The root cast requires a ConstraintLayout.
      return new PeriodicSelectorBinding((ConstraintLayout) rootView, accredito, btnProsegui,
          binding_divider1, binding_divider2, endDate, endDateInput, endText, binding_frequency,
          hypeTextView20, hypeappbar);
    }
    // This line is reached only through a break, so id is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
