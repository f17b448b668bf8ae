/*
 * Wraps an inflated evrovex_tc_pager tree whose root is a LinearLayout and exposes its
 * HypeTextView named body. Both inflate overloads hand the new root to bind, which finds body,
 * casts the root and builds the binding.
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

/**
 * Binds evrovex_tc_pager. body must exist below rootView or bind throws.
 */
public final class EvrovexTcPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView body;

  private EvrovexTcPagerBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView body) {
    this.rootView = rootView;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvrovexTcPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvrovexTcPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent. Attaching, if asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.evrovex_tc_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvrovexTcPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException
      // follows the successful lookup.
      return new EvrovexTcPagerBinding((LinearLayout) rootView, body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
