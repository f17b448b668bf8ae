/*
 * Wraps the fragment_make_bollettino layout in a holder for its root RelativeLayout and five child
 * views, so callers use typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which finds each required child by id and then either builds the holder or throws, naming
 * the first view it could not find. The fields are final and set once in the private constructor,
 * so a binding always points at the same views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentMakeBollettinoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buyButton;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CircularProgressView progressView;

  private FragmentMakeBollettinoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buyButton, @NonNull HypeButton confirmButton,
      @NonNull FrameLayout contentPanel, @NonNull HypeAppBar hypeappbar,
      @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.confirmButton = confirmButton;
    this.contentPanel = contentPanel;
    this.hypeappbar = hypeappbar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeBollettinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it while
    // attaching is left to the next step; if attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_make_bollettino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeBollettinoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block returns only when every lookup succeeds, and any null breaks out to the throw
    // below. Lookups run in order, so if buy_button is found but confirm_button is not, id still
    // holds R.id.confirm_button when the error is built.
    missingId: {
      id = R.id.buy_button;
      FrameLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_panel;
      FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMakeBollettinoBinding((RelativeLayout) rootView, buyButton, confirmButton,
          contentPanel, hypeappbar, progressView);
    }
    // getResourceName turns the numeric id into its full name, package:id/entry, so the message
    // reads "Missing required view with ID: package:id/confirm_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
