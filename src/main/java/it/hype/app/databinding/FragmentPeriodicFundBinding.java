/*
 * Holds typed references to the views of the fragment_periodic_fund layout: a chip group inside a
 * horizontal scroller, an amount field, a bottom button, an app bar and a title. Both inflate
 * overloads route through bind. bind resolves the six children in the order listed and returns a
 * holder only if every one is present. The ConstraintLayout root stays private behind getRoot.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentPeriodicFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final HypeAmountEditText periodicFundAmount;

  @NonNull
  public final HypeBottomButton periodicFundButton;

  @NonNull
  public final HypeAppBar periodicFundHypeappbar;

  @NonNull
  public final HypeTextView titleVersa;

  private FragmentPeriodicFundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipScroll,
      @NonNull HypeAmountEditText periodicFundAmount, @NonNull HypeBottomButton periodicFundButton,
      @NonNull HypeAppBar periodicFundHypeappbar, @NonNull HypeTextView titleVersa) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.periodicFundAmount = periodicFundAmount;
    this.periodicFundButton = periodicFundButton;
    this.periodicFundHypeappbar = periodicFundHypeappbar;
    this.titleVersa = titleVersa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodicFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so getRoot() must be placed in a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeriodicFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself comes back and parent only supplies layout
    // params. The explicit addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_periodic_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodicFundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. Lookups
    // run chip_group first and title_versa last. If chip_scroll and title_versa are both absent,
    // only chip_scroll is reported, because the block stops at the first miss.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_scroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.periodic_fund_amount;
      HypeAmountEditText periodicFundAmount = ViewBindings.findChildViewById(rootView, id);
      if (periodicFundAmount == null) {
        break missingId;
      }

      id = R.id.periodic_fund_button;
      HypeBottomButton periodicFundButton = ViewBindings.findChildViewById(rootView, id);
      if (periodicFundButton == null) {
        break missingId;
      }

      id = R.id.periodic_fund_hypeappbar;
      HypeAppBar periodicFundHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (periodicFundHypeappbar == null) {
        break missingId;
      }

      id = R.id.title_versa;
      HypeTextView titleVersa = ViewBindings.findChildViewById(rootView, id);
      if (titleVersa == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout and throws ClassCastException for any other view
      // type.
      return new FragmentPeriodicFundBinding((ConstraintLayout) rootView, chipGroup, chipScroll,
          periodicFundAmount, periodicFundButton, periodicFundHypeappbar, titleVersa);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
