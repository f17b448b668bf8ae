/*
 * Binds the read_unread_link_row2 layout, a ConstraintLayout row with a title, a subtitle, a link
 * text view and a read icon. Both inflate overloads end in bind, which resolves the four children
 * by id in order. It returns a binding whose public fields all point into the same root, or throws
 * naming the first id it cannot find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ReadUnreadLinkRow2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private ReadUnreadLinkRow2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView link, @NonNull ImageView readIcon, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.link = link;
    this.readIcon = readIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadUnreadLinkRow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadUnreadLinkRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the inflater never attaches. When attachToParent
    // is true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.read_unread_link_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadUnreadLinkRow2Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.read_icon;
      ImageView readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when link, read_icon, subtitle and title all resolve. A root that is not a
      // ConstraintLayout fails at this cast.
      return new ReadUnreadLinkRow2Binding((ConstraintLayout) rootView, link, readIcon, subtitle,
          title);
    }
    // Example: if link and read_icon resolve but subtitle does not, id is R.id.subtitle and the
    // thrown message ends with its resource name. In that case title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
