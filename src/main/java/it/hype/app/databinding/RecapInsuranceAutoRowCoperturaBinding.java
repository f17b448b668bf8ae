/*
 * Binds the recap_insurance_auto_row_copertura layout, a LinearLayout row with an image, a title
 * and a separator. As in the plain recap row, containerRow is the root itself rather than a
 * looked-up child, so getRoot and containerRow return the same LinearLayout. bind resolves the
 * other three children in order and throws on the first one missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RecapInsuranceAutoRowCoperturaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerRow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView title;

  private RecapInsuranceAutoRowCoperturaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRow, @NonNull ImageView image, @NonNull View separator,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.containerRow = containerRow;
    this.image = image;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecapInsuranceAutoRowCoperturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecapInsuranceAutoRowCoperturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below; the parent here only shapes layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recap_insurance_auto_row_copertura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecapInsuranceAutoRowCoperturaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not lookup: a root that is not a LinearLayout throws ClassCastException before any
      // child is searched.
      LinearLayout containerRow = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecapInsuranceAutoRowCoperturaBinding((LinearLayout) rootView, containerRow, image,
          separator, title);
    }
    // Example: if image resolves but separator does not, id is R.id.separator and the message
    // names it. title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
