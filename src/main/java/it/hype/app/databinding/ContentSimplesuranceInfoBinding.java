/*
 * Binds content_simplesurance_info and exposes only its LinearLayout root, with no child views.
 * inflate builds the tree and bind wraps it. bind does no ID lookup, so it fails in only two
 * cases: a null root, reported with the message "rootView", or a root that is not a LinearLayout,
 * which throws ClassCastException at the cast.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class ContentSimplesuranceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentSimplesuranceInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSimplesuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSimplesuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when requested, happens through
    // addView.
    View root = inflater.inflate(R.layout.content_simplesurance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSimplesuranceInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSimplesuranceInfoBinding((LinearLayout) rootView);
  }
}
