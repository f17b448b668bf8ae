/*
 * Binds the fragment_facsimile layout, whose two required children are the facsimileImage
 * ImageView and a HypeAppBar under a ConstraintLayout root. The inflate overloads build the tree
 * and call bind, which finds both children or throws, naming the missing one.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class FragmentFacsimileBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facsimileImage;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentFacsimileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facsimileImage, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.facsimileImage = facsimileImage;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacsimileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacsimileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_facsimile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacsimileBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error below.
    int id;
    missingId: {
      id = R.id.facsimileImage;
      ImageView facsimileImage = ViewBindings.findChildViewById(rootView, id);
      if (facsimileImage == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentFacsimileBinding((ConstraintLayout) rootView, facsimileImage, hypeappbar);
    }
    // If facsimileImage is absent, hypeappbar is never searched and the message names
    // facsimileImage's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
