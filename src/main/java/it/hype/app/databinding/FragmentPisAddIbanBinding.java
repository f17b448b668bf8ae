/*
 * Holds typed references to the views of the fragment_pis_add_iban layout: two input fields, text
 * labels, a bottom button, nested ConstraintLayout groups, a progress view, a switch and two
 * included dividers. The dividers are kept as NewSimpleDividerBinding objects rather than plain
 * views. Both inflate overloads call bind, which checks sixteen ids in declaration order. bind
 * either returns a complete holder or throws an exception naming the first id that is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeTextView;

public final class FragmentPisAddIbanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final NewSimpleDividerBinding divider2;

  @NonNull
  public final HypeInputField pisAccountName;

  @NonNull
  public final HypeTextView pisBankDetail;

  @NonNull
  public final HypeTextView pisHeaderDescription;

  @NonNull
  public final HypeInputField pisIban;

  @NonNull
  public final HypeBottomButton pisIbanBtnProsegui;

  @NonNull
  public final ConstraintLayout pisIbanContainer;

  @NonNull
  public final HypeAppBar pisIbanHypeappbar;

  @NonNull
  public final ConstraintLayout pisIbanLayout;

  @NonNull
  public final CircularProgressView pisProgressViewIban;

  @NonNull
  public final ConstraintLayout pisSaveCheckboxLayout;

  @NonNull
  public final NewSimpleDividerBinding pisSaveDivider;

  @NonNull
  public final HypeTextView pisSaveIbanText;

  @NonNull
  public final ConstraintLayout pisSaveNameLayout;

  @NonNull
  public final EnhancedSwitch pisSwitch;

  private FragmentPisAddIbanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull NewSimpleDividerBinding divider2, @NonNull HypeInputField pisAccountName,
      @NonNull HypeTextView pisBankDetail, @NonNull HypeTextView pisHeaderDescription,
      @NonNull HypeInputField pisIban, @NonNull HypeBottomButton pisIbanBtnProsegui,
      @NonNull ConstraintLayout pisIbanContainer, @NonNull HypeAppBar pisIbanHypeappbar,
      @NonNull ConstraintLayout pisIbanLayout,
      @NonNull CircularProgressView pisProgressViewIban,
      @NonNull ConstraintLayout pisSaveCheckboxLayout,
      @NonNull NewSimpleDividerBinding pisSaveDivider, @NonNull HypeTextView pisSaveIbanText,
      @NonNull ConstraintLayout pisSaveNameLayout, @NonNull EnhancedSwitch pisSwitch) {
    this.rootView = rootView;
    this.check = check;
    this.divider2 = divider2;
    this.pisAccountName = pisAccountName;
    this.pisBankDetail = pisBankDetail;
    this.pisHeaderDescription = pisHeaderDescription;
    this.pisIban = pisIban;
    this.pisIbanBtnProsegui = pisIbanBtnProsegui;
    this.pisIbanContainer = pisIbanContainer;
    this.pisIbanHypeappbar = pisIbanHypeappbar;
    this.pisIbanLayout = pisIbanLayout;
    this.pisProgressViewIban = pisProgressViewIban;
    this.pisSaveCheckboxLayout = pisSaveCheckboxLayout;
    this.pisSaveDivider = pisSaveDivider;
    this.pisSaveIbanText = pisSaveIbanText;
    this.pisSaveNameLayout = pisSaveNameLayout;
    this.pisSwitch = pisSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPisAddIbanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the XML root are not applied until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPisAddIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout's root. The parent, if any,
    // only shapes its layout params, and addView below attaches it explicitly, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pis_add_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPisAddIbanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All lookups share this labeled block. Any null makes it break out with id still set to the
    // view just searched, and code after the block reports that view.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Found as a plain View because it is an included layout. It is checked for null before
      // being wrapped.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // Wrapping happens at once, so any check NewSimpleDividerBinding.bind makes on the included
      // view runs before the remaining ids are looked up.
      NewSimpleDividerBinding binding_divider2 = NewSimpleDividerBinding.bind(divider2);

      id = R.id.pis_account_name;
      HypeInputField pisAccountName = ViewBindings.findChildViewById(rootView, id);
      if (pisAccountName == null) {
        break missingId;
      }

      id = R.id.pis_bank_detail;
      HypeTextView pisBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (pisBankDetail == null) {
        break missingId;
      }

      id = R.id.pis_header_description;
      HypeTextView pisHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (pisHeaderDescription == null) {
        break missingId;
      }

      id = R.id.pis_iban;
      HypeInputField pisIban = ViewBindings.findChildViewById(rootView, id);
      if (pisIban == null) {
        break missingId;
      }

      id = R.id.pis_iban_btn_prosegui;
      HypeBottomButton pisIbanBtnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (pisIbanBtnProsegui == null) {
        break missingId;
      }

      id = R.id.pis_iban_container;
      ConstraintLayout pisIbanContainer = ViewBindings.findChildViewById(rootView, id);
      if (pisIbanContainer == null) {
        break missingId;
      }

      id = R.id.pis_iban_hypeappbar;
      HypeAppBar pisIbanHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisIbanHypeappbar == null) {
        break missingId;
      }

      id = R.id.pis_iban_layout;
      ConstraintLayout pisIbanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pisIbanLayout == null) {
        break missingId;
      }

      id = R.id.pis_progress_view_iban;
      // The progress view type comes from the com.github.rahatarmanahmed.cpv library, not from the
      // app's own component packages.
      CircularProgressView pisProgressViewIban = ViewBindings.findChildViewById(rootView, id);
      if (pisProgressViewIban == null) {
        break missingId;
      }

      id = R.id.pis_save_checkbox_layout;
      ConstraintLayout pisSaveCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (pisSaveCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.pis_save_divider;
      View pisSaveDivider = ViewBindings.findChildViewById(rootView, id);
      if (pisSaveDivider == null) {
        break missingId;
      }
      // Same wrapping step as for divider2. If this bind throws, its own exception propagates
      // instead of the missing-id message below.
      NewSimpleDividerBinding binding_pisSaveDivider = NewSimpleDividerBinding.bind(pisSaveDivider);

      id = R.id.pis_save_iban_text;
      HypeTextView pisSaveIbanText = ViewBindings.findChildViewById(rootView, id);
      if (pisSaveIbanText == null) {
        break missingId;
      }

      id = R.id.pis_save_name_layout;
      ConstraintLayout pisSaveNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pisSaveNameLayout == null) {
        break missingId;
      }

      id = R.id.pis_switch;
      EnhancedSwitch pisSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pisSwitch == null) {
        break missingId;
      }

      // The constructor receives the two divider bindings in place of their raw views. The root
      // cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentPisAddIbanBinding((ConstraintLayout) rootView, check, binding_divider2,
          pisAccountName, pisBankDetail, pisHeaderDescription, pisIban, pisIbanBtnProsegui,
          pisIbanContainer, pisIbanHypeappbar, pisIbanLayout, pisProgressViewIban,
          pisSaveCheckboxLayout, binding_pisSaveDivider, pisSaveIbanText, pisSaveNameLayout,
          pisSwitch);
    }
    // Only reached by a break. If pis_iban is the first id absent, the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
