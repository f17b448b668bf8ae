/*
 * Binds recovery_words_row: a ConstraintLayout root, also exposed as element, holding an index
 * text and a word text. bind resolves the two children in order and either returns a full binding
 * or throws, naming the absent id.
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

public final class RecoveryWordsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; the two fields are aliases.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeTextView index;

  @NonNull
  public final HypeTextView word;

  private RecoveryWordsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull HypeTextView index, @NonNull HypeTextView word) {
    this.rootView = rootView;
    this.element = element;
    this.index = index;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryWordsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches when asked; parent must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static RecoveryWordsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recovery_words_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before any lookup, so a root of another type fails with ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static RecoveryWordsRowBinding bind(@NonNull View rootView) {
    // The root view doubles as the "element" view.
    ConstraintLayout element = (ConstraintLayout) rootView;

    int id;
    // If index is found and word is not, id holds R.id.word when the break lands, so the message
    // names word.
    missingId: {
      id = R.id.index;
      HypeTextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.word;
      HypeTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new RecoveryWordsRowBinding((ConstraintLayout) rootView, element, index, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
