/*
 * Holds typed references to the fragment_info_prodotto_faq layout under a ConstraintLayout root:
 * an app bar, a NestedScrollView, and two text views, link and textHtml. inflate creates the tree
 * and passes the root to bind, which finds the four children by id in a fixed order before
 * building the instance. If any is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentInfoProdottoFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView link;

  /**
   * scroll is a separate child found by its own id, not the root of this binding.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HypeTextView textHtml;

  private FragmentInfoProdottoFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView link, @NonNull NestedScrollView scroll,
      @NonNull HypeTextView textHtml) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.link = link;
    this.scroll = scroll;
    this.textHtml = textHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoProdottoFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoProdottoFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_info_prodotto_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoProdottoFaqBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id ends on the first failed lookup; for example, if scroll and textHtml are both missing,
    // the message names scroll.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Unlike the other ids in these layouts, this one is camelCase, matching the field name
      // directly.
      id = R.id.textHtml;
      HypeTextView textHtml = ViewBindings.findChildViewById(rootView, id);
      if (textHtml == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or a ClassCastException is thrown.
      return new FragmentInfoProdottoFaqBinding((ConstraintLayout) rootView, hypeappbar, link,
          scroll, textHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
