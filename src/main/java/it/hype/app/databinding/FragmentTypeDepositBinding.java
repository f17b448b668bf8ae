/*
 * Binds the fragment_type_deposit layout, exposing two HypeRows, three HypeTextViews, a
 * HypeAppBar, a RecyclerView and a LinearLayoutCompat. Every path, whether through the two inflate
 * methods or a direct call, goes through bind. bind resolves all eight children in a fixed order,
 * throws naming the first id it cannot find, and builds the binding only when none is missing. The
 * fields are final and non-null once constructed.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class FragmentTypeDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView of this layout. The field called list is a LinearLayoutCompat instead.
   */
  @NonNull
  public final RecyclerView boxesList;

  @NonNull
  public final HypeTextView fromYourAccount;

  @NonNull
  public final HypeTextView fromYoursBoxes;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Unlike the list fields of the other bindings, this one is a LinearLayoutCompat, not a
   * RecyclerView.
   */
  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final HypeRow manual;

  @NonNull
  public final HypeRow periodic;

  @NonNull
  public final HypeTextView subtitle;

  private FragmentTypeDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView boxesList, @NonNull HypeTextView fromYourAccount,
      @NonNull HypeTextView fromYoursBoxes, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayoutCompat list, @NonNull HypeRow manual, @NonNull HypeRow periodic,
      @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.boxesList = boxesList;
    this.fromYourAccount = fromYourAccount;
    this.fromYoursBoxes = fromYoursBoxes;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.manual = manual;
    this.periodic = periodic;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, so bind works on the layout
    // root. Attaching below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_type_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go boxes_list, from_your_account, from_yours_boxes, hypeappbar, list, manual,
      // periodic, subtitle. The first absent one ends the search.
      id = R.id.boxes_list;
      RecyclerView boxesList = ViewBindings.findChildViewById(rootView, id);
      if (boxesList == null) {
        break missingId;
      }

      id = R.id.from_your_account;
      HypeTextView fromYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromYourAccount == null) {
        break missingId;
      }

      id = R.id.from_yours_boxes;
      HypeTextView fromYoursBoxes = ViewBindings.findChildViewById(rootView, id);
      if (fromYoursBoxes == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      // A view under the list id of any class other than LinearLayoutCompat fails here with
      // ClassCastException, because the result is cast on assignment.
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.manual;
      HypeRow manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.periodic;
      HypeRow periodic = ViewBindings.findChildViewById(rootView, id);
      if (periodic == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView is cast only now, so a wrong root class surfaces only after all eight children
      // were found.
      return new FragmentTypeDepositBinding((ConstraintLayout) rootView, boxesList, fromYourAccount,
          fromYoursBoxes, hypeappbar, list, manual, periodic, subtitle);
    }
    // Example: with manual missing, id holds R.id.manual, and periodic and subtitle are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
