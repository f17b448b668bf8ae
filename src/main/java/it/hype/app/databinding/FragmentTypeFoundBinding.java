/*
 * Wraps the views of the fragment_type_found layout in one object with a typed field per required
 * child. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id and calls the private constructor only after every lookup succeeds, so an instance
 * never holds a null field. bind casts the root to ConstraintLayout, and getRoot returns that same
 * object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentTypeFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewBanner;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView subtitle;

  private FragmentTypeFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewBanner, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list, @NonNull ImageView logo, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.composeViewBanner = composeViewBanner;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.logo = logo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false builds the root without layout params from any container and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens in the
    // explicit addView below. So attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_type_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the first id that was not
    // found. Checks run top to bottom, so if both list and logo are absent the error names list.
    missingId: {
      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new FragmentTypeFoundBinding((ConstraintLayout) rootView, composeViewBanner,
          hypeappbar, list, logo, subtitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
