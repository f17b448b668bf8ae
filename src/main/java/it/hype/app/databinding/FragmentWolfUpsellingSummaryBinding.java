/*
 * Gives typed access to ten child views of the fragment_wolf_upselling_summary layout, plus its
 * ConstraintLayout root. Control flows from either inflate overload into bind. bind looks up each
 * id under the root in a fixed order and throws on the first one that is absent, so every field of
 * a constructed instance is non-null. The fields are final and public, and this class sets no
 * adapters, text or listeners; callers do that on the exposed views.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentWolfUpsellingSummaryBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final HypeBottomButton buttonContinue;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * Only the view is captured; this binding installs no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewAdvantages;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HypeTextView textViewDescription;

  /**
   * The argument order matches the field order and the lookup order in bind. Swapping two views of
   * the same type, such as description and textViewDescription, would still compile.
   */
  private FragmentWolfUpsellingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull HypeBottomButton buttonContinue,
      @NonNull HypeTextView description, @NonNull HypeAppBar hypeappbar,
      @NonNull ImageView imageViewCard, @NonNull FrameLayout loaderView,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView recyclerViewAdvantages,
      @NonNull NestedScrollView scrollView, @NonNull HypeTextView textViewDescription) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonContinue = buttonContinue;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.imageViewCard = imageViewCard;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.recyclerViewAdvantages = recyclerViewAdvantages;
    this.scrollView = scrollView;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWolfUpsellingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is left detached, and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWolfUpsellingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true flag with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_wolf_upselling_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWolfUpsellingSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottom_layout is tried first, so if both it and button_continue are absent, the message
      // names bottom_layout.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_continue;
      HypeBottomButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // description and text_view_description are distinct ids, bound to separate HypeTextView
      // fields.
      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.recycler_view_advantages;
      RecyclerView recyclerViewAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdvantages == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      HypeTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when rootView is not a ConstraintLayout, a case
      // the id checks cannot detect.
      return new FragmentWolfUpsellingSummaryBinding((ConstraintLayout) rootView, bottomLayout,
          buttonContinue, description, hypeappbar, imageViewCard, loaderView, progressView,
          recyclerViewAdvantages, scrollView, textViewDescription);
    }
    // id holds the id of the failed lookup, for example R.id.recycler_view_advantages when the
    // first seven views were found; the message appends its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
