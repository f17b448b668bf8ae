/*
 * Resolves the views of a collapsing-toolbar info screen with a footer and a button into one
 * object. Two of its fields are nested bindings: the included content section and the included
 * toolbar. Each is bound by its own bind call on the view found under the include's id. inflate
 * creates the tree and delegates to bind, and bind checks seven ids in order, throwing on the
 * first that is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentSimplesuranceInfoFromMainBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested binding of the included content layout; its fields reach the section's inner views.
   */
  @NonNull
  public final ContentSimplesuranceInfoBinding content;

  @NonNull
  public final HypeTextView footer;

  /**
   * footer and footerSection are looked up independently from the root, so each id must exist
   * somewhere in the tree.
   */
  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentSimplesuranceInfoFromMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ContentSimplesuranceInfoBinding content, @NonNull HypeTextView footer,
      @NonNull LinearLayout footerSection, @NonNull Toolbar toolbar2,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.footer = footer;
    this.footerSection = footerSection;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it when requested, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.fragment_simplesurance_info_from_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      // Taken as a plain View because only the include's id matters here; the nested bind below
      // checks the included layout's own children.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so a fault inside the included content
      // is reported ahead of a missing footer.
      ContentSimplesuranceInfoBinding binding_content = ContentSimplesuranceInfoBinding.bind(content);

      id = R.id.footer;
      HypeTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_section;
      LinearLayout footerSection = rootView.findViewById(id);
      if (footerSection == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // Second nested bind; it can throw for views missing inside the toolbar include even after
      // all outer lookups have succeeded.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The cast requires a RelativeLayout root; both nested bindings are passed in place of their
      // raw views.
      return new FragmentSimplesuranceInfoFromMainBinding((RelativeLayout) rootView, btnProsegui,
          collapsingToolbar, binding_content, footer, footerSection, toolbar2,
          binding_toolbarActionbar);
    }
    // For example, if everything up to footer is found but footer_section is not, id holds the
    // footer_section id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
