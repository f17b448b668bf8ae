/*
 * Binds renewal_confirm_data: a ConstraintLayout root holding a bottom button, an app bar, a link
 * text, a RecyclerView of rows and a subtitle. bind resolves the five children in order and
 * throws, naming the first absent id. inflate just produces the root and hands it to bind, so both
 * entry points share the same checks.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class RenewalConfirmDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView link;

  /**
   * Only located here; this class sets no adapter or layout manager, so the caller must attach
   * them before rows appear.
   */
  @NonNull
  public final RecyclerView rows;

  @NonNull
  public final HypeTextView subtitle;

  private RenewalConfirmDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView link, @NonNull RecyclerView rows, @NonNull HypeTextView subtitle) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.hypeappbar = hypeappbar;
    this.link = link;
    this.rows = rows;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalConfirmDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches when asked; parent must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static RenewalConfirmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renewal_confirm_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order: btn_prosegui, hypeappbar, link, rows, subtitle. If the first three
   * exist but rows does not, id holds R.id.rows at the break, the message names rows, and subtitle
   * is never checked.
   */
  @NonNull
  public static RenewalConfirmDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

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

      id = R.id.rows;
      RecyclerView rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all five lookups succeed.
      return new RenewalConfirmDataBinding((ConstraintLayout) rootView, btnProsegui, hypeappbar,
          link, rows, subtitle);
    }
    // Reached only through a break, so id always names the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
