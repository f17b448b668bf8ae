/*
 * Binds the read_unread_link_row layout, a ConstraintLayout row with a title, a link text view, a
 * read icon and a separator view. Its flow matches the row2 binding: inflate delegates to bind,
 * which resolves each child by id in order and throws on the first missing one. It carries a
 * separator where row2 carries a subtitle.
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

public final class ReadUnreadLinkRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView title;

  private ReadUnreadLinkRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView link,
      @NonNull ImageView readIcon, @NonNull View separator, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.link = link;
    this.readIcon = readIcon;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadUnreadLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadUnreadLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.read_unread_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadUnreadLinkRowBinding bind(@NonNull View rootView) {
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

      id = R.id.separator;
      // The separator is typed as a plain View, so a view of any type with this id satisfies the
      // lookup; only its presence is checked.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ReadUnreadLinkRowBinding((ConstraintLayout) rootView, link, readIcon, separator,
          title);
    }
    // Example: with read_icon absent, link resolves and id is left at R.id.read_icon. The message
    // reports that resource name, and separator and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
