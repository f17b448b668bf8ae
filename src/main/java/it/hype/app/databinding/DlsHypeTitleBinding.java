/*
 * Inflates the dls_hype_title content directly into a caller's container and exposes its single
 * HypeTextView. The container itself becomes the binding's root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DlsHypeTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HypeTextView titleHype;

  private DlsHypeTitleBinding(@NonNull View rootView, @NonNull HypeTextView titleHype) {
    this.rootView = rootView;
    this.titleHype = titleHype;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsHypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with a NullPointerException whose message is
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dls_hype_title, parent);
    return bind(parent);
  }

  @NonNull
  public static DlsHypeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.titleHype;
      // Searched below rootView, so bind also works on any container into which this layout was
      // already inflated.
      HypeTextView titleHype = ViewBindings.findChildViewById(rootView, id);
      if (titleHype == null) {
        break missingId;
      }

      return new DlsHypeTitleBinding(rootView, titleHype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
