/*
 * Binds the condominio sub-layout: two input fields and two divider views under a ConstraintLayout
 * root, held in final fields. It is reached either on its own through inflate, or from the
 * fruitore binding, which passes the included container view to bind. bind resolves the four
 * children in order and throws on the first one that is absent.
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
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class FragmentFruitoreCondominioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeInputField amministratore;

  /**
   * Held as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View firtsDivider;

  @NonNull
  public final HypeInputField identificativoFruitore;

  @NonNull
  public final View secondDivider;

  private FragmentFruitoreCondominioBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeInputField amministratore, @NonNull View firtsDivider,
      @NonNull HypeInputField identificativoFruitore, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.amministratore = amministratore;
    this.firtsDivider = firtsDivider;
    this.identificativoFruitore = identificativoFruitore;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFruitoreCondominioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitoreCondominioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachment happens below. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_fruitore_condominio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitoreCondominioBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.amministratore;
      HypeInputField amministratore = ViewBindings.findChildViewById(rootView, id);
      if (amministratore == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled in the layout, firts_divider; if the layout id
      // changes without this line changing, bind throws for this view.
      id = R.id.firts_divider;
      View firtsDivider = ViewBindings.findChildViewById(rootView, id);
      if (firtsDivider == null) {
        break missingId;
      }

      id = R.id.identificativo_fruitore;
      HypeInputField identificativoFruitore = ViewBindings.findChildViewById(rootView, id);
      if (identificativoFruitore == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null, which is what backs the
      // NonNull annotations on the fields.
      return new FragmentFruitoreCondominioBinding((ConstraintLayout) rootView, amministratore,
          firtsDivider, identificativoFruitore, secondDivider);
    }
    // getResourceName yields the full name, in the form package:id/entry, of the first id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
