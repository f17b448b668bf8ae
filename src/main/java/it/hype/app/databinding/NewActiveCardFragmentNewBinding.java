/*
 * Binds the new_active_card_fragment_new layout, whose ConstraintLayout root holds a button, a
 * plain View card1, a HypeInputRow cvvInsert, an app bar and two text views. Both inflate
 * overloads and direct callers reach bind. bind resolves six required children by ID in a fixed
 * order, fails fast on the first absent one and otherwise returns a binding whose fields never
 * change.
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
import it.hype.app.components.dls.HypeInputRow;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class NewActiveCardFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnTrigger;

  /**
   * Kept as a plain View, so no type check applies to whatever card1 is in the layout.
   */
  @NonNull
  public final View card1;

  /**
   * Same ID as the OtpView in NewActiveCardFragmentBinding, but typed as HypeInputRow here.
   * Swapping which binding inflates which layout throws a ClassCastException at this lookup.
   */
  @NonNull
  public final HypeInputRow cvvInsert;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView msgInsertCvv;

  @NonNull
  public final HypeTextView titleInsertCvv;

  private NewActiveCardFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnTrigger, @NonNull View card1, @NonNull HypeInputRow cvvInsert,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView msgInsertCvv,
      @NonNull HypeTextView titleInsertCvv) {
    this.rootView = rootView;
    this.btnTrigger = btnTrigger;
    this.card1 = card1;
    this.cvvInsert = cvvInsert;
    this.hypeappbar = hypeappbar;
    this.msgInsertCvv = msgInsertCvv;
    this.titleInsertCvv = titleInsertCvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActiveCardFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActiveCardFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the root of this layout. The optional
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_active_card_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActiveCardFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit that still knows which ID failed. For
    // example, if hypeappbar is absent, the four earlier lookups succeed, id is set to
    // R.id.hypeappbar, and the break skips the last two lookups and the constructor.
    missingId: {
      id = R.id.btn_trigger;
      HypeButton btnTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnTrigger == null) {
        break missingId;
      }

      id = R.id.card1;
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.cvv_insert;
      HypeInputRow cvvInsert = ViewBindings.findChildViewById(rootView, id);
      if (cvvInsert == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.msg_insert_cvv;
      HypeTextView msgInsertCvv = ViewBindings.findChildViewById(rootView, id);
      if (msgInsertCvv == null) {
        break missingId;
      }

      id = R.id.title_insert_cvv;
      HypeTextView titleInsertCvv = ViewBindings.findChildViewById(rootView, id);
      if (titleInsertCvv == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast assumes a ConstraintLayout root.
      return new NewActiveCardFragmentNewBinding((ConstraintLayout) rootView, btnTrigger, card1,
          cvvInsert, hypeappbar, msgInsertCvv, titleInsertCvv);
    }
    // Builds the message from the resource name of whichever ID was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
