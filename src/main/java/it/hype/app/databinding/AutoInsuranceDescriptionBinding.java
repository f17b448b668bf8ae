/*
 * Inflates the auto_insurance_description layout and holds its ConstraintLayout root plus five
 * required child views in final fields. Both inflate overloads end in bind, which looks each id up
 * in a fixed order. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find, so no field of a returned binding is
 * ever null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class AutoInsuranceDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final HypeTextView perSapere;

  /**
   * Private, so an instance can only be created by bind, after every lookup has returned a
   * non-null view.
   */
  private AutoInsuranceDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull FrameLayout container,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageView15,
      @NonNull HypeTextView perSapere) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.container = container;
    this.hypeappbar = hypeappbar;
    this.imageView15 = imageView15;
    this.perSapere = perSapere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoInsuranceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoInsuranceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for that container.
    // Attaching is always deferred to the addView below, so calling with attachToParent true and a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.auto_insurance_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoInsuranceDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so it always holds the id currently being checked. For
    // example, if btn_prosegui is found but container is not, the break leaves id at
    // R.id.container and hypeappbar is never searched.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.perSapere;
      HypeTextView perSapere = ViewBindings.findChildViewById(rootView, id);
      if (perSapere == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Any other root type fails with
      // ClassCastException, and only after all five children have been found.
      return new AutoInsuranceDescriptionBinding((ConstraintLayout) rootView, btnProsegui,
          container, hypeappbar, imageView15, perSapere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
