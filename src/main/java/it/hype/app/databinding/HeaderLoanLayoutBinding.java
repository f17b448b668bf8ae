/*
 * Binds the header_loan_layout view tree to seventeen typed child references plus its
 * RelativeLayout root, so code that fills the header can reach its panels, text fields, the
 * DecoView arc and the EmojiTextView directly. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every child by id
 * under the root and only then calls the private constructor, so an instance exists only when all
 * seventeen children were found. All references are final and never reassigned.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hookedonplay.decoviewlib.DecoView;

import it.hype.app.R;
import it.hype.app.components.views.EmojiTextView;
import it.hype.components.views.HypeTextView;

public final class HeaderLoanLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a container or set as content, since every
   * child field sits inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activeCbHeaderPanel;

  @NonNull
  public final HypeTextView amountTot;

  @NonNull
  public final ConstraintLayout chartPanel;

  @NonNull
  public final HypeTextView counterInstalmentNotPayed;

  @NonNull
  public final HypeTextView disponibili;

  /**
   * The view under dynamicArcView must be a DecoView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DecoView dynamicArcView;

  @NonNull
  public final EmojiTextView emojiT;

  @NonNull
  public final FrameLayout instalmnetNotPayedPanel;

  @NonNull
  public final HypeTextView labelOfChart;

  @NonNull
  public final LinearLayout newCbPanel;

  @NonNull
  public final HypeTextView nextInstalment;

  @NonNull
  public final FrameLayout nextInstalmentPanel;

  @NonNull
  public final LinearLayout pendingPanel;

  @NonNull
  public final HypeTextView remainingAmount;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final HypeTextView totalAmountNotPayedInstalment;

  @NonNull
  public final HypeTextView totalReqAmount;

  /**
   * Private so that bind is the only way to build an instance. Arguments arrive in lookup order,
   * and swapping two arguments of the same type, such as two FrameLayouts, would still compile.
   */
  private HeaderLoanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activeCbHeaderPanel, @NonNull HypeTextView amountTot,
      @NonNull ConstraintLayout chartPanel, @NonNull HypeTextView counterInstalmentNotPayed,
      @NonNull HypeTextView disponibili, @NonNull DecoView dynamicArcView,
      @NonNull EmojiTextView emojiT, @NonNull FrameLayout instalmnetNotPayedPanel,
      @NonNull HypeTextView labelOfChart, @NonNull LinearLayout newCbPanel,
      @NonNull HypeTextView nextInstalment, @NonNull FrameLayout nextInstalmentPanel,
      @NonNull LinearLayout pendingPanel, @NonNull HypeTextView remainingAmount,
      @NonNull FrameLayout topPanel, @NonNull HypeTextView totalAmountNotPayedInstalment,
      @NonNull HypeTextView totalReqAmount) {
    this.rootView = rootView;
    this.activeCbHeaderPanel = activeCbHeaderPanel;
    this.amountTot = amountTot;
    this.chartPanel = chartPanel;
    this.counterInstalmentNotPayed = counterInstalmentNotPayed;
    this.disponibili = disponibili;
    this.dynamicArcView = dynamicArcView;
    this.emojiT = emojiT;
    this.instalmnetNotPayedPanel = instalmnetNotPayedPanel;
    this.labelOfChart = labelOfChart;
    this.newCbPanel = newCbPanel;
    this.nextInstalment = nextInstalment;
    this.nextInstalmentPanel = nextInstalmentPanel;
    this.pendingPanel = pendingPanel;
    this.remainingAmount = remainingAmount;
    this.topPanel = topPanel;
    this.totalAmountNotPayedInstalment = totalAmountNotPayedInstalment;
    this.totalReqAmount = totalReqAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLoanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root rather than parent; parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.header_loan_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers must pass a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLoanLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block early and falls through to the throw below, with id holding the
    // id whose lookup returned null. Lookups run in a fixed order and stop at the first miss. For
    // example, if pending_panel is absent, the first twelve succeed, id is R.id.pending_panel when
    // the break runs, the message names it, and the last four are never looked up.
    missingId: {
      id = R.id.active_cb_header_panel;
      // findChildViewById is generic, so its result is checked against the declared type at this
      // assignment. A view with this id but another class throws ClassCastException instead of
      // reaching the missing-view path.
      LinearLayout activeCbHeaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (activeCbHeaderPanel == null) {
        break missingId;
      }

      id = R.id.amountTot;
      HypeTextView amountTot = ViewBindings.findChildViewById(rootView, id);
      if (amountTot == null) {
        break missingId;
      }

      id = R.id.chart_panel;
      ConstraintLayout chartPanel = ViewBindings.findChildViewById(rootView, id);
      if (chartPanel == null) {
        break missingId;
      }

      id = R.id.counter_instalment_not_payed;
      HypeTextView counterInstalmentNotPayed = ViewBindings.findChildViewById(rootView, id);
      if (counterInstalmentNotPayed == null) {
        break missingId;
      }

      id = R.id.disponibili;
      HypeTextView disponibili = ViewBindings.findChildViewById(rootView, id);
      if (disponibili == null) {
        break missingId;
      }

      id = R.id.dynamicArcView;
      DecoView dynamicArcView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicArcView == null) {
        break missingId;
      }

      id = R.id.emojiT;
      EmojiTextView emojiT = ViewBindings.findChildViewById(rootView, id);
      if (emojiT == null) {
        break missingId;
      }

      id = R.id.instalmnet_not_payed_panel;
      FrameLayout instalmnetNotPayedPanel = ViewBindings.findChildViewById(rootView, id);
      if (instalmnetNotPayedPanel == null) {
        break missingId;
      }

      id = R.id.label_of_chart;
      HypeTextView labelOfChart = ViewBindings.findChildViewById(rootView, id);
      if (labelOfChart == null) {
        break missingId;
      }

      id = R.id.new_cb_panel;
      LinearLayout newCbPanel = ViewBindings.findChildViewById(rootView, id);
      if (newCbPanel == null) {
        break missingId;
      }

      id = R.id.next_instalment;
      HypeTextView nextInstalment = ViewBindings.findChildViewById(rootView, id);
      if (nextInstalment == null) {
        break missingId;
      }

      id = R.id.next_instalment_panel;
      FrameLayout nextInstalmentPanel = ViewBindings.findChildViewById(rootView, id);
      if (nextInstalmentPanel == null) {
        break missingId;
      }

      id = R.id.pending_panel;
      LinearLayout pendingPanel = ViewBindings.findChildViewById(rootView, id);
      if (pendingPanel == null) {
        break missingId;
      }

      id = R.id.remaining_amount;
      HypeTextView remainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.top_panel;
      FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.total_amount_not_payed_instalment;
      HypeTextView totalAmountNotPayedInstalment = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountNotPayedInstalment == null) {
        break missingId;
      }

      id = R.id.total_req_amount;
      HypeTextView totalReqAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalReqAmount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new HeaderLoanLayoutBinding((RelativeLayout) rootView, activeCbHeaderPanel, amountTot,
          chartPanel, counterInstalmentNotPayed, disponibili, dynamicArcView, emojiT,
          instalmnetNotPayedPanel, labelOfChart, newCbPanel, nextInstalment, nextInstalmentPanel,
          pendingPanel, remainingAmount, topPanel, totalAmountNotPayedInstalment, totalReqAmount);
    }
    // getResourceName maps the numeric id to its full resource name, so the message identifies the
    // absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view from bind must catch NullPointerException, the
    // type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
