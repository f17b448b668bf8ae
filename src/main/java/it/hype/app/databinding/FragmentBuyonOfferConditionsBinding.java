/*
 * Binds the fragment_buyon_offer_conditions layout, a FrameLayout root with an alert LinearLayout,
 * a TextView and a HypeTextView for offer conditions. inflate creates the tree and hands it to
 * bind, which looks up the three children by ID, reuses the root as infoLayout, and throws
 * NullPointerException naming the first absent child.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonOfferConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final TextView imgOfferCondition;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by ID lookup.
   */
  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final HypeTextView txtOfferConditions;

  private FragmentBuyonOfferConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull TextView imgOfferCondition,
      @NonNull FrameLayout infoLayout, @NonNull HypeTextView txtOfferConditions) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.imgOfferCondition = imgOfferCondition;
    this.infoLayout = infoLayout;
    this.txtOfferConditions = txtOfferConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonOfferConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonOfferConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, only shapes layout parameters, and addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_buyon_offer_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonOfferConditionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    // Order is alertLayout, img_offer_condition, txt_offer_conditions; with img_offer_condition
    // absent, id ends as R.id.img_offer_condition and txt_offer_conditions is never searched.
    missingId: {
      id = R.id.alertLayout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.img_offer_condition;
      TextView imgOfferCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferCondition == null) {
        break missingId;
      }

      // No lookup and no id change; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout infoLayout = (FrameLayout) rootView;

      id = R.id.txt_offer_conditions;
      HypeTextView txtOfferConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferConditions == null) {
        break missingId;
      }

      return new FragmentBuyonOfferConditionsBinding((FrameLayout) rootView, alertLayout,
          imgOfferCondition, infoLayout, txtOfferConditions);
    }
    // Resource name of the ID that broke out of the block, used as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
