/*
 * Binds the document_list layout: a RelativeLayout root, also published as documentLayout, holding
 * a HypeRow found by the row id. The inflate overloads inflate detached, optionally add the result
 * to a parent, and then call bind. bind casts the root and requires row to be present, throwing
 * with its resource name otherwise.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;

public final class DocumentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout documentLayout;

  @NonNull
  public final HypeRow row;

  private DocumentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout documentLayout, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.documentLayout = documentLayout;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even if row exists. id is still unassigned here, but no break can happen before it is set.
      RelativeLayout documentLayout = (RelativeLayout) rootView;

      id = R.id.row;
      HypeRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      return new DocumentListBinding((RelativeLayout) rootView, documentLayout, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
