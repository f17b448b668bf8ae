/*
 * Exposes two switches and a text view from the fragment_terms_and_conditions layout, rooted in a
 * LinearLayout. inflate builds the tree and passes it to bind. bind finds each of the three views,
 * throws naming the first absent id, and otherwise builds the binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeTextView;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gotTec1 and gotTec2 are distinct switches; each needs its own id in the layout.
   */
  @NonNull
  public final EnhancedSwitch gotTec1;

  @NonNull
  public final EnhancedSwitch gotTec2;

  @NonNull
  public final HypeTextView tec2;

  private FragmentTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedSwitch gotTec1, @NonNull EnhancedSwitch gotTec2,
      @NonNull HypeTextView tec2) {
    this.rootView = rootView;
    this.gotTec1 = gotTec1;
    this.gotTec2 = gotTec2;
    this.tec2 = tec2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.got_tec1;
      // A view with this id but not of this switch type fails with ClassCastException here instead
      // of returning null.
      EnhancedSwitch gotTec1 = rootView.findViewById(id);
      if (gotTec1 == null) {
        break missingId;
      }

      id = R.id.got_tec2;
      EnhancedSwitch gotTec2 = rootView.findViewById(id);
      if (gotTec2 == null) {
        break missingId;
      }

      id = R.id.tec2;
      HypeTextView tec2 = rootView.findViewById(id);
      if (tec2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentTermsAndConditionsBinding((LinearLayout) rootView, gotTec1, gotTec2, tec2);
    }
    // id holds the id that was missing; if both switches are found and tec2 is not, the message
    // names tec2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
