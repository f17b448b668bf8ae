/*
 * Binds the search_item_tab layout, a RelativeLayout with a single text view under
 * tv_search_tab_item. inflate forwards the inflated root to bind, which throws a
 * NullPointerException naming that id if it is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class SearchItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeTextView tvSearchTabItem;

  private SearchItemTabBinding(@NonNull RelativeLayout rootView,
      @NonNull HypeTextView tvSearchTabItem) {
    this.rootView = rootView;
    this.tvSearchTabItem = tvSearchTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns this layout's root for bind. parent must
    // be non-null if attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(R.layout.search_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_search_tab_item;
      HypeTextView tvSearchTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTabItem == null) {
        break missingId;
      }

      // Only one lookup guards this, so any RelativeLayout containing a tv_search_tab_item text
      // view binds successfully.
      return new SearchItemTabBinding((RelativeLayout) rootView, tvSearchTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
