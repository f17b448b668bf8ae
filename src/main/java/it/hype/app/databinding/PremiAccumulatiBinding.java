/*
 * Binds the premi_accumulati screen, a ConstraintLayout root with an app bar and two text views,
 * to typed final fields. Either inflate overload builds the tree and passes its root to bind, or a
 * caller binds an existing root directly. bind checks all three IDs before it constructs the
 * binding.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class PremiAccumulatiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeTextView regolamento;

  @NonNull
  public final HypeTextView textView;

  private PremiAccumulatiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeAppBar, @NonNull HypeTextView regolamento,
      @NonNull HypeTextView textView) {
    this.rootView = rootView;
    this.hypeAppBar = hypeAppBar;
    this.regolamento = regolamento;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiAccumulatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiAccumulatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premi_accumulati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiAccumulatiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = (HypeAppBar) rootView.findViewById(id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.regolamento;
      HypeTextView regolamento = (HypeTextView) rootView.findViewById(id);
      if (regolamento == null) {
        break missingId;
      }

      id = R.id.textView;
      HypeTextView textView = (HypeTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups, so a missing child is reported ahead
      // of a wrong root type.
      return new PremiAccumulatiBinding((ConstraintLayout) rootView, hypeAppBar, regolamento,
          textView);
    }
    // getResourceName yields the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
