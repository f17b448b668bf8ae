/*
 * Binds the fragment_investiment_qar layout, rooted in a ConstraintLayout, to five typed fields: a
 * button, an app bar, a logo image, a RecyclerView named questions and a subtitle text. inflate
 * produces the view tree and delegates to bind. bind finds each child by id and builds the
 * instance only after all five are present. When one is missing, bind turns its numeric id into a
 * resource name for the NullPointerException message.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentInvestimentQarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView questions;

  @NonNull
  public final HypeTextView subtitle;

  private FragmentInvestimentQarBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull RecyclerView questions, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.questions = questions;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvestimentQarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvestimentQarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of parent, which bind requires;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_investiment_qar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvestimentQarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // The order here sets which id is reported: with button and questions both absent, the
      // message names button.
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.questions;
      RecyclerView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // All five views are confirmed non-null by this point; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentInvestimentQarBinding((ConstraintLayout) rootView, button, hypeappbar,
          logo, questions, subtitle);
    }
    // The name has the package:type/entry form, so a failure reads like Missing required view with
    // ID: followed by a name ending in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
