/*
 * Binds the dialog_deposit_faq layout, holding an app bar, a logo, and two text views, titleanswer
 * and answer, under a ConstraintLayout root. The inflate overloads inflate the layout and pass it
 * to bind, which finds the four children in order and builds the binding only when all exist. A
 * missing child becomes a NullPointerException naming its resource id.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class DialogDepositFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView answer;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView titleanswer;

  private DialogDepositFaqBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView answer,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull HypeTextView titleanswer) {
    this.rootView = rootView;
    this.answer = answer;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.titleanswer = titleanswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the optional attach follows, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_deposit_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositFaqBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its ID for the error message.
    int id;
    // Lookup order is answer, hypeappbar, logo, titleanswer, so with several absent views the
    // earliest in that order is the one reported.
    missingId: {
      id = R.id.answer;
      HypeTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // titleanswer comes last, so its absence is reported only once the other three lookups have
      // passed.
      id = R.id.titleanswer;
      HypeTextView titleanswer = ViewBindings.findChildViewById(rootView, id);
      if (titleanswer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException rather than a missing-view error.
      return new DialogDepositFaqBinding((ConstraintLayout) rootView, answer, hypeappbar, logo,
          titleanswer);
    }
    // id holds the id whose lookup returned null, turned into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
