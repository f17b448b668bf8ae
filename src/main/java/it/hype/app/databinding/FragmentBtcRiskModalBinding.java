/*
 * Gives typed access to the views of the fragment_btc_risk_modal layout: an app bar, several
 * HypeTextView texts and a footer, inside a LinearLayout root. Either inflate method builds the
 * view tree and hands its root to bind. bind looks up each required child by ID and calls the
 * private constructor only after all are found, so every field of a returned object is non-null.
 * bind can also be used alone on a tree inflated elsewhere, and the object only holds final
 * references without changing any view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentBtcRiskModalBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; slidePane refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTextView description2;

  @NonNull
  public final HypeTextView description3;

  @NonNull
  public final HypeTextView description4;

  @NonNull
  public final HypeTextView footerWithLink;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Filled without a child lookup: bind casts the root itself into this field, so slidePane and
   * getRoot() are one view.
   */
  @NonNull
  public final LinearLayout slidePane;

  @NonNull
  public final HypeTextView textView17;

  @NonNull
  public final HypeTextView textView18;

  @NonNull
  public final HypeTextView textView19;

  @NonNull
  public final HypeTextView textView20;

  /**
   * Private so that bind is the only caller; it stores the references unchecked, relying on bind
   * having rejected nulls.
   */
  private FragmentBtcRiskModalBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeTextView description2,
      @NonNull HypeTextView description3, @NonNull HypeTextView description4,
      @NonNull HypeTextView footerWithLink, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayout slidePane, @NonNull HypeTextView textView17,
      @NonNull HypeTextView textView18, @NonNull HypeTextView textView19,
      @NonNull HypeTextView textView20) {
    this.rootView = rootView;
    this.description = description;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.footerWithLink = footerWithLink;
    this.hypeappbar = hypeappbar;
    this.slidePane = slidePane;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBtcRiskModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtcRiskModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so parent only supplies
    // layout parameters and the explicit addView below does the attaching; with attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_btc_risk_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtcRiskModalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID set.
    int id;
    // Lookups run in field order and stop at the first absent ID; if description and description2
    // exist but description3 does not, id still holds R.id.description3 when the block is left and
    // the later IDs are never searched.
    missingId: {
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      HypeTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      HypeTextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.description4;
      HypeTextView description4 = ViewBindings.findChildViewById(rootView, id);
      if (description4 == null) {
        break missingId;
      }

      id = R.id.footerWithLink;
      HypeTextView footerWithLink = ViewBindings.findChildViewById(rootView, id);
      if (footerWithLink == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is not changed here; a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      LinearLayout slidePane = (LinearLayout) rootView;

      id = R.id.textView17;
      HypeTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      HypeTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      HypeTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      HypeTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      return new FragmentBtcRiskModalBinding((LinearLayout) rootView, description, description2,
          description3, description4, footerWithLink, hypeappbar, slidePane, textView17, textView18,
          textView19, textView20);
    }
    // Turns the numeric ID into its resource name, for the case above of the form
    // <package>:id/description3, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
