/*
 * Binds the fragment_imei_info layout: two HypeTextViews found by R.id.dialer and R.id.settings,
 * plus the included toolbar wrapped as a ToolbarDefaultTrasparentBinding. The inflate overloads
 * feed bind, which checks the ids in the order dialer, settings, toolbar_actionbar and builds the
 * instance only if none of them is missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentImeiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView dialer;

  @NonNull
  public final HypeTextView settings;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  /**
   * Private: instances come only from bind, after each argument has been checked non-null.
   */
  private FragmentImeiInfoBinding(@NonNull LinearLayout rootView, @NonNull HypeTextView dialer,
      @NonNull HypeTextView settings, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.dialer = dialer;
    this.settings = settings;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is left unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_imei_info, parent, false);
    if (attachToParent) {
      // Attaching after inflating, rather than inside inflate, keeps root as the view that is
      // passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.dialer;
      HypeTextView dialer = rootView.findViewById(id);
      if (dialer == null) {
        break missingId;
      }

      id = R.id.settings;
      HypeTextView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View because only its ToolbarDefaultTrasparentBinding wrapper is
      // kept, not the include root itself.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      return new FragmentImeiInfoBinding((LinearLayout) rootView, dialer, settings,
          binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout that lacks settings, dialer passes and the message names R.id.settings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
