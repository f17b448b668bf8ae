/*
 * Gives typed access to a recap-entered info screen laid out in a LinearLayout with a title, an
 * included content section and an included toolbar. Two of its three fields are nested bindings,
 * each produced by calling the included layout's own bind on the view found under the include id.
 * inflate builds the tree and hands it to bind. bind throws, naming the id, as soon as a required
 * view is missing.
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

public final class FragmentSimplesuranceInfoFromRecapBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentSimplesuranceInfoBinding content;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Binding of the included toolbar, giving access to the toolbar's own inner views.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentSimplesuranceInfoFromRecapBinding(@NonNull LinearLayout rootView,
      @NonNull ContentSimplesuranceInfoBinding content, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.content = content;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_simplesurance_info_from_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromRecapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The content include is bound first, so its internal failures are reported before a missing
      // title_page.
      ContentSimplesuranceInfoBinding binding_content = ContentSimplesuranceInfoBinding.bind(content);

      id = R.id.title_page;
      HypeTextView titlePage = rootView.findViewById(id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Nested bind on the toolbar include can still throw after all outer ids have been found.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentSimplesuranceInfoFromRecapBinding((LinearLayout) rootView, binding_content,
          titlePage, binding_toolbarActionbar);
    }
    // For example, if content and title_page are found but toolbar_actionbar is not, the message
    // names toolbar_actionbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
