/*
 * Binds the activity_result_ok_new layout, a FrameLayout root holding nine required views, to
 * typed fields. inflate builds the view tree and hands it to bind. bind resolves the ids one by
 * one and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. No included layout is wrapped here, so every field is a plain view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivityResultOkNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView text2;

  @NonNull
  public final HypeTextView title;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityResultOkNewBinding(@NonNull FrameLayout rootView, @NonNull HypeButton button,
      @NonNull ConstraintLayout content, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageConfirm, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView text,
      @NonNull HypeTextView text2, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.hypeappbar = hypeappbar;
    this.imageConfirm = imageConfirm;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.text = text;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultOkNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultOkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root. A non-null parent
    // still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_result_ok_new, parent, false);
    // Requires a non-null parent when true; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultOkNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this block leaves id naming the
    // missing view for the error path.
    missingId: {
      id = R.id.button;
      // A view found under this id but of a different class throws ClassCastException at this cast
      // rather than reaching the missing-id path.
      HypeButton button = (HypeButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = (HypeAppBar) rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = (ImageView) rootView.findViewById(id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = (FrameLayout) rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = (CircularProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = (HypeTextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      HypeTextView text2 = (HypeTextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; casting the root to FrameLayout is
      // the last check.
      return new ActivityResultOkNewBinding((FrameLayout) rootView, button, content, hypeappbar,
          imageConfirm, loaderView, progressView, text, text2, title);
    }
    // Builds the message from the resource name of the failed id, so a missing title reports the
    // name of R.id.title rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
