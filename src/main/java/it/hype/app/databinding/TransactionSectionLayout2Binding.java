/*
 * Binds the transaction_section_layout2 layout, a LinearLayout root with one required
 * title_section child. inflate builds the tree and passes its root to bind. bind looks the child
 * up by ID and wraps both in an immutable holder, throwing if the child is absent.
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

public final class TransactionSectionLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView titleSection;

  private TransactionSectionLayout2Binding(@NonNull LinearLayout rootView,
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
  public static TransactionSectionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionSectionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.transaction_section_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSectionLayout2Binding bind(@NonNull View rootView) {
    // Look up the required child; report it if it is missing.
    int id;
    // With a single lookup, a break always leaves id at title_section, so the message ends in
    // id/title_section.
    missingId: {
      id = R.id.title_section;
      HypeTextView titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise ClassCastException is thrown.
      return new TransactionSectionLayout2Binding((LinearLayout) rootView, titleSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
