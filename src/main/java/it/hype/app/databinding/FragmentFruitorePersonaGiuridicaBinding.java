/*
 * Binds the persona giuridica sub-layout: one input field and a divider under a LinearLayout root.
 * bind resolves them in order and throws naming the first one absent; otherwise it wraps them in a
 * binding with final fields.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class FragmentFruitorePersonaGiuridicaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeInputField fruitorePersonaGiuridica;

  /**
   * Shares the id second_divider with the condominio layout. Each bind searches only under its own
   * root, so neither binding resolves the other's view.
   */
  @NonNull
  public final View secondDivider;

  private FragmentFruitorePersonaGiuridicaBinding(@NonNull LinearLayout rootView,
      @NonNull HypeInputField fruitorePersonaGiuridica, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.fruitorePersonaGiuridica = fruitorePersonaGiuridica;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFruitorePersonaGiuridicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFruitorePersonaGiuridicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the parent's layout params while
    // letting attachToParent decide. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.fragment_fruitore_persona_giuridica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFruitorePersonaGiuridicaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fruitore_persona_giuridica;
      HypeInputField fruitorePersonaGiuridica = ViewBindings.findChildViewById(rootView, id);
      if (fruitorePersonaGiuridica == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is of another
      // type.
      return new FragmentFruitorePersonaGiuridicaBinding((LinearLayout) rootView,
          fruitorePersonaGiuridica, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
