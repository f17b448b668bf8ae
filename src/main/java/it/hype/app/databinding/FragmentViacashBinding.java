/*
 * Binds the fragment_viacash layout under a ConstraintLayout root: an amount input, two buttons, a
 * CircularProgressView, an app bar and a LinearLayout panel. Both inflate variants end in bind,
 * which requires all six children and checks them in the order the fields are declared. If one is
 * missing, bind throws a NullPointerException with the resource name of the first missing child.
 * Instances only hold these references and own no other state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAmountEditText;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentViacashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the CircularProgressView library. If the view at btn_loader is of another type,
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CircularProgressView btnLoader;

  @NonNull
  public final HypeButton goAhead;

  @NonNull
  public final HypeButton goToMap;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout mainPanel;

  @NonNull
  public final HypeAmountEditText ricImport;

  private FragmentViacashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView btnLoader, @NonNull HypeButton goAhead,
      @NonNull HypeButton goToMap, @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout mainPanel,
      @NonNull HypeAmountEditText ricImport) {
    this.rootView = rootView;
    this.btnLoader = btnLoader;
    this.goAhead = goAhead;
    this.goToMap = goToMap;
    this.hypeappbar = hypeappbar;
    this.mainPanel = mainPanel;
    this.ricImport = ricImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViacashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root has no container layout params until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViacashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_viacash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViacashBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the value left in id after a break identifies
    // the missing child. If go_ahead is absent, go_to_map and the later ids are never checked.
    missingId: {
      id = R.id.btn_loader;
      CircularProgressView btnLoader = ViewBindings.findChildViewById(rootView, id);
      if (btnLoader == null) {
        break missingId;
      }

      id = R.id.go_ahead;
      HypeButton goAhead = ViewBindings.findChildViewById(rootView, id);
      if (goAhead == null) {
        break missingId;
      }

      id = R.id.go_to_map;
      HypeButton goToMap = ViewBindings.findChildViewById(rootView, id);
      if (goToMap == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.main_panel;
      LinearLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.ric_import;
      HypeAmountEditText ricImport = ViewBindings.findChildViewById(rootView, id);
      if (ricImport == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires a ConstraintLayout.
      return new FragmentViacashBinding((ConstraintLayout) rootView, btnLoader, goAhead, goToMap,
          hypeappbar, mainPanel, ricImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
