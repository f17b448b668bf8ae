/*
 * Binds a variant of the info screen whose root is a ConstraintLayout and whose header is a single
 * app bar instead of a collapsing toolbar. The included content section is again wrapped in its
 * own nested binding. Both inflate overloads end in bind, which resolves five ids in a fixed
 * order. bind either builds the binding with every field set or throws on the first id that is
 * missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentSimplesuranceInfoFromMainNewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  /**
   * Nested binding of the included content layout, built by its own bind call.
   */
  @NonNull
  public final ContentSimplesuranceInfoBinding content;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final LinearLayout footerSection;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentSimplesuranceInfoFromMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull ContentSimplesuranceInfoBinding content,
      @NonNull HypeTextView footer, @NonNull LinearLayout footerSection,
      @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.content = content;
    this.footer = footer;
    this.footerSection = footerSection;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromMainNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromMainNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below handles it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simplesurance_info_from_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimplesuranceInfoFromMainNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.content;
      // Only the include's id is needed here; the nested binding does the typed lookups inside it.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // Runs before footer is checked, so an error inside the include surfaces first.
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

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      // Every required view is present; the cast needs the bound root to be a ConstraintLayout.
      return new FragmentSimplesuranceInfoFromMainNewBinding((ConstraintLayout) rootView, btnProsegui,
          binding_content, footer, footerSection, hypeappbar);
    }
    // id still holds the id that failed, e.g. the hypeappbar id if only the app bar is absent, and
    // the message shows its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
