/*
 * Binds money_request_title_layout: a ConstraintLayout root, also exposed as element, holding
 * three HypeTextViews found by ID (link, title, vedi_tutti). inflate parses the layout and may
 * attach it. Both inflate overloads finish in bind, which checks the children in that order and
 * throws on the first one missing.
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

public final class MoneyRequestTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, so element and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final HypeTextView vediTutti;

  private MoneyRequestTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull HypeTextView link, @NonNull HypeTextView title,
      @NonNull HypeTextView vediTutti) {
    this.rootView = rootView;
    this.element = element;
    this.link = link;
    this.title = title;
    this.vediTutti = vediTutti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyRequestTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyRequestTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view as the layout root,
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.money_request_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyRequestTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no lookup and cannot take the break path. A root of the wrong type throws
      // a ClassCastException before any child is checked.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // vedi_tutti maps to the camel-case field vediTutti. It is the last child checked, so it is
      // reported only when link and title were both found.
      id = R.id.vedi_tutti;
      HypeTextView vediTutti = ViewBindings.findChildViewById(rootView, id);
      if (vediTutti == null) {
        break missingId;
      }

      return new MoneyRequestTitleLayoutBinding((ConstraintLayout) rootView, element, link, title,
          vediTutti);
    }
    // For example, a layout lacking only the title child ends here with the title ID resolved to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
