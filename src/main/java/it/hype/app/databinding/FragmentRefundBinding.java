/*
 * Inflates or wraps the refund layout and holds its root ConstraintLayout plus seven required
 * child views as final fields. Both inflate overloads end in bind, which alone calls the private
 * constructor, so a binding exists only when every view was found. bind checks the views in a
 * fixed order and throws a NullPointerException naming the first missing id. The fields include a
 * third-party CircularProgressView, which is treated like the app's own views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class FragmentRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnPreleva;

  @NonNull
  public final HypeOutputField commServizio;

  @NonNull
  public final FrameLayout confermaLayout;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView versAuto;

  /**
   * The argument order must match the call in bind; since the fields differ in type, a swap would
   * fail to compile.
   */
  private FragmentRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnPreleva, @NonNull HypeOutputField commServizio,
      @NonNull FrameLayout confermaLayout, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeCurrencyOutputField importo, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView versAuto) {
    this.rootView = rootView;
    this.btnPreleva = btnPreleva;
    this.commServizio = commServizio;
    this.confermaLayout = confermaLayout;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.progressView = progressView;
    this.versAuto = versAuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared with the narrower ConstraintLayout type, so callers need no cast to use layout
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is always false here, and a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Example: if btn_preleva, comm_servizio and conferma_layout resolve but hypeappbar does not,
    // id holds R.id.hypeappbar at the break, so the exception names it and importo, progress_view
    // and vers_auto are never looked up.
    missingId: {
      id = R.id.btn_preleva;
      HypeBottomButton btnPreleva = ViewBindings.findChildViewById(rootView, id);
      if (btnPreleva == null) {
        break missingId;
      }

      id = R.id.comm_servizio;
      HypeOutputField commServizio = ViewBindings.findChildViewById(rootView, id);
      if (commServizio == null) {
        break missingId;
      }

      id = R.id.conferma_layout;
      FrameLayout confermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaLayout == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      // The result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The progress view is required like the rest; a layout without it cannot be bound at all.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.vers_auto;
      HypeTextView versAuto = ViewBindings.findChildViewById(rootView, id);
      if (versAuto == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentRefundBinding((ConstraintLayout) rootView, btnPreleva, commServizio,
          confermaLayout, hypeappbar, importo, progressView, versAuto);
    }
    // getResourceName returns the entry in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
