/*
 * Binds the incassa_limit_row layout: a ConstraintLayout root with two text views and a separator,
 * each found by id. inflate builds the tree and hands its root to bind. bind stops at the first
 * missing id among importo_commissione, separator and title_commissione, in that order, and
 * reports it by name in a NullPointerException.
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

public final class IncassaLimitRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView importoCommissione;

  /**
   * Declared as View, so the lookup accepts any view type under R.id.separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView titleCommissione;

  private IncassaLimitRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView importoCommissione, @NonNull View separator,
      @NonNull HypeTextView titleCommissione) {
    this.rootView = rootView;
    this.importoCommissione = importoCommissione;
    this.separator = separator;
    this.titleCommissione = titleCommissione;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncassaLimitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncassaLimitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets bind see the row's own root; attaching afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.incassa_limit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncassaLimitRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup, so if importo_commissione is absent, the message below
      // names it and the later ids are never checked.
      id = R.id.importo_commissione;
      HypeTextView importoCommissione = ViewBindings.findChildViewById(rootView, id);
      if (importoCommissione == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_commissione;
      HypeTextView titleCommissione = ViewBindings.findChildViewById(rootView, id);
      if (titleCommissione == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all three children are
      // found.
      return new IncassaLimitRowBinding((ConstraintLayout) rootView, importoCommissione, separator,
          titleCommissione);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
