/*
 * Maps the fragment_add_trigger layout onto typed fields so callers reach its buttons, chips, text
 * views and containers without repeated id lookups. The static inflate overloads create the tree
 * and delegate to bind, which checks each id in the same order as the fields are declared. All
 * lookups happen once, inside bind; after construction the fields are final and never change. A
 * missing child surfaces as a NullPointerException carrying that child's resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

/**
 * Holds the fourteen views of fragment_add_trigger. None are included layouts, so every
 * missing-view error is raised by this class itself.
 */
public final class FragmentAddTriggerBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat amount;

  @NonNull
  public final HypeButton btnTrigger;

  @NonNull
  public final LinearLayoutCompat category;

  @NonNull
  public final HypeTextView categoryText;

  @NonNull
  public final HypeEditText hypeEditText;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView importoError;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayoutCompat minerCost;

  @NonNull
  public final Chip minore;

  @NonNull
  public final HypeTextView operationText;

  @NonNull
  public final Chip supera;

  @NonNull
  public final HypeTextView typeText;

  @NonNull
  public final LinearLayoutCompat typeTrigger;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked against null.
   */
  private FragmentAddTriggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat amount, @NonNull HypeButton btnTrigger,
      @NonNull LinearLayoutCompat category, @NonNull HypeTextView categoryText,
      @NonNull HypeEditText hypeEditText, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView importoError, @NonNull LinearLayout list,
      @NonNull LinearLayoutCompat minerCost, @NonNull Chip minore,
      @NonNull HypeTextView operationText, @NonNull Chip supera, @NonNull HypeTextView typeText,
      @NonNull LinearLayoutCompat typeTrigger) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnTrigger = btnTrigger;
    this.category = category;
    this.categoryText = categoryText;
    this.hypeEditText = hypeEditText;
    this.hypeappbar = hypeappbar;
    this.importoError = importoError;
    this.list = list;
    this.minerCost = minerCost;
    this.minore = minore;
    this.operationText = operationText;
    this.supera = supera;
    this.typeText = typeText;
    this.typeTrigger = typeTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result must be added to a container by
    // the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; the inflater never attaches here, and the
    // addView branch below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so attaching does not change which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentAddTriggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the error path with id
    // still holding the last id tried, which is the missing one.
    missingId: {
      id = R.id.amount;
      // The declared type fixes the cast applied to the lookup result; a view with id amount that
      // is not a LinearLayoutCompat throws ClassCastException here rather than reaching the
      // missing-view error.
      LinearLayoutCompat amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_trigger;
      HypeButton btnTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnTrigger == null) {
        break missingId;
      }

      id = R.id.category;
      LinearLayoutCompat category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // Field names are derived from ids in camelCase whatever the id's style: categoryText keeps
      // its name while type_trigger becomes typeTrigger.
      id = R.id.categoryText;
      HypeTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.hypeEditText;
      HypeEditText hypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (hypeEditText == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo_error;
      HypeTextView importoError = ViewBindings.findChildViewById(rootView, id);
      if (importoError == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.miner_cost;
      LinearLayoutCompat minerCost = ViewBindings.findChildViewById(rootView, id);
      if (minerCost == null) {
        break missingId;
      }

      id = R.id.minore;
      // Lookups are independent of one another, so the order only decides which id is reported; if
      // both minore and supera are absent, the error names minore because it is checked first.
      Chip minore = ViewBindings.findChildViewById(rootView, id);
      if (minore == null) {
        break missingId;
      }

      id = R.id.operationText;
      HypeTextView operationText = ViewBindings.findChildViewById(rootView, id);
      if (operationText == null) {
        break missingId;
      }

      id = R.id.supera;
      Chip supera = ViewBindings.findChildViewById(rootView, id);
      if (supera == null) {
        break missingId;
      }

      id = R.id.typeText;
      HypeTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.type_trigger;
      LinearLayoutCompat typeTrigger = ViewBindings.findChildViewById(rootView, id);
      if (typeTrigger == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. This happens only
      // after all fourteen children were found.
      return new FragmentAddTriggerBinding((ConstraintLayout) rootView, amount, btnTrigger,
          category, categoryText, hypeEditText, hypeappbar, importoError, list, minerCost, minore,
          operationText, supera, typeText, typeTrigger);
    }
    // Builds the message from the resource name of the failed id; for a missing list view it ends
    // with id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
