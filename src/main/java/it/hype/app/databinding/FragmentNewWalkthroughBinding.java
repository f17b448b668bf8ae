/*
 * Gives direct access to the five views of fragment_new_walkthrough: a RelativeLayout, a
 * SegmentedProgressBar, a HypeTextView title, a Toolbar and a ViewPager2, plus the
 * ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves every view by id before constructing, so callers never see a binding with a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

import pt.tornelas.segmentedprogressbar.SegmentedProgressBar;

public final class FragmentNewWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final SegmentedProgressBar segmentedProgressBar;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final ViewPager2 viewPagerSteps;

  private FragmentNewWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull SegmentedProgressBar segmentedProgressBar,
      @NonNull HypeTextView title, @NonNull Toolbar toolbarActionbar,
      @NonNull ViewPager2 viewPagerSteps) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.segmentedProgressBar = segmentedProgressBar;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
    this.viewPagerSteps = viewPagerSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root itself. With attachToParent true
    // the root is added through addView, which requires a non-null parent, and bind then runs on
    // that root.
    View root = inflater.inflate(R.layout.fragment_new_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewWalkthroughBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order appbar, segmented_progress_bar, title, toolbar_actionbar,
    // view_pager_steps and stop at the first one that is absent. Because id is reassigned before
    // each lookup, a missing title leaves id at R.id.title, and the last two ids are never
    // searched.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.segmented_progress_bar;
      SegmentedProgressBar segmentedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentedProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.view_pager_steps;
      ViewPager2 viewPagerSteps = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSteps == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type gives a
      // ClassCastException here, not the missing-view error.
      return new FragmentNewWalkthroughBinding((ConstraintLayout) rootView, appbar,
          segmentedProgressBar, title, toolbarActionbar, viewPagerSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
