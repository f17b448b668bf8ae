/*
 * Binds the generic_button_element layout, a LinearLayout root that wraps one HypeTextView with
 * the id element. inflate creates the view and delegates to bind, which fails with a
 * NullPointerException naming element if that child is absent.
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

public final class GenericButtonElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView element;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after checking
   * that element is non-null.
   */
  private GenericButtonElementBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericButtonElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericButtonElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; false leaves the view detached for
    // the caller to add.
    View root = inflater.inflate(R.layout.generic_button_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericButtonElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.element;
      HypeTextView element = ViewBindings.findChildViewById(rootView, id);
      if (element == null) {
        break missingId;
      }

      // The root is not the element view itself; element is found among its descendants, and the
      // root must be a LinearLayout for this cast to succeed.
      return new GenericButtonElementBinding((LinearLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
