/*
 * Binds persona_fisica_single_item, a constraint layout holding one image view and one input
 * field, to typed final fields. Callers inflate it through either overload or bind an existing
 * root, and both paths end in bind. bind requires both children and otherwise throws, naming the
 * first one missing.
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

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class PersonaFisicaSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found with id fruitore_delete_row_persona_fisica. The binding stores the reference and
   * attaches no listeners.
   */
  @NonNull
  public final ImageView fruitoreDeleteRowPersonaFisica;

  @NonNull
  public final HypeInputField fruitorePersonaFisicaCf;

  private PersonaFisicaSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fruitoreDeleteRowPersonaFisica,
      @NonNull HypeInputField fruitorePersonaFisicaCf) {
    this.rootView = rootView;
    this.fruitoreDeleteRowPersonaFisica = fruitoreDeleteRowPersonaFisica;
    this.fruitorePersonaFisicaCf = fruitorePersonaFisicaCf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonaFisicaSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonaFisicaSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the inflated root layout parameters from that
    // parent. It still returns the root itself, which bind must receive.
    View root = inflater.inflate(R.layout.persona_fisica_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonaFisicaSingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If only fruitore_persona_fisica_cf is missing, the first lookup succeeds, id moves on, and
      // the error names that second id. If both are missing, the first is reported.
      id = R.id.fruitore_delete_row_persona_fisica;
      ImageView fruitoreDeleteRowPersonaFisica = ViewBindings.findChildViewById(rootView, id);
      if (fruitoreDeleteRowPersonaFisica == null) {
        break missingId;
      }

      id = R.id.fruitore_persona_fisica_cf;
      HypeInputField fruitorePersonaFisicaCf = ViewBindings.findChildViewById(rootView, id);
      if (fruitorePersonaFisicaCf == null) {
        break missingId;
      }

      return new PersonaFisicaSingleItemBinding((ConstraintLayout) rootView,
          fruitoreDeleteRowPersonaFisica, fruitorePersonaFisicaCf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
