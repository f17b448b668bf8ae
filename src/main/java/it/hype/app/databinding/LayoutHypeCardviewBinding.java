/*
 * Wraps the views of the layout_hype_cardview layout, whose root is a CardView, in one object
 * whose final fields point at them. Either inflate overload builds the view tree and passes it to
 * bind, or a caller hands an already inflated tree straight to bind. bind looks up every child by
 * ID and either returns a fully populated instance or throws. The row child is not kept as a raw
 * view but wrapped in its own InsuranceRowBinding, so its inner views are reached through that
 * nested object.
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

public final class LayoutHypeCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HypeTextView button;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout cardHeader;

  /**
   * Same object as rootView: bind casts the root instead of searching for a card_layout child.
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
  public final ImageView faq;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final InsuranceRowBinding row;

  @NonNull
  public final View separator;

  private LayoutHypeCardviewBinding(@NonNull CardView rootView, @NonNull HypeTextView button,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout cardHeader,
      @NonNull CardView cardLayout, @NonNull ViewStub cardStub, @NonNull HypeTextView cardTitle,
      @NonNull CheckBox check, @NonNull ImageView faq, @NonNull ImageView logo,
      @NonNull InsuranceRowBinding row, @NonNull View separator) {
    this.rootView = rootView;
    this.button = button;
    this.cardContainer = cardContainer;
    this.cardHeader = cardHeader;
    this.cardLayout = cardLayout;
    this.cardStub = cardStub;
    this.cardTitle = cardTitle;
    this.check = check;
    this.faq = faq;
    this.logo = logo;
    this.row = row;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent layout params to apply to the root, and
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards; the parent is still passed so
    // the root gets layout params from it. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_hype_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCardviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first absent view. For example, with button, card_container and card_header
    // present but card_stub absent, id is R.id.card_stub, the later children are never searched,
    // and the message names card_stub.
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

      // Cast, not looked up, so a root that is not a CardView ends in ClassCastException instead
      // of the missing-view error.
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

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      // The row view is bound to its own binding only after the null check, so that nested bind
      // always receives a non-null view.
      InsuranceRowBinding binding_row = InsuranceRowBinding.bind(row);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new LayoutHypeCardviewBinding((CardView) rootView, button, cardContainer, cardHeader,
          cardLayout, cardStub, cardTitle, check, faq, logo, binding_row, separator);
    }
    // getResourceName turns the failed ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
