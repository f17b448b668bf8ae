/*
 * Collects the views of completed_goal_row_layout. Under a LinearLayout root it holds an
 * EmojiTextView, two HypeTextView fields (memo and title) and a ProgressBar. inflate builds the
 * tree and passes it to bind, which looks up emojiT, memo, progressBar and title in that order.
 * The first view not found ends the labeled block, and its resource name goes into a
 * NullPointerException. Otherwise all four views and the root go to the private constructor.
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

public final class CompletedGoalRowLayoutBinding implements ViewBinding {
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

  private CompletedGoalRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView emojiT, @NonNull HypeTextView memo, @NonNull ProgressBar progressBar,
      @NonNull HypeTextView title) {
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
  public static CompletedGoalRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedGoalRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root can be attached separately by addView; bind
    // then works on the same root either way.
    View root = inflater.inflate(R.layout.completed_goal_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedGoalRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so it always names the view that failed. For example, if
    // only memo is missing, emojiT is found, id becomes R.id.memo and the break fires; progressBar
    // and title are never searched.
    missingId: {
      id = R.id.emojiT;
      EmojiTextView emojiT = rootView.findViewById(id);
      if (emojiT == null) {
        break missingId;
      }

      id = R.id.memo;
      HypeTextView memo = rootView.findViewById(id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new CompletedGoalRowLayoutBinding((LinearLayout) rootView, emojiT, memo, progressBar,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
