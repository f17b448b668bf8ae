/*
 * Wraps the footer_empty layout, exposing only its ConstraintLayout root. Nothing below the root
 * is bound, so there is no missing-id error path, only the null and cast checks in bind.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FooterEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FooterEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEmptyBinding bind(@NonNull View rootView) {
    // An explicit check, since the annotation does not block a null from Java callers; without it
    // a null root would be cast and stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new FooterEmptyBinding((ConstraintLayout) rootView);
  }
}
