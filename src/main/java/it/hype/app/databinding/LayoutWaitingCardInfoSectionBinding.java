/*
 * Binds R.layout.layout_waiting_card_info_section, a ConstraintLayout root with a description text
 * and a title text. Either inflate overload builds the tree and calls bind. bind resolves the
 * description first, then the title, and throws naming the first one it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutWaitingCardInfoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView textViewSectionDescription;

  @NonNull
  public final HypeTextView textViewSectionTitle;

  private LayoutWaitingCardInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView textViewSectionDescription,
      @NonNull HypeTextView textViewSectionTitle) {
    this.rootView = rootView;
    this.textViewSectionDescription = textViewSectionDescription;
    this.textViewSectionTitle = textViewSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitingCardInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitingCardInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater returns the layout's own root rather than the
    // parent. That root is what bind expects, and attaching happens separately through addView.
    View root = inflater.inflate(R.layout.layout_waiting_card_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitingCardInfoSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookup order decides the error: a layout missing both texts reports
      // text_view_section_description, because that lookup runs first.
      id = R.id.text_view_section_description;
      HypeTextView textViewSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionDescription == null) {
        break missingId;
      }

      id = R.id.text_view_section_title;
      HypeTextView textViewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both children were already found.
      return new LayoutWaitingCardInfoSectionBinding((ConstraintLayout) rootView,
          textViewSectionDescription, textViewSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
