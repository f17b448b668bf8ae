/*
 * Inflates or wraps new_request_card_layout and exposes its ConstraintLayout root with four
 * children: a button, a generic View, an app bar and a text view. Inflation always goes through
 * bind. bind resolves the children by id in a fixed order and stops with an exception at the first
 * one absent. The binding keeps only the references it was given.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class NewRequestCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnTrigger;

  @NonNull
  public final View card1;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView titleInsertCvv;

  private NewRequestCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnTrigger, @NonNull View card1, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView titleInsertCvv) {
    this.rootView = rootView;
    this.btnTrigger = btnTrigger;
    this.card1 = card1;
    this.hypeappbar = hypeappbar;
    this.titleInsertCvv = titleInsertCvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply the root's layout params. Attaching
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_request_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRequestCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_trigger;
      HypeButton btnTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnTrigger == null) {
        break missingId;
      }

      id = R.id.card1;
      // card1 is typed as a plain View, so any view class carrying this id is accepted.
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.title_insert_cvv;
      HypeTextView titleInsertCvv = ViewBindings.findChildViewById(rootView, id);
      if (titleInsertCvv == null) {
        break missingId;
      }

      // Arguments follow the lookup order btn_trigger, card1, hypeappbar, title_insert_cvv. The
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NewRequestCardLayoutBinding((ConstraintLayout) rootView, btnTrigger, card1,
          hypeappbar, titleInsertCvv);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
