/*
 * Gives typed access to the button, footer text, app bar, input field and coordinator panel of the
 * activity_imei_new layout. Unlike the activity_imei binding, it has no loader, popup container or
 * nested toolbar binding, so bind makes five plain lookups. The inflate overloads inflate the
 * layout and pass its root to bind, which throws a NullPointerException naming the first ID it
 * cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityImeiNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeInputField imei;

  @NonNull
  public final CoordinatorLayout mainPanel;

  private ActivityImeiNewBinding(@NonNull FrameLayout rootView, @NonNull HypeButton btnProsegui,
      @NonNull HypeTextView footer, @NonNull HypeAppBar hypeappbar, @NonNull HypeInputField imei,
      @NonNull CoordinatorLayout mainPanel) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.footer = footer;
    this.hypeappbar = hypeappbar;
    this.imei = imei;
    this.mainPanel = mainPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImeiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImeiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imei_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImeiNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then still holds that view's ID for the message
    // below.
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imei;
      HypeInputField imei = rootView.findViewById(id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.main_panel;
      CoordinatorLayout mainPanel = rootView.findViewById(id);
      if (mainPanel == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root is some other
      // type.
      return new ActivityImeiNewBinding((FrameLayout) rootView, btnProsegui, footer, hypeappbar,
          imei, mainPanel);
    }
    // The resource name gives the full package:type/name of the missing view's ID, which is
    // clearer in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
