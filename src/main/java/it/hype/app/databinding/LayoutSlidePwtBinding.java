/*
 * Binds a slide layout with a LinearLayout root that holds a button, a description text, an image
 * and a title text. Both inflate overloads end in bind, which resolves the four children by id and
 * wraps them with the root in an immutable holder. The single-argument inflate inflates without a
 * parent and without attaching.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class LayoutSlidePwtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeButton btnCreatePass;

  @NonNull
  public final HypeTextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView title;

  private LayoutSlidePwtBinding(@NonNull LinearLayout rootView, @NonNull HypeButton btnCreatePass,
      @NonNull HypeTextView desc, @NonNull ImageView image, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.btnCreatePass = btnCreatePass;
    this.desc = desc;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidePwtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidePwtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_slide_pwt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidePwtBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing child in the
    // order btn_create_pass, desc, image, title.
    missingId: {
      id = R.id.btn_create_pass;
      HypeButton btnCreatePass = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePass == null) {
        break missingId;
      }

      id = R.id.desc;
      HypeTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new LayoutSlidePwtBinding((LinearLayout) rootView, btnCreatePass, desc, image, title);
    }
    // Only reached by a break; the exception message ends with the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
