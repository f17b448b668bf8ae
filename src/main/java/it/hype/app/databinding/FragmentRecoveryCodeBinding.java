/*
 * Inflates or wraps the recovery-code layout and holds its root ConstraintLayout plus four
 * required child views as final fields. Both inflate overloads end in bind, and the constructor is
 * private, so bind is the only way an instance is built. bind looks the views up in a fixed order
 * and throws on the first one that is absent, so every field is non-null once an instance exists.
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
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentRecoveryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView wordList;

  private FragmentRecoveryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull HypeTextView description,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView wordList) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.wordList = wordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared with the narrower ConstraintLayout type, so callers can use layout methods on the
    // root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachment is always
    // false here. A true attachToParent is handled just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recovery_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Example: if the description lookup returns null, id still holds R.id.description when the
    // break jumps past the block, so the exception names that entry and the later lookups are
    // never tried.
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.wordList;
      RecyclerView wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRecoveryCodeBinding((ConstraintLayout) rootView, btnProsegui, description,
          hypeappbar, wordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
