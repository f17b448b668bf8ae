/*
 * Exposes the views of the fragment_info_cms layout as final fields under a ConstraintLayout root:
 * an action button, description and subtitle texts, a logo image and an app bar. inflate creates
 * the tree and delegates to bind. bind resolves the five children by id in order, then calls the
 * private constructor. A missing child stops binding with a NullPointerException that carries its
 * resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentInfoCmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and assigned once in the constructor; this class configures none of the views
   * it holds.
   */
  @NonNull
  public final HypeButton btnAction;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView subtitle;

  private FragmentInfoCmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnAction, @NonNull HypeTextView description,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoCmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind must receive, instead
    // of the parent.
    View root = inflater.inflate(R.layout.fragment_info_cms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCmsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The lookup order is btn_action, description, hypeappbar, logo, subtitle; when several are
    // missing, only the first in this order is reported, because id stops updating at the break.
    missingId: {
      id = R.id.btn_action;
      HypeButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      // The view only needs to be an ImageView, so any ImageView subclass found under this id is
      // accepted.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This layout has no pane field, so the root is stored only as rootView; the cast requires a
      // ConstraintLayout root.
      return new FragmentInfoCmsBinding((ConstraintLayout) rootView, btnAction, description,
          hypeappbar, logo, subtitle);
    }
    // For example, if logo is absent, id still equals R.id.logo here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
