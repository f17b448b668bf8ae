/*
 * Binds an app bar layout that is inflated straight into a caller's parent rather than into a root
 * of its own. The parent therefore becomes the binding's root, and a collapsing toolbar and two
 * toolbars are found beneath it by id. Any view can also be passed to bind directly, and a
 * NullPointerException names the first toolbar id missing under it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

import java.util.Objects;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class DlsAppbarMultilineBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's container, or whatever view was given to bind, rather
   * than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final Toolbar toolbarActionbar;

  private DlsAppbarMultilineBinding(@NonNull View rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar2,
      @NonNull Toolbar toolbarActionbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar2 = toolbar2;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form offered, because the layout's views need a parent to go into.
   */
  @NonNull
  public static DlsAppbarMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent, so they become its
    // children.
    inflater.inflate(R.layout.dls_appbar_multiline, parent);
    // The search starts at parent, so the toolbars are looked for among all of parent's
    // descendants, not only the ones just added.
    return bind(parent);
  }

  @NonNull
  public static DlsAppbarMultilineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      Toolbar toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // There is no cast here, so a root of any View type is accepted.
      return new DlsAppbarMultilineBinding(rootView, collapsingToolbar, toolbar2, toolbarActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
