/*
 * Gives typed access to the views of the fragment_average_balance layout: a chip group, an app
 * bar, a view pager, a main data container and a set of empty-state views. The inflate overloads
 * create the layout and hand its root to bind, while bind also serves callers that inflated the
 * view themselves. bind resolves eight required children one after another and passes them to the
 * private constructor, which fills final fields, so every field of a returned instance refers to a
 * view that was found. An absent child makes bind throw a NullPointerException carrying that
 * child's resource name instead of returning.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentAverageBalanceBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the view it receives to
   * CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView giacenzaEmptyImage;

  @NonNull
  public final NestedScrollView giacenzaEmptyState;

  @NonNull
  public final HypeTextView giacenzaEmptyTextDescription;

  @NonNull
  public final HypeTextView giacenzaEmptyTextTitle;

  @NonNull
  public final HypeAppBar giacenzaHypeappbar;

  @NonNull
  public final LinearLayout giacenzaMainDataContainer;

  @NonNull
  public final ViewPager2 giacenzaViewpager;

  private FragmentAverageBalanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ImageView giacenzaEmptyImage,
      @NonNull NestedScrollView giacenzaEmptyState,
      @NonNull HypeTextView giacenzaEmptyTextDescription,
      @NonNull HypeTextView giacenzaEmptyTextTitle, @NonNull HypeAppBar giacenzaHypeappbar,
      @NonNull LinearLayout giacenzaMainDataContainer, @NonNull ViewPager2 giacenzaViewpager) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.giacenzaEmptyImage = giacenzaEmptyImage;
    this.giacenzaEmptyState = giacenzaEmptyState;
    this.giacenzaEmptyTextDescription = giacenzaEmptyTextDescription;
    this.giacenzaEmptyTextTitle = giacenzaEmptyTextTitle;
    this.giacenzaHypeappbar = giacenzaHypeappbar;
    this.giacenzaMainDataContainer = giacenzaMainDataContainer;
    this.giacenzaViewpager = giacenzaViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAverageBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching, leaving the caller to
    // add the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAverageBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step even when a parent is given, so parent only provides
    // layout params; the manual addView below depends on parent being non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_average_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAverageBalanceBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still set.
    int id;
    // The eight lookups are tried in the order the fields are declared; for example, if chip_group
    // and giacenza_empty_image are found but giacenza_empty_state is not, the third check breaks
    // out with id set to R.id.giacenza_empty_state.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.giacenza_empty_image;
      ImageView giacenzaEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaEmptyImage == null) {
        break missingId;
      }

      id = R.id.giacenza_empty_state;
      NestedScrollView giacenzaEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaEmptyState == null) {
        break missingId;
      }

      id = R.id.giacenza_empty_text_description;
      HypeTextView giacenzaEmptyTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaEmptyTextDescription == null) {
        break missingId;
      }

      id = R.id.giacenza_empty_text_title;
      HypeTextView giacenzaEmptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaEmptyTextTitle == null) {
        break missingId;
      }

      id = R.id.giacenza_hypeappbar;
      HypeAppBar giacenzaHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaHypeappbar == null) {
        break missingId;
      }

      id = R.id.giacenza_main_data_container;
      LinearLayout giacenzaMainDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaMainDataContainer == null) {
        break missingId;
      }

      id = R.id.giacenza_viewpager;
      ViewPager2 giacenzaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giacenzaViewpager == null) {
        break missingId;
      }

      // Only reached once all eight lookups have returned a view; the cast requires the layout
      // root to be a CoordinatorLayout, and another root type fails with a ClassCastException.
      return new FragmentAverageBalanceBinding((CoordinatorLayout) rootView, chipGroup,
          giacenzaEmptyImage, giacenzaEmptyState, giacenzaEmptyTextDescription,
          giacenzaEmptyTextTitle, giacenzaHypeappbar, giacenzaMainDataContainer,
          giacenzaViewpager);
    }
    // The int id from the failed lookup is converted to its resource name so the exception says
    // which view was missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
