/*
 * Binds the small links layout: a ConstraintLayout root and one text view with the link id. The
 * one-argument inflate passes no parent and no attachment. Both inflate overloads go through bind,
 * which either returns the holder or throws an exception naming the missing id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class LayoutSuperCashbackLinksSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView link;

  private LayoutSuperCashbackLinksSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView link) {
    this.rootView = rootView;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperCashbackLinksSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperCashbackLinksSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added to parent here, which
    // then must not be null.
    View root = inflater.inflate(R.layout.layout_super_cashback_links_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperCashbackLinksSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // link is the only required child, so a break leaves id set to its id.
      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      return new LayoutSuperCashbackLinksSmallBinding((ConstraintLayout) rootView, link);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
