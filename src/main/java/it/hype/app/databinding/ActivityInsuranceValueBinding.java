/*
 * Binds the views of the activity_insurance_value layout to typed final fields. These cover the
 * device rows, the name input, the selector group, a loader and two toolbars. Each inflate
 * overload inflates the layout and delegates to bind, the single place where views are looked up.
 * bind checks fourteen ids in a fixed order and hands the included toolbar_actionbar root to
 * ToolbarDefaultTrasparentBinding.bind. Only when all are present does it call the private
 * constructor. The binding keeps no other state; each field is final and set exactly once, so the
 * same view objects are returned for the life of the instance.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityInsuranceValueBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; bind casts the given view to FrameLayout, so only a
   * FrameLayout-rooted tree can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  /**
   * This is the Material CollapsingToolbarLayout, unlike the multiline collapsing toolbar type
   * used by the confirm screen's binding; code that moves between the two screens must use the
   * matching type.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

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

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CoordinatorLayout mainPanel;

  @NonNull
  public final HypeInputField nomeDevice;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeRecyclerRadioGroup selectors;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Kept as a nested binding, not a View, because the id marks the root of an included layout.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private ActivityInsuranceValueBinding(@NonNull FrameLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout deviceNamePanel, @NonNull HypeRow deviceNew,
      @NonNull HypeRow deviceNoBreak, @NonNull HypeTextView fieldLabel,
      @NonNull HypeRow gotScontrino, @NonNull FrameLayout loaderView,
      @NonNull CoordinatorLayout mainPanel, @NonNull HypeInputField nomeDevice,
      @NonNull CircularProgressView progressView, @NonNull HypeRecyclerRadioGroup selectors,
      @NonNull Toolbar toolbar2, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.deviceNamePanel = deviceNamePanel;
    this.deviceNew = deviceNew;
    this.deviceNoBreak = deviceNoBreak;
    this.fieldLabel = fieldLabel;
    this.gotScontrino = gotScontrino;
    this.loaderView = loaderView;
    this.mainPanel = mainPanel;
    this.nomeDevice = nomeDevice;
    this.progressView = progressView;
    this.selectors = selectors;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the returned root has no container layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing false makes inflate return the
    // layout's own root, which bind needs, while parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_insurance_value, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; callers passing true must also pass a non-null parent or
      // this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceValueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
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

      id = R.id.loader_view;
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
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

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.selectors;
      HypeRecyclerRadioGroup selectors = rootView.findViewById(id);
      if (selectors == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View since only the nested binding built from it is stored.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Any missing view inside the included layout makes the nested bind fail here, before the
      // outer binding is created.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The FrameLayout cast comes after every lookup, so a wrongly typed root surfaces as
      // ClassCastException only once all ids are found.
      return new ActivityInsuranceValueBinding((FrameLayout) rootView, btnProsegui,
          collapsingToolbar, deviceNamePanel, deviceNew, deviceNoBreak, fieldLabel, gotScontrino,
          loaderView, mainPanel, nomeDevice, progressView, selectors, toolbar2,
          binding_toolbarActionbar);
    }
    // Only the missing-view path reaches here; the resource name of the failed id forms the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
