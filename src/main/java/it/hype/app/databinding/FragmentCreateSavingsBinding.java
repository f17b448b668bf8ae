/*
 * Holds typed references to the views of the fragment_create_savings layout, looked up once so
 * callers do not repeat id searches. Both inflate overloads inflate the layout and pass its root
 * to bind. Calling bind alone works the same way on a root that was inflated elsewhere. bind finds
 * each child by id in a fixed order and builds the object only when every one of them is present.
 * The two divider fields hold nested bindings built from included views rather than plain views,
 * and all fields are final, so a re-inflated tree needs a new binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentCreateSavingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeRow arrotondamento;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final HorizontalScrollView chipsLayout;

  @NonNull
  public final HypeTextView chipsTitle;

  @NonNull
  public final Chip day;

  @NonNull
  public final NewSimpleDividerBinding divider1;

  @NonNull
  public final NewSimpleDividerBinding divider2;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeAmountEditText importo;

  @NonNull
  public final Chip month;

  @NonNull
  public final Chip week;

  @NonNull
  public final DateHypeInputField within;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling this.
   */
  private FragmentCreateSavingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeRow arrotondamento, @NonNull LinearLayout block, @NonNull HypeButton button,
      @NonNull FrameLayout buttonLayout, @NonNull ChipGroup chips,
      @NonNull HorizontalScrollView chipsLayout, @NonNull HypeTextView chipsTitle,
      @NonNull Chip day, @NonNull NewSimpleDividerBinding divider1,
      @NonNull NewSimpleDividerBinding divider2, @NonNull HypeTextView footer,
      @NonNull HypeAppBar hypeAppBar, @NonNull HypeAmountEditText importo, @NonNull Chip month,
      @NonNull Chip week, @NonNull DateHypeInputField within) {
    this.rootView = rootView;
    this.arrotondamento = arrotondamento;
    this.block = block;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.chips = chips;
    this.chipsLayout = chipsLayout;
    this.chipsTitle = chipsTitle;
    this.day = day;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.footer = footer;
    this.hypeAppBar = hypeAppBar;
    this.importo = importo;
    this.month = month;
    this.week = week;
    this.within = within;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params while
    // inflate returns the layout root rather than the parent; addView below then attaches it.
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSavingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only a complete
    // set reaches the return. Lookups run in field order, so when several views are missing, the
    // first one checked is the one reported.
    missingId: {
      id = R.id.arrotondamento;
      // findChildViewById searches the root's children and their descendants, so each id must sit
      // below the root, not on the root itself.
      HypeRow arrotondamento = ViewBindings.findChildViewById(rootView, id);
      if (arrotondamento == null) {
        break missingId;
      }

      id = R.id.block;
      LinearLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.chips_layout;
      HorizontalScrollView chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = R.id.chips_title;
      HypeTextView chipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipsTitle == null) {
        break missingId;
      }

      id = R.id.day;
      Chip day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before the next lookup. Any exception from
      // that call leaves this method directly instead of reaching the throw below.
      NewSimpleDividerBinding binding_divider1 = NewSimpleDividerBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_divider2 = NewSimpleDividerBinding.bind(divider2);

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeAmountEditText importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.month;
      Chip month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.week;
      Chip week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.within;
      DateHypeInputField within = ViewBindings.findChildViewById(rootView, id);
      if (within == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new FragmentCreateSavingsBinding((ConstraintLayout) rootView, arrotondamento, block,
          button, buttonLayout, chips, chipsLayout, chipsTitle, day, binding_divider1,
          binding_divider2, footer, hypeAppBar, importo, month, week, within);
    }
    // id still holds the lookup that failed, so for a missing within view getResourceName gives a
    // name in package:id/within form, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
