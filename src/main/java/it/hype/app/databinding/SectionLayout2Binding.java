/*
 * Binds the section_layout2 layout, a LinearLayout holding one text view with id title_section.
 * inflate passes the inflated root to bind, which throws a NullPointerException naming
 * title_section if it is missing.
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

public final class SectionLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView titleSection;

  private SectionLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView titleSection) {
    this.rootView = rootView;
    this.titleSection = titleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind receives the layout root, not parent. Attaching happens
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.section_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLayout2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.title_section;
      HypeTextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // The check is only by root type and child id, and SectionLayoutBinding checks the same
      // title_section id on a LinearLayout, so either class can bind the other's inflated view.
      return new SectionLayout2Binding((LinearLayout) rootView, titleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
