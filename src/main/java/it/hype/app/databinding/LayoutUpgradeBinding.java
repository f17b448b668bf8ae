/*
 * Binds R.layout.layout_upgrade, a ConstraintLayout root that holds an app bar and a WebView, to
 * typed fields. Both inflate overloads end in bind, which looks up each child by ID and then
 * either builds the binding or throws, naming the first view it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class LayoutUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final WebView webView;

  private LayoutUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull HypeAppBar hypeAppBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.hypeAppBar = hypeAppBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutUpgradeBinding((ConstraintLayout) rootView, hypeAppBar, webView);
    }
    // id still holds the constant of the lookup that failed. If only the WebView is absent, it is
    // R.id.webView, and the message ends with a name of the form package:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
