/*
 * Gives typed access to the dialog_what_is_quota layout: a CoordinatorLayout root holding a text
 * body and an app bar. bind resolves both children by id and throws a NullPointerException naming
 * the missing id, so callers never get a partly filled binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class DialogWhatIsQuotaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeAppBar hypeappbar;

  private DialogWhatIsQuotaBinding(@NonNull CoordinatorLayout rootView, @NonNull HypeTextView body,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.body = body;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatIsQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatIsQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root view; with attach set the
    // inflater would return parent instead, which bind cannot use. addView then attaches only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_what_is_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatIsQuotaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      return new DialogWhatIsQuotaBinding((CoordinatorLayout) rootView, body, hypeappbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry,
    // for example ending in id/body when the body view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
