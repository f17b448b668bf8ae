/*
 * Turns the info_mov_accounted_fragment layout into typed references for eighteen children of its
 * root. These are three constraint barriers, two containers, two images, nine text views, one more
 * image, and the toolbar include, which is wrapped in its own binding. The inflate methods build
 * the tree and pass the root to bind. bind checks each id in a fixed order, stops at the first
 * absent one, and reports it by resource name. The instance is created only when every child is
 * found, so each public field is non-null for the lifetime of the object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class InfoMovAccountedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views that draw nothing, but they are bound like any
   * other child, so the layout must keep all three ids or bind throws.
   */
  @NonNull
  public final Barrier barrierParent;

  @NonNull
  public final Barrier barrierWaitingEnd;

  @NonNull
  public final Barrier barrierWaitingText;

  @NonNull
  public final HypeTextView bonificoWaiting;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; views placed inside it are still
   * bound directly from the root.
   */
  @NonNull
  public final ConstraintLayout bookedContainer;

  @NonNull
  public final ImageView checkAccounted;

  @NonNull
  public final ImageView checkAccounted2;

  @NonNull
  public final HypeTextView checkAccountedMessage;

  @NonNull
  public final LinearLayoutCompat infoWaitingContainer;

  @NonNull
  public final HypeTextView text1;

  @NonNull
  public final HypeTextView text2;

  @NonNull
  public final HypeTextView text3;

  @NonNull
  public final HypeTextView text4;

  @NonNull
  public final HypeTextView text5;

  /**
   * Holds the included toolbar's binding rather than its root view; the toolbar's children are
   * reached through this object.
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
   * Only bind calls this, after every lookup has succeeded. Nine HypeTextView parameters share one
   * type, so a swapped argument in bind would compile but would wire, for example, text2 to the
   * field text3.
   */
  private InfoMovAccountedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierParent, @NonNull Barrier barrierWaitingEnd,
      @NonNull Barrier barrierWaitingText, @NonNull HypeTextView bonificoWaiting,
      @NonNull ConstraintLayout bookedContainer, @NonNull ImageView checkAccounted,
      @NonNull ImageView checkAccounted2, @NonNull HypeTextView checkAccountedMessage,
      @NonNull LinearLayoutCompat infoWaitingContainer, @NonNull HypeTextView text1,
      @NonNull HypeTextView text2, @NonNull HypeTextView text3, @NonNull HypeTextView text4,
      @NonNull HypeTextView text5, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
      @NonNull ImageView waitBooked, @NonNull HypeTextView waitBookedMessage,
      @NonNull HypeTextView waitBookedText) {
    this.rootView = rootView;
    this.barrierParent = barrierParent;
    this.barrierWaitingEnd = barrierWaitingEnd;
    this.barrierWaitingText = barrierWaitingText;
    this.bonificoWaiting = bonificoWaiting;
    this.bookedContainer = bookedContainer;
    this.checkAccounted = checkAccounted;
    this.checkAccounted2 = checkAccounted2;
    this.checkAccountedMessage = checkAccountedMessage;
    this.infoWaitingContainer = infoWaitingContainer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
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
  public static InfoMovAccountedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent supplies only layout params, then adds the root
   * itself. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static InfoMovAccountedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_mov_accounted_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMovAccountedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches the tree below the root, so a view nested inside
    // bookedContainer or infoWaitingContainer would still be found here without first looking up
    // the container. The order of lookups only decides which id is named when several are missing.
    missingId: {
      id = R.id.barrier_parent;
      Barrier barrierParent = ViewBindings.findChildViewById(rootView, id);
      if (barrierParent == null) {
        break missingId;
      }

      id = R.id.barrier_waiting_end;
      Barrier barrierWaitingEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierWaitingEnd == null) {
        break missingId;
      }

      id = R.id.barrier_waiting_text;
      Barrier barrierWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (barrierWaitingText == null) {
        break missingId;
      }

      id = R.id.bonifico_waiting;
      HypeTextView bonificoWaiting = ViewBindings.findChildViewById(rootView, id);
      if (bonificoWaiting == null) {
        break missingId;
      }

      id = R.id.booked_container;
      // Typed as ConstraintLayout, so a view with this id of any other type would fail the cast
      // inside the generic lookup.
      ConstraintLayout bookedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookedContainer == null) {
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

      id = R.id.check_accounted_message;
      HypeTextView checkAccountedMessage = ViewBindings.findChildViewById(rootView, id);
      if (checkAccountedMessage == null) {
        break missingId;
      }

      id = R.id.info_waiting_container;
      LinearLayoutCompat infoWaitingContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoWaitingContainer == null) {
        break missingId;
      }

      id = R.id.text1;
      HypeTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      HypeTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      HypeTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      HypeTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      HypeTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The include is looked up as a plain View first, so a missing include is reported under
      // toolbar_actionbar before the nested bind inspects its contents.
      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // An absent view inside the toolbar layout raises its exception from this nested call, not
      // from the message at the end of this method.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new InfoMovAccountedFragmentBinding((ConstraintLayout) rootView, barrierParent,
          barrierWaitingEnd, barrierWaitingText, bonificoWaiting, bookedContainer, checkAccounted,
          checkAccounted2, checkAccountedMessage, infoWaitingContainer, text1, text2, text3, text4,
          text5, binding_toolbarActionbar, waitBooked, waitBookedMessage, waitBookedText);
    }
    // Reached only through a break, so id still names the failed lookup. If text3 and text5 were
    // both missing, the message would name text3, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
