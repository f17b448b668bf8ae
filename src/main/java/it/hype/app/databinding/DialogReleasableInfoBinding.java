/*
 * Gives typed access to a dialog layout with an app bar, an image, a scroll container and a text
 * view. inflate builds the view tree from the resource and hands its root to bind. bind looks up
 * the four children by id within that root, one after another, and creates an instance only when
 * all of them are present. Otherwise it throws, naming the first absent child. The private
 * constructor lets bind alone create instances, so all four fields and the root are non-null for
 * the life of the binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class DialogReleasableInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Only the text view is bound here; nothing in this code sets its text or how the text is
   * formatted.
   */
  @NonNull
  public final HypeTextView textHtml;

  private DialogReleasableInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo, @NonNull NestedScrollView scroll,
      @NonNull HypeTextView textHtml) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.scroll = scroll;
    this.textHtml = textHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by bind; the same instance on every call.
    return rootView;
  }

  @NonNull
  public static DialogReleasableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleasableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; a non-null parent only
    // shapes that root's layout params.
    View root = inflater.inflate(R.layout.dialog_releasable_info, parent, false);
    if (attachToParent) {
      // Attaches only when asked; passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleasableInfoBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The four lookups run in a fixed order: hypeappbar, logo, scroll, textHtml. For example, if
    // logo and textHtml are both missing, logo is reported, because the first break skips the
    // later lookups.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textHtml;
      HypeTextView textHtml = ViewBindings.findChildViewById(rootView, id);
      if (textHtml == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogReleasableInfoBinding((ConstraintLayout) rootView, hypeappbar, logo, scroll,
          textHtml);
    }
    // id was last set to the failing lookup, so getResourceName names that view as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
