/*
 * Binds the views of the fragment_listsfounds layout to typed fields. Either inflate overload
 * parses the layout and hands the tree to bind. bind looks up five required children by id and
 * then builds the binding, or throws naming the first one it could not find. The instance holds
 * only final references, so callers read the fields directly for as long as the view tree lives,
 * and getRoot returns the ConstraintLayout at its top.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeListFunctionalityCard;

public final class FragmentListsfoundsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final ComposeView composeViewBanner;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeListFunctionalityCard listFunctionality;

  @NonNull
  public final ImageView logo;

  private FragmentListsfoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull ComposeView composeViewBanner,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeListFunctionalityCard listFunctionality,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.composeViewBanner = composeViewBanner;
    this.hypeappbar = hypeappbar;
    this.listFunctionality = listFunctionality;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListsfoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListsfoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach set to false, so parent only supplies layout
    // parameters and attaching is done by hand below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_listsfounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListsfoundsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that came back null; the order is fixed, so if both hypeappbar and logo were missing the
    // message would name hypeappbar.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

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

      id = R.id.listFunctionality;
      HypeListFunctionalityCard listFunctionality = ViewBindings.findChildViewById(rootView, id);
      if (listFunctionality == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new FragmentListsfoundsBinding((ConstraintLayout) rootView, btnProsegui,
          composeViewBanner, hypeappbar, listFunctionality, logo);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
