/*
 * Binds the new_active_card_fragment layout, a ConstraintLayout root holding a HypeButton, a plain
 * View card1, an OtpView cvvInsert, a HypeAppBar and two HypeTextViews. Callers either inflate
 * through one of the two inflate overloads or wrap an existing view with bind. Every path ends in
 * bind, which checks the six IDs in order and builds the binding, whose fields are final.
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

import com.mukesh.OtpView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class NewActiveCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnTrigger;

  /**
   * Declared as View, so the lookup succeeds whatever view type card1 has in the XML.
   */
  @NonNull
  public final View card1;

  /**
   * Typed as OtpView here, while NewActiveCardFragmentNewBinding holds the same cvv_insert ID as a
   * HypeInputRow. The two layouts share ID names but not view types, so code must use the binding
   * that matches the inflated layout.
   */
  @NonNull
  public final OtpView cvvInsert;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView msgInsertCvv;

  @NonNull
  public final HypeTextView titleInsertCvv;

  private NewActiveCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnTrigger, @NonNull View card1, @NonNull OtpView cvvInsert,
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
  public static NewActiveCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller must attach it or set layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActiveCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent.
    // Attaching is then done by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_active_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActiveCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the error path knows which one failed. For example,
    // if btn_trigger and card1 resolve but cvv_insert does not, the break leaves id equal to
    // R.id.cvv_insert, and the message names that resource.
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
      OtpView cvvInsert = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a ConstraintLayout, and rootView itself is never
      // matched by the child lookups above.
      return new NewActiveCardFragmentBinding((ConstraintLayout) rootView, btnTrigger, card1,
          cvvInsert, hypeappbar, msgInsertCvv, titleInsertCvv);
    }
    // Resolves the failing ID to its resource name; an ID absent from the resources would instead
    // throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
