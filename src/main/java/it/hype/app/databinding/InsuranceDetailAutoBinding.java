/*
 * Turns the insurance_detail_auto layout into typed references to ten children of its root. Nine
 * are concrete views, including two RecyclerViews and two HypeOutputFields, and the included
 * divider is wrapped as a NewSimpleDividerBinding. The inflate methods build the tree and pass it
 * to bind. bind checks each id in turn and throws at the first one it cannot find. Nothing here
 * configures the views, so adapters for the lists and text for the fields are left to whoever
 * holds this binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class InsuranceDetailAutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView actions;

  @NonNull
  public final RecyclerView actionsRec;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final HypeTextView footerTelephone;

  @NonNull
  public final RecyclerView listCopertura;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView number;

  @NonNull
  public final HypeOutputField polizza;

  @NonNull
  public final HypeOutputField provider;

  /**
   * Holds the binding of the included divider layout rather than the included root view itself.
   */
  @NonNull
  public final NewSimpleDividerBinding rigapolizza;

  /**
   * Only bind calls this, after every lookup has succeeded. Two RecyclerView, two HypeOutputField
   * and three HypeTextView parameters share types, so a swapped argument would compile and still
   * bind the wrong view.
   */
  private InsuranceDetailAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView actions, @NonNull RecyclerView actionsRec, @NonNull LinearLayout footer,
      @NonNull HypeTextView footerTelephone, @NonNull RecyclerView listCopertura,
      @NonNull ImageView logo, @NonNull HypeTextView number, @NonNull HypeOutputField polizza,
      @NonNull HypeOutputField provider, @NonNull NewSimpleDividerBinding rigapolizza) {
    this.rootView = rootView;
    this.actions = actions;
    this.actionsRec = actionsRec;
    this.footer = footer;
    this.footerTelephone = footerTelephone;
    this.listCopertura = listCopertura;
    this.logo = logo;
    this.number = number;
    this.polizza = polizza;
    this.provider = provider;
    this.rigapolizza = rigapolizza;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDetailAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent supplies only layout params, then adds the root when
   * attachToParent is true; that case needs a non-null parent or addView throws.
   */
  @NonNull
  public static InsuranceDetailAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insurance_detail_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDetailAutoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first failure. If both footer and logo are
    // missing, only footer is reported.
    missingId: {
      id = R.id.actions;
      HypeTextView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.actionsRec;
      RecyclerView actionsRec = ViewBindings.findChildViewById(rootView, id);
      if (actionsRec == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_telephone;
      HypeTextView footerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (footerTelephone == null) {
        break missingId;
      }

      id = R.id.listCopertura;
      RecyclerView listCopertura = ViewBindings.findChildViewById(rootView, id);
      if (listCopertura == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number;
      HypeTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.polizza;
      HypeOutputField polizza = ViewBindings.findChildViewById(rootView, id);
      if (polizza == null) {
        break missingId;
      }

      id = R.id.provider;
      HypeOutputField provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      // The include is found as a plain View first, so a missing include is reported under
      // rigapolizza before the nested bind checks the divider layout's own children.
      id = R.id.rigapolizza;
      View rigapolizza = ViewBindings.findChildViewById(rootView, id);
      if (rigapolizza == null) {
        break missingId;
      }
      // If a view is missing inside the divider layout, this nested bind raises the exception, not
      // the message below.
      NewSimpleDividerBinding binding_rigapolizza = NewSimpleDividerBinding.bind(rigapolizza);

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new InsuranceDetailAutoBinding((ConstraintLayout) rootView, actions, actionsRec,
          footer, footerTelephone, listCopertura, logo, number, polizza, provider,
          binding_rigapolizza);
    }
    // Reached only through a break, so id holds the lookup that failed, and its full resource name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
