/*
 * Binds the cashback terms layout: a ConstraintLayout root with a HypeBottomButton, a HypeAppBar,
 * a ScrollView and a WebView. Inflating routes through bind, which requires all four children. It
 * checks them in the order button, hypeappbar, scrollView2, wv and throws a NullPointerException
 * naming the first id it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;

public final class CashbackStatoTacBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton button;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final WebView wv;

  private CashbackStatoTacBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton button, @NonNull HypeAppBar hypeappbar,
      @NonNull ScrollView scrollView2, @NonNull WebView wv) {
    this.rootView = rootView;
    this.button = button;
    this.hypeappbar = hypeappbar;
    this.scrollView2 = scrollView2;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackStatoTacBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackStatoTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater call so one path serves both cases; a true
    // attachToParent then adds the root here and needs a non-null parent.
    View root = inflater.inflate(R.layout.cashback_stato_tac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackStatoTacBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      HypeBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The WebView is looked up last, so its absence is reported only when the other three
      // children are present.
      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root has that type.
      return new CashbackStatoTacBinding((ConstraintLayout) rootView, button, hypeappbar,
          scrollView2, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
