/*
 * Binds the seven children of the fragment_generic_walkthrough layout to final fields: an app bar,
 * two buttons, a button container, a tab indicator, a pager and a text view. inflate creates the
 * layout and hands its root to bind. bind checks each id in order and either builds the object or
 * throws, naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentGenericWalkthroughBinding implements ViewBinding {
  /**
   * Layout root and the value getRoot returns; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar appbar;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final ConstraintLayout contButton;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final HypeTextView saltaBtn;

  @NonNull
  public final HypeButton secondaryAction;

  private FragmentGenericWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar appbar, @NonNull HypeButton btnProsegui,
      @NonNull ConstraintLayout contButton, @NonNull TabLayout indicator,
      @NonNull ViewPager2 pager, @NonNull HypeTextView saltaBtn,
      @NonNull HypeButton secondaryAction) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnProsegui = btnProsegui;
    this.contButton = contButton;
    this.indicator = indicator;
    this.pager = pager;
    this.saltaBtn = saltaBtn;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is always the layout root that bind
    // expects; a non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_generic_walkthrough, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericWalkthroughBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id holding
    // the id that was not found.
    missingId: {
      id = R.id.appbar;
      HypeAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.contButton;
      ConstraintLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.salta_btn;
      HypeTextView saltaBtn = ViewBindings.findChildViewById(rootView, id);
      if (saltaBtn == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      HypeButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentGenericWalkthroughBinding((ConstraintLayout) rootView, appbar, btnProsegui,
          contButton, indicator, pager, saltaBtn, secondaryAction);
    }
    // Example: if pager is absent, the lookups from appbar through indicator succeed, id equals
    // R.id.pager at the break, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
