/*
 * Binds the layout_hype_cardview_new layout, rooted in a CardView, to final fields that are filled
 * once by bind and never reassigned. inflate builds the tree and hands it to bind, which looks up
 * each required child in a fixed order and throws on the first one it cannot find. The totale
 * child is wrapped in an InsuranceRow2Binding, so its own views are reached through that nested
 * binding instead of through this class.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeCardviewNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HypeTextView button;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout cardHeader;

  /**
   * Same object as rootView; bind casts the root instead of looking for a card_layout child.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ViewStub cardStub;

  @NonNull
  public final HypeTextView cardTitle;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View separator;

  /**
   * Nested binding built from the totale view, rather than the view itself.
   */
  @NonNull
  public final InsuranceRow2Binding totale;

  private LayoutHypeCardviewNewBinding(@NonNull CardView rootView, @NonNull HypeTextView button,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout cardHeader,
      @NonNull CardView cardLayout, @NonNull ViewStub cardStub, @NonNull HypeTextView cardTitle,
      @NonNull CheckBox check, @NonNull ImageView logo, @NonNull View separator,
      @NonNull InsuranceRow2Binding totale) {
    this.rootView = rootView;
    this.button = button;
    this.cardContainer = cardContainer;
    this.cardHeader = cardHeader;
    this.cardLayout = cardLayout;
    this.cardStub = cardStub;
    this.cardTitle = cardTitle;
    this.check = check;
    this.logo = logo;
    this.separator = separator;
    this.totale = totale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeCardviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCardviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand, which throws if
    // the parent is null.
    View root = inflater.inflate(R.layout.layout_hype_cardview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCardviewNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the ID that was not found. Checks
    // run in a fixed order starting at button, so when several children are absent, the first one
    // in this order is the one reported.
    missingId: {
      id = R.id.button;
      HypeTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_header;
      ConstraintLayout cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException rather than the
      // missing-view error.
      CardView cardLayout = (CardView) rootView;

      id = R.id.card_stub;
      ViewStub cardStub = ViewBindings.findChildViewById(rootView, id);
      if (cardStub == null) {
        break missingId;
      }

      id = R.id.card_title;
      HypeTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.totale;
      View totale = ViewBindings.findChildViewById(rootView, id);
      if (totale == null) {
        break missingId;
      }
      // Only reached once totale is known to be non-null.
      InsuranceRow2Binding binding_totale = InsuranceRow2Binding.bind(totale);

      return new LayoutHypeCardviewNewBinding((CardView) rootView, button, cardContainer,
          cardHeader, cardLayout, cardStub, cardTitle, check, logo, separator, binding_totale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
