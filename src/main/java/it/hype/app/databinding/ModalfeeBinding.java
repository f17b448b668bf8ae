/*
 * Binds the modalfee layout, whose ConstraintLayout root is also exposed as container. Five
 * children are looked up by ID beneath it: two HypeTextViews, an ImageView, a HypeButton and a
 * Toolbar. Both inflate overloads lead to bind. bind throws a NullPointerException naming the
 * first child it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ModalfeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), because bind casts the root and does no
   * lookup for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final HypeButton plus;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final Toolbar toolbarActionbar;

  private ModalfeeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull HypeTextView description, @NonNull ImageView imageView13, @NonNull HypeButton plus,
      @NonNull HypeTextView title, @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.imageView13 = imageView13;
    this.plus = plus;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalfeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params. The inflated root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.modalfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalfeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no lookup and cannot break to the label, so id is first set by the
      // description lookup. A root of the wrong type fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The lookups run in the order description, imageView13, plus, title, toolbar_actionbar.
      // Only the first one that is missing gets reported.
      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.plus;
      HypeButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // toolbar_actionbar maps to the camel-case field toolbarActionbar. It is typed as the
      // androidx Toolbar.
      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      return new ModalfeeBinding((ConstraintLayout) rootView, container, description, imageView13,
          plus, title, toolbarActionbar);
    }
    // For example, a layout without the plus child fails here with a message naming the plus ID,
    // even if title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
