/*
 * Binds the movimenti_data layout, a LinearLayout root with one HypeTextView called titolo.
 * Callers get an instance from inflate, which builds the layout and delegates to bind, or from
 * bind on an existing view; either way titolo is non-null in any instance returned.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class MovimentiDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView titolo;

  private MovimentiDataBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView titolo) {
    this.rootView = rootView;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovimentiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovimentiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below so that the view handed to bind is the LinearLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.movimenti_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovimentiDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.titolo;
      HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root throws ClassCastException here.
      return new MovimentiDataBinding((LinearLayout) rootView, titolo);
    }
    // Only titolo is looked up, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
