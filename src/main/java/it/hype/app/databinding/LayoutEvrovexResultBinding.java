/*
 * Binds layout_evrovex_result: two HypeButtons, two ImageViews, three HypeTextViews and an
 * included toolbar, all found under a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each child by id in field order and throws a
 * NullPointerException naming the first id not found. For the toolbar, bind also delegates to
 * ToolbarDefaultTrasparentBinding.bind, so a finished binding carries a typed holder for the
 * toolbar's own views.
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
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Binding for layout_evrovex_result; content is the root ConstraintLayout itself and
 * toolbarActionbar is the nested binding of an included toolbar layout.
 */
public final class LayoutEvrovexResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeButton buttonWhite;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView text2;

  @NonNull
  public final HypeTextView titleText;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private LayoutEvrovexResultBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton button,
      @NonNull HypeButton buttonWhite, @NonNull ConstraintLayout content,
      @NonNull ImageView imageConfirm, @NonNull ImageView logo, @NonNull HypeTextView text,
      @NonNull HypeTextView text2, @NonNull HypeTextView titleText,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.button = button;
    this.buttonWhite = buttonWhite;
    this.content = content;
    this.imageConfirm = imageConfirm;
    this.logo = logo;
    this.text = text;
    this.text2 = text2;
    this.titleText = titleText;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvrovexResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvrovexResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView performs the attach. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_evrovex_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvrovexResultBinding bind(@NonNull View rootView) {
    // The id of a missing child view is kept so the exception can name it.
    int id;
    // id is set before each lookup, so a break always leaves it holding the id being searched for.
    // For example, if logo is absent, the message names logo even when later views such as text2
    // are also missing.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonWhite;
      HypeButton buttonWhite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhite == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException once button and buttonWhite have been found. content cannot be reported
      // as missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.image_confirm;
      ImageView imageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      HypeTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      HypeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The included toolbar is found as a plain View because its type comes from the included
      // layout. It is then passed to the toolbar's own bind.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Any exception thrown by the toolbar binding is not caught here, so it reaches the caller
      // in place of this method's missing-view message.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Arguments follow field order. rootView and content are the same ConstraintLayout, and the
      // toolbar is passed as its binding rather than as a view.
      return new LayoutEvrovexResultBinding((ConstraintLayout) rootView, button, buttonWhite, content,
          imageConfirm, logo, text, text2, titleText, binding_toolbarActionbar);
    }
    // Reached only by a break. getResourceName turns the saved numeric id into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
