/*
 * Binds the fragment_select_name_conti layout, whose root is a CoordinatorLayout. inflate builds
 * the view tree, and bind resolves six required children by id. bind then passes them, with the
 * cast root, to the private constructor. If any child is absent, binding stops at the first one in
 * lookup order with a NullPointerException naming it, and no instance exists.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class FragmentSelectNameContiBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; callers reach it through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnDisabledTrackContainer;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final ConstraintLayout btnProseguiContainer;

  @NonNull
  public final ChipGroup chipsName;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeInputField inputName;

  /**
   * Private so that only bind, after every lookup succeeded, can build an instance.
   */
  private FragmentSelectNameContiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnDisabledTrackContainer, @NonNull HypeBottomButton btnProsegui,
      @NonNull ConstraintLayout btnProseguiContainer, @NonNull ChipGroup chipsName,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeInputField inputName) {
    this.rootView = rootView;
    this.btnDisabledTrackContainer = btnDisabledTrackContainer;
    this.btnProsegui = btnProsegui;
    this.btnProseguiContainer = btnProseguiContainer;
    this.chipsName = chipsName;
    this.hypeappbar = hypeappbar;
    this.inputName = inputName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static FragmentSelectNameContiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectNameContiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here and done only by the branch below; a non-null parent still provides
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_select_name_conti, parent, false);
    // With attachToParent true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectNameContiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, and the first null result breaks out, so the remaining lookups
    // are skipped. For example, if btn_disabled_track_container and btn_prosegui resolve but
    // btn_prosegui_container does not, id is R.id.btn_prosegui_container and the exception names
    // it.
    missingId: {
      id = R.id.btn_disabled_track_container;
      LinearLayout btnDisabledTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnDisabledTrackContainer == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.btn_prosegui_container;
      ConstraintLayout btnProseguiContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnProseguiContainer == null) {
        break missingId;
      }

      id = R.id.chipsName;
      ChipGroup chipsName = ViewBindings.findChildViewById(rootView, id);
      if (chipsName == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.inputName;
      HypeInputField inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentSelectNameContiBinding((CoordinatorLayout) rootView,
          btnDisabledTrackContainer, btnProsegui, btnProseguiContainer, chipsName, hypeappbar,
          inputName);
    }
    // Reached only through a break. getResourceName gives a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
