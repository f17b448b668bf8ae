/*
 * Binds the fragment_third_part layout: two HypeTextViews, title and subtitle, and the
 * RecyclerView held in third. Callers inflate through either inflate method or hand an existing
 * root to bind, and every path ends in bind. bind resolves the three children in the order
 * subtitle, third, title and returns a binding only when all exist, so the public fields are never
 * null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentThirdPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final RecyclerView third;

  @NonNull
  public final HypeTextView title;

  private FragmentThirdPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView subtitle, @NonNull RecyclerView third, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.third = third;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced off returns the layout root for bind while still
    // using parent for layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.subtitle;
      // The lookup result is cast to the declared field type on assignment, so a view with this id
      // but a different class raises ClassCastException.
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.third;
      RecyclerView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A wrong root class
      // therefore surfaces after any missing-view error.
      return new FragmentThirdPartBinding((ConstraintLayout) rootView, subtitle, third, title);
    }
    // Example: with subtitle present and third absent, id holds R.id.third, so the exception names
    // third and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
