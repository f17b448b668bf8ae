/*
 * Binds the ongoing_goals_row_layout tree, a LinearLayout root holding an emoji view, a title, a
 * memo text and a progress bar, to four final fields. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by ID and fails fast if any one is absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.EmojiTextView;
import it.hype.components.views.HypeTextView;

public final class OngoingGoalsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView emojiT;

  @NonNull
  public final HypeTextView memo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HypeTextView title;

  private OngoingGoalsRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull EmojiTextView emojiT,
      @NonNull HypeTextView memo, @NonNull ProgressBar progressBar, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.emojiT = emojiT;
    this.memo = memo;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OngoingGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OngoingGoalsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ongoing_goals_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OngoingGoalsRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojiT;
      EmojiTextView emojiT = (EmojiTextView) rootView.findViewById(id);
      if (emojiT == null) {
        break missingId;
      }

      id = R.id.memo;
      HypeTextView memo = (HypeTextView) rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found; a root of another type then
      // throws a ClassCastException.
      return new OngoingGoalsRowLayoutBinding((LinearLayout) rootView, emojiT, memo, progressBar,
          title);
    }
    // Converts the ID to its readable resource name before building the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
