/*
 * Connects the fragment_deposit layout to typed references for its root ConstraintLayout and eight
 * child views: an amount input, two text views, an info box, a bottom button, a chip group, its
 * horizontal scroller and an app bar. Either inflate overload builds the view tree and passes it
 * to bind, or a caller can call bind on a tree it already has. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so an instance
 * it returns holds only non-null views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAmountEditText amount;

  @NonNull
  public final HypeTextView boxAmount;

  @NonNull
  public final LinearLayoutCompat boxInfo;

  @NonNull
  public final HypeBottomButton button;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView titleVersa;

  /**
   * Private, so bind is the only way to get an instance, and it passes only references it has
   * already checked for null.
   */
  private FragmentDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAmountEditText amount, @NonNull HypeTextView boxAmount,
      @NonNull LinearLayoutCompat boxInfo, @NonNull HypeBottomButton button,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipScroll,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView titleVersa) {
    this.rootView = rootView;
    this.amount = amount;
    this.boxAmount = boxAmount;
    this.boxInfo = boxInfo;
    this.button = button;
    this.chipGroup = chipGroup;
    this.chipScroll = chipScroll;
    this.hypeappbar = hypeappbar;
    this.titleVersa = titleVersa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to supply layout parameters, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns the layout root rather than
    // the parent; the root is then attached by hand when asked. parent must not be null when
    // attachToParent is true, or the addView call throws.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById searches below rootView; a null result breaks out of the block with id
      // still holding the id just tried.
      HypeAmountEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.box_amount;
      HypeTextView boxAmount = ViewBindings.findChildViewById(rootView, id);
      if (boxAmount == null) {
        break missingId;
      }

      id = R.id.box_info;
      LinearLayoutCompat boxInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxInfo == null) {
        break missingId;
      }

      id = R.id.button;
      HypeBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipScroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.title_versa;
      HypeTextView titleVersa = ViewBindings.findChildViewById(rootView, id);
      if (titleVersa == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentDepositBinding((ConstraintLayout) rootView, amount, boxAmount, boxInfo,
          button, chipGroup, chipScroll, hypeappbar, titleVersa);
    }
    // Reached only through a break. For example, if box_info is absent, the lookups for amount and
    // box_amount pass, id holds R.id.box_info, and the message ends with a name of the form
    // package:id/box_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
