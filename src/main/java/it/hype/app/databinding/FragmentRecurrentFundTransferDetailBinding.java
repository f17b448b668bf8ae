/*
 * Inflates or wraps the recurrent transfer detail layout and holds its root ConstraintLayout plus
 * twenty-three required child views as final fields. Both inflate overloads delegate to bind, and
 * bind is the only caller of the private constructor. bind resolves each view by id under the
 * root, stops at the first lookup that returns null, and throws an exception naming that id.
 * Callers therefore either get a binding in which every field is set or no binding at all. The
 * fields are plain references with no state beyond what the views themselves keep.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeDetailRow;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeTextView;

public final class FragmentRecurrentFundTransferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four Chip fields, with deleteChip, revokeChip and suspendChip. bind resolves each one
   * by its own id and does not check that it sits inside chipGroup.
   */
  @NonNull
  public final Chip activeChip;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeRow category;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipGroupContainer;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final Chip deleteChip;

  @NonNull
  public final HypeRow endDate;

  @NonNull
  public final HypeRow frequency;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow iban;

  @NonNull
  public final LinearLayoutCompat infoList;

  @NonNull
  public final HypeRow nextInstalment;

  @NonNull
  public final HypeRow pastInstalment;

  @NonNull
  public final HypeDetailRow reason;

  @NonNull
  public final HypeRow receipt;

  @NonNull
  public final Chip revokeChip;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HypeRow state;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final Chip suspendChip;

  @NonNull
  public final HypeTextView titleTop;

  /**
   * The parameter order must match the call in bind. Eight parameters share the HypeRow type and
   * three share LinearLayoutCompat, so swapping two of them would still compile but would wire
   * views to the wrong fields.
   */
  private FragmentRecurrentFundTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip activeChip, @NonNull HypeTextView amount, @NonNull HypeRow category,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipGroupContainer,
      @NonNull LinearLayoutCompat content, @NonNull Chip deleteChip, @NonNull HypeRow endDate,
      @NonNull HypeRow frequency, @NonNull LinearLayoutCompat header,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeRow iban, @NonNull LinearLayoutCompat infoList,
      @NonNull HypeRow nextInstalment, @NonNull HypeRow pastInstalment,
      @NonNull HypeDetailRow reason, @NonNull HypeRow receipt, @NonNull Chip revokeChip,
      @NonNull NestedScrollView scrollView, @NonNull HypeRow state,
      @NonNull HypeTextView subtitle, @NonNull Chip suspendChip, @NonNull HypeTextView titleTop) {
    this.rootView = rootView;
    this.activeChip = activeChip;
    this.amount = amount;
    this.category = category;
    this.chipGroup = chipGroup;
    this.chipGroupContainer = chipGroupContainer;
    this.content = content;
    this.deleteChip = deleteChip;
    this.endDate = endDate;
    this.frequency = frequency;
    this.header = header;
    this.hypeappbar = hypeappbar;
    this.iban = iban;
    this.infoList = infoList;
    this.nextInstalment = nextInstalment;
    this.pastInstalment = pastInstalment;
    this.reason = reason;
    this.receipt = receipt;
    this.revokeChip = revokeChip;
    this.scrollView = scrollView;
    this.state = state;
    this.subtitle = subtitle;
    this.suspendChip = suspendChip;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared with the narrower ConstraintLayout type, so callers need no cast to use layout
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentRecurrentFundTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurrentFundTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is always false here and is handled just
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recurrent_fund_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurrentFundTransferDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A break from any lookup skips the constructor call and reaches the exception with id still
    // set to the view that failed. Example: if active_chip and amount resolve but category does
    // not, id holds R.id.category and the remaining twenty lookups are not run.
    missingId: {
      // Lookups follow the fields' alphabetical order, so when several views are absent the one
      // whose field name sorts first is reported.
      id = R.id.active_chip;
      Chip activeChip = ViewBindings.findChildViewById(rootView, id);
      if (activeChip == null) {
        break missingId;
      }

      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.category;
      HypeRow category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The container and the group inside it are looked up independently; bind checks only that
      // each id exists, not how the views are nested.
      id = R.id.chipGroupContainer;
      HorizontalScrollView chipGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupContainer == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast on assignment, so a view of another
      // class under this id throws ClassCastException rather than yielding null.
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_chip;
      Chip deleteChip = ViewBindings.findChildViewById(rootView, id);
      if (deleteChip == null) {
        break missingId;
      }

      id = R.id.endDate;
      HypeRow endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.frequency;
      HypeRow frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.iban;
      HypeRow iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.info_list;
      LinearLayoutCompat infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.nextInstalment;
      HypeRow nextInstalment = ViewBindings.findChildViewById(rootView, id);
      if (nextInstalment == null) {
        break missingId;
      }

      id = R.id.pastInstalment;
      HypeRow pastInstalment = ViewBindings.findChildViewById(rootView, id);
      if (pastInstalment == null) {
        break missingId;
      }

      // reason is the only HypeDetailRow; the other detail rows are HypeRow.
      id = R.id.reason;
      HypeDetailRow reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.receipt;
      HypeRow receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      id = R.id.revoke_chip;
      Chip revokeChip = ViewBindings.findChildViewById(rootView, id);
      if (revokeChip == null) {
        break missingId;
      }

      // The scroll container is required like any other view; a layout without it fails here
      // rather than at first use.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      HypeRow state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.suspend_chip;
      Chip suspendChip = ViewBindings.findChildViewById(rootView, id);
      if (suspendChip == null) {
        break missingId;
      }

      id = R.id.titleTop;
      HypeTextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // All twenty-three lookups have passed, so every argument is non-null. The cast assumes the
      // layout's root is a ConstraintLayout.
      return new FragmentRecurrentFundTransferDetailBinding((ConstraintLayout) rootView, activeChip,
          amount, category, chipGroup, chipGroupContainer, content, deleteChip, endDate, frequency,
          header, hypeappbar, iban, infoList, nextInstalment, pastInstalment, reason, receipt,
          revokeChip, scrollView, state, subtitle, suspendChip, titleTop);
    }
    // getResourceName gives the entry in package:type/entry form, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
