/*
 * Wraps the fragment_compile_bollettino_user layout, giving typed references to its input fields,
 * panels, app bar and button in place of manual findViewById calls. Both inflate overloads lead
 * into bind, which looks up each required child by ID and either builds the binding or throws,
 * naming the first ID it could not find. The binding holds only final view references and no other
 * state.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;

public final class FragmentCompileBollettinoUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeInputField address;

  @NonNull
  public final HypeInputField cap;

  @NonNull
  public final HypeInputField city;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final HypeInputField esecutoreName;

  @NonNull
  public final LinearLayout freeEsecutorePanel;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton proseguiButton;

  @NonNull
  public final HypeInputField province;

  @NonNull
  public final ConstraintLayout slidePane;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCompileBollettinoUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeInputField address, @NonNull HypeInputField cap, @NonNull HypeInputField city,
      @NonNull CoordinatorLayout content, @NonNull HypeInputField esecutoreName,
      @NonNull LinearLayout freeEsecutorePanel, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeButton proseguiButton, @NonNull HypeInputField province,
      @NonNull ConstraintLayout slidePane) {
    this.rootView = rootView;
    this.address = address;
    this.cap = cap;
    this.city = city;
    this.content = content;
    this.esecutoreName = esecutoreName;
    this.freeEsecutorePanel = freeEsecutorePanel;
    this.hypeappbar = hypeappbar;
    this.proseguiButton = proseguiButton;
    this.province = province;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompileBollettinoUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompileBollettinoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the container, while false
    // defers attaching to the explicit addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_compile_bollettino_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompileBollettinoUserBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return means all nine
    // children were found. For example, if R.id.cap is absent, id still equals R.id.cap and the
    // exception message ends with that ID's resource name.
    missingId: {
      id = R.id.address;
      HypeInputField address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cap;
      HypeInputField cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.city;
      HypeInputField city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.esecutore_name;
      HypeInputField esecutoreName = ViewBindings.findChildViewById(rootView, id);
      if (esecutoreName == null) {
        break missingId;
      }

      id = R.id.free_esecutore_panel;
      LinearLayout freeEsecutorePanel = ViewBindings.findChildViewById(rootView, id);
      if (freeEsecutorePanel == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.province;
      HypeInputField province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // slidePane is the root itself rather than a looked-up child, so it needs no null check; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout slidePane = (ConstraintLayout) rootView;

      return new FragmentCompileBollettinoUserBinding((ConstraintLayout) rootView, address, cap,
          city, content, esecutoreName, freeEsecutorePanel, hypeappbar, proseguiButton, province,
          slidePane);
    }
    // getResourceName gives the package-qualified "package:type/entry" name, so the message shows
    // a readable ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
