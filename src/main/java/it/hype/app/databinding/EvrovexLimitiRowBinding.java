/*
 * Inflates or binds the evrovex_limiti_row layout and keeps the root together with three child
 * views. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent only when asked, and then call bind. bind looks up description, progressBar and separator
 * in that order and stops at the first one not found. It then throws a NullPointerException that
 * names that view's resource; when all three are found, it casts the root to LinearLayout and
 * builds the instance.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Binds the evrovex_limiti_row layout. Its description, progressBar and separator must all exist
 * under a LinearLayout root.
 */
public final class EvrovexLimitiRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field is typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View separator;

  private EvrovexLimitiRowBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView description,
      @NonNull ProgressBar progressBar, @NonNull View separator) {
    this.rootView = rootView;
    this.description = description;
    this.progressBar = progressBar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexLimitiRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexLimitiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the row root. A non-null parent only supplies
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.evrovex_limiti_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexLimitiRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the throw below can name the view that was not found.
    int id;
    // Lookups stop at the first null. For example, if progressBar and separator are both absent,
    // the message names progressBar.
    missingId: {
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and throws ClassCastException for
      // a non-LinearLayout root.
      return new EvrovexLimitiRowBinding((LinearLayout) rootView, description, progressBar,
          separator);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
