/*
 * Wraps the inflated activity_get_my_imei layout and keeps direct references to its views, so
 * callers need no repeated id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each required descendant by id and binds the included toolbar layout
 * through its own binding class. Only then does it construct the instance, so every instance it
 * returns has all fields set. A missing view aborts with a NullPointerException naming the
 * resource.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityGetMyImeiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HypeButton btnOk;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView imeiByMe;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * A nested binding rather than a view: the included layout is found as a plain View and then
   * bound by its own class, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private ActivityGetMyImeiBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull HypeButton btnOk, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView image, @NonNull HypeTextView imeiByMe, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnOk = btnOk;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.imeiByMe = imeiByMe;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetMyImeiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams can be generated, so the layout_* attributes on the
    // layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetMyImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_get_my_imei, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetMyImeiBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      HypeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imei_by_me;
      HypeTextView imeiByMe = ViewBindings.findChildViewById(rootView, id);
      if (imeiByMe == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Taken as a plain View because it is the root of an included layout;
      // ToolbarDefaultTrasparentBinding.bind then checks that layout's own views and may throw by
      // itself if one is missing.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast to ConstraintLayout runs only after every lookup has succeeded; a root of any
      // other type throws ClassCastException here.
      return new ActivityGetMyImeiBinding((ConstraintLayout) rootView, appBar, btnOk,
          collapsingToolbar, image, imeiByMe, toolbar2, binding_toolbarActionbar);
    }
    // id still holds the value set just before the lookup that returned null, and getResourceName
    // turns it into the package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
