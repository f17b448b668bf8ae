/*
 * Gives typed access to the activity_otp_bonifico layout: two buttons, an edit text and an app bar
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, and bind can also
 * be called alone on an existing tree. bind fetches the four children by ID and returns a binding
 * only when all of them are found. A missing child becomes a NullPointerException that names it.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;

public final class ActivityOtpBonificoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnAnnulla;

  @NonNull
  public final HypeButton btnConferma;

  @NonNull
  public final HypeEditText code;

  @NonNull
  public final HypeAppBar hypeappbar;

  private ActivityOtpBonificoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnAnnulla, @NonNull HypeButton btnConferma, @NonNull HypeEditText code,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.btnAnnulla = btnAnnulla;
    this.btnConferma = btnConferma;
    this.code = code;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBonificoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBonificoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, because attaching would make inflate return
    // parent. If attachToParent is true, it is added to parent explicitly, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.activity_otp_bonifico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBonificoBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: btn_annulla, btn_conferma, code, hypeappbar. Each null result breaks out
    // here with id left at the failing ID, which the statements after the block report.
    missingId: {
      id = R.id.btn_annulla;
      HypeButton btnAnnulla = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnulla == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      HypeButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.code;
      HypeEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a tree
      // whose top view has another type.
      return new ActivityOtpBonificoBinding((ConstraintLayout) rootView, btnAnnulla, btnConferma,
          code, hypeappbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
