/*
 * Gives typed, non-null access to the fragment_modify_memo layout: an app bar, a save button, a
 * memo edit field, a title text and an included toolbar. inflate builds the tree from the layout
 * and passes it straight to bind, and bind can also be called alone on an existing tree. bind
 * searches the five ids in declaration order and stops at the first missing one, which is named in
 * a NullPointerException, so an object exists only when every view was found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class FragmentModifyMemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final HypeButton btnSave;

  @NonNull
  public final HypeEditText memoText;

  @NonNull
  public final HypeTextView titleMovement;

  /**
   * A nested binding rather than a View, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  /**
   * Private, so instances are only made by bind after all five lookups have passed.
   */
  private FragmentModifyMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull HypeButton btnSave, @NonNull HypeEditText memoText,
      @NonNull HypeTextView titleMovement,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.memoText = memoText;
    this.titleMovement = titleMovement;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's root, which is what bind
    // expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_modify_memo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyMemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      RelativeLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      HypeButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.memo_text;
      HypeEditText memoText = rootView.findViewById(id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.title_movement;
      HypeTextView titleMovement = rootView.findViewById(id);
      if (titleMovement == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentModifyMemoBinding((ConstraintLayout) rootView, appBar, btnSave, memoText,
          titleMovement, binding_toolbarActionbar);
    }
    // Example: if app_bar and btn_save are found but memo_text is missing, the search stops at the
    // third step and the exception names memo_text; title_movement and toolbar_actionbar are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
