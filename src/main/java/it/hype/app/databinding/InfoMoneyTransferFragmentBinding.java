/*
 * Turns the info_money_transfer_fragment layout into typed references. The inflate methods create
 * the view tree and hand its root to bind. bind resolves nine children in a fixed order: eight as
 * concrete view types and the toolbar as a nested ToolbarDefaultTrasparentBinding. The first
 * missing id stops the search and becomes the exception message, so callers get either a complete
 * set of non-null fields or an exception.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class InfoMoneyTransferFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView bonificoWaiting;

  @NonNull
  public final ImageView checkAccounted;

  @NonNull
  public final ImageView checkAccounted2;

  @NonNull
  public final HypeTextView checkAccountedSubtitle;

  @NonNull
  public final HypeTextView text4;

  /**
   * Holds the binding of an included layout rather than a single view, so the toolbar's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  @NonNull
  public final ImageView waitBooked;

  @NonNull
  public final HypeTextView waitBookedMessage;

  @NonNull
  public final HypeTextView waitBookedText;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Three ImageView and five
   * HypeTextView parameters share types, so an argument swapped in bind would still compile but
   * would attach a view to the wrong field.
   */
  private InfoMoneyTransferFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView bonificoWaiting, @NonNull ImageView checkAccounted,
      @NonNull ImageView checkAccounted2, @NonNull HypeTextView checkAccountedSubtitle,
      @NonNull HypeTextView text4, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
      @NonNull ImageView waitBooked, @NonNull HypeTextView waitBookedMessage,
      @NonNull HypeTextView waitBookedText) {
    this.rootView = rootView;
    this.bonificoWaiting = bonificoWaiting;
    this.checkAccounted = checkAccounted;
    this.checkAccounted2 = checkAccounted2;
    this.checkAccountedSubtitle = checkAccountedSubtitle;
    this.text4 = text4;
    this.toolbarActionbar = toolbarActionbar;
    this.waitBooked = waitBooked;
    this.waitBookedMessage = waitBookedMessage;
    this.waitBookedText = waitBookedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMoneyTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only provides layout params, then adds the root when
   * asked. A null parent together with attachToParent true fails at addView.
   */
  @NonNull
  public static InfoMoneyTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_money_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMoneyTransferFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id an error names. If both check_accounted and wait_booked
    // are absent, the message names check_accounted, because it is searched first.
    missingId: {
      id = R.id.bonifico_waiting;
      HypeTextView bonificoWaiting = ViewBindings.findChildViewById(rootView, id);
      if (bonificoWaiting == null) {
        break missingId;
      }

      id = R.id.check_accounted;
      ImageView checkAccounted = ViewBindings.findChildViewById(rootView, id);
      if (checkAccounted == null) {
        break missingId;
      }

      id = R.id.check_accounted_2;
      ImageView checkAccounted2 = ViewBindings.findChildViewById(rootView, id);
      if (checkAccounted2 == null) {
        break missingId;
      }

      id = R.id.check_accounted_subtitle;
      HypeTextView checkAccountedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkAccountedSubtitle == null) {
        break missingId;
      }

      id = R.id.text4;
      HypeTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported under
      // toolbar_actionbar before the nested bind checks the include's own children.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // If a view is missing inside the toolbar layout, the exception comes from this nested call
      // and not from the message at the end of this method.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      id = R.id.wait_booked;
      ImageView waitBooked = ViewBindings.findChildViewById(rootView, id);
      if (waitBooked == null) {
        break missingId;
      }

      id = R.id.wait_booked_message;
      HypeTextView waitBookedMessage = ViewBindings.findChildViewById(rootView, id);
      if (waitBookedMessage == null) {
        break missingId;
      }

      id = R.id.wait_booked_text;
      HypeTextView waitBookedText = ViewBindings.findChildViewById(rootView, id);
      if (waitBookedText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new InfoMoneyTransferFragmentBinding((ConstraintLayout) rootView, bonificoWaiting,
          checkAccounted, checkAccounted2, checkAccountedSubtitle, text4,
          binding_toolbarActionbar, waitBooked, waitBookedMessage, waitBookedText);
    }
    // Reached only through a break, with id still set to the lookup that failed, so the message
    // carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
