/*
 * Binds the layout_hype_cardview_type_guide layout, whose root is a CardView, to a body text, a
 * title, a checkbox and a container. inflate delegates to bind, which searches for each child in
 * order and either returns the populated object or throws, naming the first ID it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutHypeCardviewTypeGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Same object as rootView, cast in bind rather than found by ID.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final HypeTextView cardTitle;

  @NonNull
  public final CheckBox check;

  private LayoutHypeCardviewTypeGuideBinding(@NonNull CardView rootView,
      @NonNull HypeTextView body, @NonNull ConstraintLayout cardContainer,
      @NonNull CardView cardLayout, @NonNull HypeTextView cardTitle, @NonNull CheckBox check) {
    this.rootView = rootView;
    this.body = body;
    this.cardContainer = cardContainer;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.check = check;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHypeCardviewTypeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHypeCardviewTypeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to the inflater is always false; attachment happens through addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_hype_cardview_type_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHypeCardviewTypeGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so a break leaves the absent one for the
    // message; if body is absent, nothing else is searched.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException instead of the missing-view error.
      CardView cardLayout = (CardView) rootView;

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

      return new LayoutHypeCardviewTypeGuideBinding((CardView) rootView, body, cardContainer,
          cardLayout, cardTitle, check);
    }
    // Reached only after a break; the message carries the resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
