/*
 * Gives typed access to the two views of the fragment_debug layout: a NestedScrollView with id
 * scroll and a HypeTextView with id textHtml. inflate builds the tree, optionally attaches it, and
 * hands the root to bind. bind looks up scroll first, then textHtml, and throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding with final
 * fields.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HypeTextView textHtml;

  private FragmentDebugBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scroll,
      @NonNull HypeTextView textHtml) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.textHtml = textHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. Attaching happens just below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textHtml;
      HypeTextView textHtml = ViewBindings.findChildViewById(rootView, id);
      if (textHtml == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even when both children exist.
      return new FragmentDebugBinding((ConstraintLayout) rootView, scroll, textHtml);
    }
    // id holds the failed lookup: textHtml only if scroll was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
