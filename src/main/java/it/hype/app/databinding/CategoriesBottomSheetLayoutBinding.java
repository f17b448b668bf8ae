/*
 * Holds the views of categories_bottom_sheet_layout: the root LinearLayout, a RecyclerView and a
 * nested binding for the included toolbar. inflate builds the view tree and hands it to bind. bind
 * finds the list and the toolbar's root view by ID and binds the toolbar through
 * ToolbarDefaultTrasparentBinding.bind. It throws a NullPointerException naming the first ID it
 * cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class CategoriesBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a binding object rather than a view, so the toolbar's own children are reached through
   * this field's members.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private CategoriesBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categories_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Looked up as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so a missing toolbar is reported with this
      // layout's ID instead of reaching the nested bind as null.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      return new CategoriesBottomSheetLayoutBinding((LinearLayout) rootView, list,
          binding_toolbarActionbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which gives the
    // message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
