/*
 * Binds the switcho_card layout, a CardView root holding a description text and an icon. inflate
 * creates the tree and defers to bind, which finds the two children by ID and reuses the root as
 * the switchoCard field. A missing child ends in an exception naming its resource ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class SwitchoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView switchoCard;

  private SwitchoCardBinding(@NonNull CardView rootView, @NonNull HypeTextView description,
      @NonNull ImageView icon, @NonNull CardView switchoCard) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.switchoCard = switchoCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.switcho_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchoCardBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. With both
    // children absent, description is reported.
    missingId: {
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // switchoCard is the root itself rather than a looked-up child, so it cannot be missing. It
      // and getRoot return the same CardView.
      CardView switchoCard = (CardView) rootView;

      return new SwitchoCardBinding((CardView) rootView, description, icon, switchoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
