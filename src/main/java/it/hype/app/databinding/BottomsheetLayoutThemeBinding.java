/*
 * Exposes the views of the bottomsheet_layout_theme layout: three groups made of a
 * LinearLayoutCompat, a CheckBox and a HypeTextView for dark, light and system, plus
 * hypeTextView13 and imageView5, all under a ConstraintLayout root. inflate produces the tree and
 * hands it to bind. bind fetches all eleven children by id in declaration order and builds the
 * binding only when none is absent. The first null lookup aborts the rest and raises a
 * NullPointerException with that view's resource name. The binding holds no state beyond these
 * final view references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

/**
 * Eleven public child fields plus the private root, each assigned exactly once in the constructor.
 */
public final class BottomsheetLayoutThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CheckBox fields are independent views; nothing in this class links their checked
   * states, so any exclusivity between dark, light and system has to be kept by the caller.
   */
  @NonNull
  public final CheckBox checkDark;

  @NonNull
  public final CheckBox checkLight;

  @NonNull
  public final CheckBox checkSystem;

  @NonNull
  public final LinearLayoutCompat darkLayout;

  @NonNull
  public final HypeTextView hypeTextView13;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayoutCompat lightLayout;

  @NonNull
  public final LinearLayoutCompat systemLayout;

  @NonNull
  public final HypeTextView textDark;

  @NonNull
  public final HypeTextView textLight;

  @NonNull
  public final HypeTextView textSystem;

  /**
   * Private, so the only way to get an instance is through bind after every child has been found.
   */
  private BottomsheetLayoutThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkDark, @NonNull CheckBox checkLight, @NonNull CheckBox checkSystem,
      @NonNull LinearLayoutCompat darkLayout, @NonNull HypeTextView hypeTextView13,
      @NonNull ImageView imageView5, @NonNull LinearLayoutCompat lightLayout,
      @NonNull LinearLayoutCompat systemLayout, @NonNull HypeTextView textDark,
      @NonNull HypeTextView textLight, @NonNull HypeTextView textSystem) {
    this.rootView = rootView;
    this.checkDark = checkDark;
    this.checkLight = checkLight;
    this.checkSystem = checkSystem;
    this.darkLayout = darkLayout;
    this.hypeTextView13 = hypeTextView13;
    this.imageView5 = imageView5;
    this.lightLayout = lightLayout;
    this.systemLayout = systemLayout;
    this.textDark = textDark;
    this.textLight = textLight;
    this.textSystem = textSystem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLayoutThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLayoutThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached by the inflater; the manual
    // addView below handles attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_layout_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLayoutThemeBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after any break it identifies the view that
    // failed.
    int id;
    missingId: {
      // Checked first; the order of the blocks below decides which id is reported. If, for
      // example, darkLayout and textSystem were both absent, the fourth lookup fails first and
      // darkLayout is named.
      id = R.id.checkDark;
      CheckBox checkDark = ViewBindings.findChildViewById(rootView, id);
      if (checkDark == null) {
        break missingId;
      }

      id = R.id.checkLight;
      CheckBox checkLight = ViewBindings.findChildViewById(rootView, id);
      if (checkLight == null) {
        break missingId;
      }

      id = R.id.checkSystem;
      CheckBox checkSystem = ViewBindings.findChildViewById(rootView, id);
      if (checkSystem == null) {
        break missingId;
      }

      id = R.id.darkLayout;
      LinearLayoutCompat darkLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkLayout == null) {
        break missingId;
      }

      // hypeTextView13 and imageView5 are required like the others; a layout without either cannot
      // be bound.
      id = R.id.hypeTextView13;
      HypeTextView hypeTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView13 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lightLayout;
      LinearLayoutCompat lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.systemLayout;
      LinearLayoutCompat systemLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLayout == null) {
        break missingId;
      }

      id = R.id.textDark;
      HypeTextView textDark = ViewBindings.findChildViewById(rootView, id);
      if (textDark == null) {
        break missingId;
      }

      id = R.id.textLight;
      HypeTextView textLight = ViewBindings.findChildViewById(rootView, id);
      if (textLight == null) {
        break missingId;
      }

      id = R.id.textSystem;
      HypeTextView textSystem = ViewBindings.findChildViewById(rootView, id);
      if (textSystem == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new BottomsheetLayoutThemeBinding((ConstraintLayout) rootView, checkDark, checkLight,
          checkSystem, darkLayout, hypeTextView13, imageView5, lightLayout, systemLayout, textDark,
          textLight, textSystem);
    }
    // Builds a name like package:id/darkLayout from the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
