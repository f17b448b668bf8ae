/*
 * Binds the fragment_mmh_profiles layout, a ConstraintLayout, to fields for a button, its panel, a
 * description text, an app bar and a list. Both inflate overloads end in bind, which looks up the
 * five children in a fixed order. bind returns a holder with every field set or throws naming the
 * first view it could not find, and the fields never change afterward.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class FragmentMmhProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * button and buttonPanel are separate lookups, so the layout must have both the button and its
   * container under distinct ids.
   */
  @NonNull
  public final HypeButton button;

  @NonNull
  public final FrameLayout buttonPanel;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMmhProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull FrameLayout buttonPanel,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.button = button;
    this.buttonPanel = buttonPanel;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmhProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmhProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when asked and calls addView on parent, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mmh_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmhProfilesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing view breaks out of the block while id still holds its id. For example, if button,
    // button_panel and description are found but hypeappbar is not, the error names hypeappbar and
    // recycler is never looked up.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_panel;
      FrameLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentMmhProfilesBinding((ConstraintLayout) rootView, button, buttonPanel,
          description, hypeappbar, recycler);
    }
    // Reached only after a break; getResourceName gives the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
