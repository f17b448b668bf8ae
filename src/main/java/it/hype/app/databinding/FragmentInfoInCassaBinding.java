/*
 * Maps the fragment_info_in_cassa layout onto typed fields: a description text, an app bar and two
 * RecyclerViews, infos and links. These sit under a LinearLayout root that is also exposed as
 * slidePane. inflate builds the tree and hands its root to bind, which resolves the four children
 * in order and constructs the instance. A missing child raises a NullPointerException that names
 * it.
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
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentInfoInCassaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * infos and links are distinct lists with separate ids, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView infos;

  @NonNull
  public final RecyclerView links;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout slidePane;

  private FragmentInfoInCassaBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView infos, @NonNull RecyclerView links, @NonNull LinearLayout slidePane) {
    this.rootView = rootView;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.infos = infos;
    this.links = links;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoInCassaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoInCassaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the root itself; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_info_in_cassa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoInCassaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The order is description, hypeappbar, infos, links; for example, with only links missing, id
    // ends as R.id.links and the message names links.
    missingId: {
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.infos;
      RecyclerView infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.links;
      RecyclerView links = ViewBindings.findChildViewById(rootView, id);
      if (links == null) {
        break missingId;
      }

      // slidePane needs no lookup; this cast requires a LinearLayout root or throws
      // ClassCastException.
      LinearLayout slidePane = (LinearLayout) rootView;

      return new FragmentInfoInCassaBinding((LinearLayout) rootView, description, hypeappbar,
          infos, links, slidePane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
