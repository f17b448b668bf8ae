/*
 * Gives typed, non-null access to the fragment_personal_info layout: three text views, a custom
 * app bar, three RecyclerViews, a loader container and a circular progress view. inflate builds
 * the tree and passes it to bind, which may also be called on a tree that already exists. bind
 * resolves the nine ids in a fixed order and throws naming the first one missing, so an object is
 * only returned when every view is present. Unlike the other screens here, it has no included
 * toolbar binding; the app bar is an ordinary view field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HypeTextView aggiungiEmail;

  @NonNull
  public final HypeTextView aggiungiNumeri;

  @NonNull
  public final HypeTextView hypeTextView4;

  /**
   * A HypeAppBar view found and assigned directly by id, not wrapped in a nested binding.
   */
  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * list, list2 and list3 are three separate RecyclerViews, each with its own id and each
   * required.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final RecyclerView list3;

  /**
   * Container held alongside progressView; both ids must exist in the layout.
   */
  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private FragmentPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HypeTextView aggiungiEmail, @NonNull HypeTextView aggiungiNumeri,
      @NonNull HypeTextView hypeTextView4, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView list, @NonNull RecyclerView list2, @NonNull RecyclerView list3,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.aggiungiEmail = aggiungiEmail;
    this.aggiungiNumeri = aggiungiNumeri;
    this.hypeTextView4 = hypeTextView4;
    this.hypeappbar = hypeappbar;
    this.list = list;
    this.list2 = list2;
    this.list3 = list3;
    this.loaderView = loaderView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root, the view bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is aggiungi_email, aggiungi_numeri, hypeTextView4, hypeappbar, list, list2,
    // list3, loader_view, progress_view.
    missingId: {
      id = R.id.aggiungi_email;
      HypeTextView aggiungiEmail = rootView.findViewById(id);
      if (aggiungiEmail == null) {
        break missingId;
      }

      id = R.id.aggiungi_numeri;
      HypeTextView aggiungiNumeri = rootView.findViewById(id);
      if (aggiungiNumeri == null) {
        break missingId;
      }

      id = R.id.hypeTextView4;
      HypeTextView hypeTextView4 = rootView.findViewById(id);
      if (hypeTextView4 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list2;
      RecyclerView list2 = rootView.findViewById(id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.list3;
      RecyclerView list3 = rootView.findViewById(id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a CoordinatorLayout.
      return new FragmentPersonalInfoBinding((CoordinatorLayout) rootView, aggiungiEmail,
          aggiungiNumeri, hypeTextView4, hypeappbar, list, list2, list3, loaderView, progressView);
    }
    // Example: if everything through list is found but list2 is missing, id is R.id.list2 when the
    // block is left, so the message names list2 and the last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
