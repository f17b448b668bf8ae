/*
 * Binds a CoordinatorLayout-rooted screen made of an AppBarLayout, a HypeEditText and an included
 * toolbar. The toolbar is exposed as its own ToolbarDefaultTrasparentBinding rather than as a
 * View. inflate delegates to bind, which finds the three IDs under the root, wraps the toolbar
 * view in its nested binding and only then builds the instance.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeEditText;

public final class FragmentAmountSetAsideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HypeEditText import2EditText;

  /**
   * A nested binding rather than a view; callers reach the toolbar's own children through it.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentAmountSetAsideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull HypeEditText import2EditText,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.import2EditText = import2EditText;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountSetAsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmountSetAsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_amount_set_aside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountSetAsideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.import_2_editText;
      HypeEditText import2EditText = rootView.findViewById(id);
      if (import2EditText == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Taken as a plain View because it is only handed on to the nested bind.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. Any exception thrown by the nested bind passes
      // straight out and does not get the missing-ID message below.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      return new FragmentAmountSetAsideBinding((CoordinatorLayout) rootView, appBar, import2EditText,
          binding_toolbarActionbar);
    }
    // id holds the ID of the lookup that failed; for a missing app_bar the message names a
    // resource of the form package:id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
