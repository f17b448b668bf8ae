/*
 * Holds typed references to the views of the fragment_wolf_upselling_start layout, so callers need
 * no findViewById calls of their own. Both inflate overloads lead into bind. bind looks up eight
 * child views by id and builds an instance only when every one of them is found; otherwise it
 * throws, naming the first id that was absent. The fields are final, and getRoot returns the same
 * ConstraintLayout that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentWolfUpsellingStartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton buttonContinue;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HypeTextView textViewSubtitle;

  @NonNull
  public final HypeTextView textViewTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentWolfUpsellingStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton buttonContinue, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageViewCard, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull NestedScrollView scrollView,
      @NonNull HypeTextView textViewSubtitle, @NonNull HypeTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.hypeappbar = hypeappbar;
    this.imageViewCard = imageViewCard;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWolfUpsellingStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so any layout_
    // attributes on the root element are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWolfUpsellingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, and attaching happens by hand below; a non-null parent
    // still supplies the root's layout params. Passing attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wolf_upselling_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWolfUpsellingStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are absent the error names
      // button_continue before hypeappbar, and so on.
      id = R.id.button_continue;
      HypeBottomButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image_view_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      HypeTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      HypeTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView itself is not a ConstraintLayout, even
      // when all eight children were found.
      return new FragmentWolfUpsellingStartBinding((ConstraintLayout) rootView, buttonContinue,
          hypeappbar, imageViewCard, loaderView, progressView, scrollView, textViewSubtitle,
          textViewTitle);
    }
    // Reached only through a break. id still holds the last id tried, for example R.id.scroll_view
    // if the first five lookups succeeded, and getResourceName turns it into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
