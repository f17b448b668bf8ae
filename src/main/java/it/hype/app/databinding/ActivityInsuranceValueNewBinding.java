/*
 * Binds the views of the activity_insurance_value_new layout, a ConstraintLayout-rooted screen
 * that uses a single HypeAppBar instead of separate toolbars, loader and progress views. inflate
 * builds the tree and defers to bind. bind resolves the ten required ids in order, with no
 * included layouts, and passes the found views to the private constructor. The result is an
 * immutable holder; if any id is absent, bind throws and no binding is produced.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Construction is private and only reached from bind after every view has been found, so all
 * fields are non-null on a usable instance.
 */
public final class ActivityInsuranceValueNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the bound view to be a ConstraintLayout because of the cast
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final LinearLayout deviceNamePanel;

  @NonNull
  public final HypeRow deviceNew;

  @NonNull
  public final HypeRow deviceNoBreak;

  @NonNull
  public final HypeTextView fieldLabel;

  @NonNull
  public final HypeRow gotScontrino;

  /**
   * One view in place of the toolbar, collapsing toolbar and loader fields that the
   * activity_insurance_value binding carries, so code shared between the two screens cannot use
   * the same field set.
   */
  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CoordinatorLayout mainPanel;

  @NonNull
  public final HypeInputField nomeDevice;

  @NonNull
  public final HypeRecyclerRadioGroup selectors;

  private ActivityInsuranceValueNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull LinearLayout deviceNamePanel,
      @NonNull HypeRow deviceNew, @NonNull HypeRow deviceNoBreak, @NonNull HypeTextView fieldLabel,
      @NonNull HypeRow gotScontrino, @NonNull HypeAppBar hypeappbar,
      @NonNull CoordinatorLayout mainPanel, @NonNull HypeInputField nomeDevice,
      @NonNull HypeRecyclerRadioGroup selectors) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.deviceNamePanel = deviceNamePanel;
    this.deviceNew = deviceNew;
    this.deviceNoBreak = deviceNoBreak;
    this.fieldLabel = fieldLabel;
    this.gotScontrino = gotScontrino;
    this.hypeappbar = hypeappbar;
    this.mainPanel = mainPanel;
    this.nomeDevice = nomeDevice;
    this.selectors = selectors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceValueNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceValueNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the returned View is the layout root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_insurance_value_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceValueNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.device_name_panel;
      LinearLayout deviceNamePanel = rootView.findViewById(id);
      if (deviceNamePanel == null) {
        break missingId;
      }

      id = R.id.device_new;
      HypeRow deviceNew = rootView.findViewById(id);
      if (deviceNew == null) {
        break missingId;
      }

      id = R.id.device_no_break;
      HypeRow deviceNoBreak = rootView.findViewById(id);
      if (deviceNoBreak == null) {
        break missingId;
      }

      id = R.id.field_label;
      HypeTextView fieldLabel = rootView.findViewById(id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.got_scontrino;
      HypeRow gotScontrino = rootView.findViewById(id);
      if (gotScontrino == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.main_panel;
      CoordinatorLayout mainPanel = rootView.findViewById(id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.nome_device;
      HypeInputField nomeDevice = rootView.findViewById(id);
      if (nomeDevice == null) {
        break missingId;
      }

      id = R.id.selectors;
      HypeRecyclerRadioGroup selectors = rootView.findViewById(id);
      if (selectors == null) {
        break missingId;
      }

      // Cast happens last; a root that is not a ConstraintLayout throws ClassCastException even
      // though every child id was found.
      return new ActivityInsuranceValueNewBinding((ConstraintLayout) rootView, btnProsegui,
          deviceNamePanel, deviceNew, deviceNoBreak, fieldLabel, gotScontrino, hypeappbar, mainPanel,
          nomeDevice, selectors);
    }
    // id still holds the failed lookup, so the message names exactly the view that stopped the
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
