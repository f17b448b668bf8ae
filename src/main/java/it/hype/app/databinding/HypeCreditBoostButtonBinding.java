/*
 * Binds the hype_credit_boost_button layout, whose LinearLayoutCompat root doubles as the cbbutton
 * field, and resolves the icon and title children by id. inflate produces the tree and always ends
 * in bind, which stops at the first missing child and reports its resource name in a
 * NullPointerException.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class HypeCreditBoostButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind assigns the root to both, so the button container needs
   * no separate lookup.
   */
  @NonNull
  public final LinearLayoutCompat cbbutton;

  @NonNull
  public final ImageView creditBoostIcon;

  @NonNull
  public final HypeTextView creditBoostTitle;

  private HypeCreditBoostButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cbbutton, @NonNull ImageView creditBoostIcon,
      @NonNull HypeTextView creditBoostTitle) {
    this.rootView = rootView;
    this.cbbutton = cbbutton;
    this.creditBoostIcon = creditBoostIcon;
    this.creditBoostTitle = creditBoostTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HypeCreditBoostButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HypeCreditBoostButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind receive the button root itself; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.hype_credit_boost_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HypeCreditBoostButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before id is set. No break can happen on this line, which keeps id assigned on every path
      // to the message.
      LinearLayoutCompat cbbutton = (LinearLayoutCompat) rootView;

      id = R.id.creditBoostIcon;
      ImageView creditBoostIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditBoostIcon == null) {
        break missingId;
      }

      id = R.id.creditBoostTitle;
      HypeTextView creditBoostTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditBoostTitle == null) {
        break missingId;
      }

      return new HypeCreditBoostButtonBinding((LinearLayoutCompat) rootView, cbbutton,
          creditBoostIcon, creditBoostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
