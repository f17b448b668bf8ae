/*
 * Binds the fragment_products_active layout to typed fields for its bottom button, description
 * text, title, app bar and list. A caller either inflates through one of the inflate overloads,
 * which always finishes in bind, or calls bind on a view it already has. bind fails fast with a
 * NullPointerException that names the first required view it cannot find, so a returned instance
 * has all five fields non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class FragmentProductsActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTitle hypeTitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so the only way to get an instance is through bind, after every view has passed its
   * null check.
   */
  private FragmentProductsActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeTextView description,
      @NonNull HypeTitle hypeTitle, @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.description = description;
    this.hypeTitle = hypeTitle;
    this.hypeappbar = hypeappbar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent, so the root carries no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; attaching is done afterwards with addView so bind
   * still gets the layout root. Calling this with attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentProductsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order btnProsegui, description, hypeTitle, hypeappbar, list, and stop
   * at the first miss. A layout lacking both description and list therefore reports description.
   */
  @NonNull
  public static FragmentProductsActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeTitle;
      HypeTitle hypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hypeTitle == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentProductsActiveBinding((ConstraintLayout) rootView, btnProsegui,
          description, hypeTitle, hypeappbar, list);
    }
    // Turns the numeric id into its resource name for the message; if the id is unknown to these
    // resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
