/*
 * Binds the fragment_add_card layout's nine views to typed fields, one of them a nested binding
 * for an included divider layout. inflate creates the tree without attaching it, optionally adds
 * it to the parent, and passes the root to bind. bind resolves every id in declaration order,
 * stopping at the first one absent from the tree, and only builds the object once all are found.
 * The root is exposed through getRoot, typed as a ConstraintLayout.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.viewbinding.HypeTextInput;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeButton;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnhancedSwitch cardSwitch;

  /**
   * Wraps the included divider layout in its own binding instead of exposing the view directly.
   */
  @NonNull
  public final SimpleDividerBinding divider;

  @NonNull
  public final LinearLayout firstBox;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton walletAddCardSubmit;

  @NonNull
  public final HypeTextInput walletCardAlias;

  @NonNull
  public final HypeTextInput walletCardCvv;

  @NonNull
  public final HypeTextInput walletCardDate;

  @NonNull
  public final HypeTextInput walletCardNumber;

  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnhancedSwitch cardSwitch, @NonNull SimpleDividerBinding divider,
      @NonNull LinearLayout firstBox, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeButton walletAddCardSubmit, @NonNull HypeTextInput walletCardAlias,
      @NonNull HypeTextInput walletCardCvv, @NonNull HypeTextInput walletCardDate,
      @NonNull HypeTextInput walletCardNumber) {
    this.rootView = rootView;
    this.cardSwitch = cardSwitch;
    this.divider = divider;
    this.firstBox = firstBox;
    this.hypeappbar = hypeappbar;
    this.walletAddCardSubmit = walletAddCardSubmit;
    this.walletCardAlias = walletCardAlias;
    this.walletCardCvv = walletCardCvv;
    this.walletCardDate = walletCardDate;
    this.walletCardNumber = walletCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the inflated root gets no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching, when requested, is done by
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures: every missing view breaks out of it with
    // id already set, and only a fully successful run reaches the return inside it.
    missingId: {
      id = R.id.card_switch;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but a different class raises ClassCastException instead of the
      // missing-id error.
      EnhancedSwitch cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is bound right after its own check, so a view missing inside the divider is
      // reported before a missing first_box or any later id.
      SimpleDividerBinding binding_divider = SimpleDividerBinding.bind(divider);

      id = R.id.first_box;
      LinearLayout firstBox = ViewBindings.findChildViewById(rootView, id);
      if (firstBox == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.wallet_add_card_submit;
      HypeButton walletAddCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (walletAddCardSubmit == null) {
        break missingId;
      }

      id = R.id.wallet_card_alias;
      HypeTextInput walletCardAlias = ViewBindings.findChildViewById(rootView, id);
      if (walletCardAlias == null) {
        break missingId;
      }

      id = R.id.wallet_card_cvv;
      HypeTextInput walletCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (walletCardCvv == null) {
        break missingId;
      }

      id = R.id.wallet_card_date;
      HypeTextInput walletCardDate = ViewBindings.findChildViewById(rootView, id);
      if (walletCardDate == null) {
        break missingId;
      }

      id = R.id.wallet_card_number;
      HypeTextInput walletCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (walletCardNumber == null) {
        break missingId;
      }

      // Cast to the root type happens only here, after all nine lookups succeed; a root of another
      // class fails at this point with ClassCastException.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, cardSwitch, binding_divider,
          firstBox, hypeappbar, walletAddCardSubmit, walletCardAlias, walletCardCvv, walletCardDate,
          walletCardNumber);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so a missing
    // wallet_card_cvv yields a message ending in id/wallet_card_cvv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
