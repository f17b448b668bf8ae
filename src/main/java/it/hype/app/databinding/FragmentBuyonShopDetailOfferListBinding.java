/*
 * Holds typed references to the nine child views of fragment_buyon_shop_detail_offer_list under a
 * RelativeLayout root: three LinearLayouts, five text views of the project's own text view type
 * and one plain TextView. A tree is produced by inflate or supplied by the caller, then passed to
 * bind, which finds each child by id in declaration order. The private constructor is called only
 * after all nine lookups succeed, so every public field of an instance is non-null. The first
 * missing id ends the lookups and makes bind throw NullPointerException naming that id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentBuyonShopDetailOfferListBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coupenLayout;

  @NonNull
  public final HypeTextView offerCashBack;

  @NonNull
  public final HypeTextView offerCodicie;

  @NonNull
  public final HypeTextView offerCodicieF;

  /**
   * Unlike the neighbouring text fields this is a plain TextView, so the view with id
   * offer_condition only needs to be assignable to TextView.
   */
  @NonNull
  public final TextView offerCondition;

  @NonNull
  public final LinearLayout offerContentLayput;

  @NonNull
  public final HypeTextView offerDescription;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final HypeTextView scopri;

  /**
   * Private; bind passes the nine views it has just resolved, none of them null.
   */
  private FragmentBuyonShopDetailOfferListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coupenLayout, @NonNull HypeTextView offerCashBack,
      @NonNull HypeTextView offerCodicie, @NonNull HypeTextView offerCodicieF,
      @NonNull TextView offerCondition, @NonNull LinearLayout offerContentLayput,
      @NonNull HypeTextView offerDescription, @NonNull LinearLayout offerLayout,
      @NonNull HypeTextView scopri) {
    this.rootView = rootView;
    this.coupenLayout = coupenLayout;
    this.offerCashBack = offerCashBack;
    this.offerCodicie = offerCodicie;
    this.offerCodicieF = offerCodicieF;
    this.offerCondition = offerCondition;
    this.offerContentLayput = offerContentLayput;
    this.offerDescription = offerDescription;
    this.offerLayout = offerLayout;
    this.scopri = scopri;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyonShopDetailOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyonShopDetailOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment is done by addView below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buyon_shop_detail_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyonShopDetailOfferListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup below either stores a non-null view or breaks out to the throw after the block;
    // the return at the end is the only normal exit.
    missingId: {
      id = R.id.coupen_layout;
      LinearLayout coupenLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupenLayout == null) {
        break missingId;
      }

      id = R.id.offer_cash_back;
      HypeTextView offerCashBack = ViewBindings.findChildViewById(rootView, id);
      if (offerCashBack == null) {
        break missingId;
      }

      id = R.id.offer_codicie;
      HypeTextView offerCodicie = ViewBindings.findChildViewById(rootView, id);
      if (offerCodicie == null) {
        break missingId;
      }

      id = R.id.offer_codicie_f;
      HypeTextView offerCodicieF = ViewBindings.findChildViewById(rootView, id);
      if (offerCodicieF == null) {
        break missingId;
      }

      id = R.id.offer_condition;
      // The returned view is cast to TextView here, so a view of an unrelated type under this id
      // would throw ClassCastException.
      TextView offerCondition = ViewBindings.findChildViewById(rootView, id);
      if (offerCondition == null) {
        break missingId;
      }

      id = R.id.offer_content_layput;
      LinearLayout offerContentLayput = ViewBindings.findChildViewById(rootView, id);
      if (offerContentLayput == null) {
        break missingId;
      }

      id = R.id.offer_description;
      HypeTextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.scopri;
      HypeTextView scopri = ViewBindings.findChildViewById(rootView, id);
      if (scopri == null) {
        break missingId;
      }

      // Runs only once all nine views are found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentBuyonShopDetailOfferListBinding((RelativeLayout) rootView, coupenLayout,
          offerCashBack, offerCodicie, offerCodicieF, offerCondition, offerContentLayput,
          offerDescription, offerLayout, scopri);
    }
    // Example: if offer_layout, the eighth lookup, is missing, the first seven views were found,
    // scopri is never checked, and the message names offer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
