/*
 * Binds the fragment_confirm_with_3d_secure layout, exposing its views as typed fields and its
 * toolbar as a nested binding. inflate builds the tree and passes its root to bind. bind finds
 * each child by id and throws a NullPointerException naming the first one that is absent. For the
 * toolbar, bind first finds the included view and then hands it to
 * ToolbarDefaultTrasparentBinding.bind, so the outer binding is completed only after the nested
 * one exists.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentConfirmWith3dSecureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView title;

  /**
   * Holds a nested binding, not a View; the toolbar's own views are reached through that binding's
   * fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentConfirmWith3dSecureBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton confirmButton, @NonNull FrameLayout panelLoginButton,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView text,
      @NonNull HypeTextView title, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.text = text;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmWith3dSecureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params but attaches manually, and only when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static FragmentConfirmWith3dSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_with_3d_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmWith3dSecureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.panel_login_button;
      FrameLayout panelLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (panelLoginButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View because only the nested binding needs its type; a null here
      // still breaks out before the nested bind runs.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Hands the toolbar's children to the nested binding's bind, which runs only after
      // toolbar_actionbar was found, so it never receives null.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The root is cast to ConstraintLayout here, so a layout with another root type fails only
      // after all six lookups have passed.
      return new FragmentConfirmWith3dSecureBinding((ConstraintLayout) rootView, confirmButton,
          panelLoginButton, progressView, text, title, binding_toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
