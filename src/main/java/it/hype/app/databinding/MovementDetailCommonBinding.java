/*
 * Holds typed references to the twenty-three child views of the movement_detail_common layout,
 * among them two RecyclerViews, several HypeTextView labels, frames for a container, a popup and a
 * loader, a progress indicator, and an included toolbar kept as its own
 * ToolbarDefaultTrasparentDarkBinding. inflate builds the layout under a ConstraintLayout root and
 * delegates to bind, which resolves each child by id in a fixed order and calls the private
 * constructor only once all are present. A returned instance therefore has no null field, and a
 * layout lacking any required id fails inside bind instead of later, when a field is first used.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class MovementDetailCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actions;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final ImageView arrowCategory;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final HypeTextView category;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeTextView data;

  @NonNull
  public final HypeTextView introMessage;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTitle ottieni;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * A nested binding for the included toolbar, not a View; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarDefaultTrasparentDarkBinding toolbarActionbar;

  /**
   * A ConstraintLayout child found by id, separate from the root ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final View view6;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checking them again.
   */
  private MovementDetailCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actions, @NonNull HypeTextView amount, @NonNull ImageView arrowCategory,
      @NonNull RecyclerView cards, @NonNull HypeTextView category,
      @NonNull ImageView categoryImage, @NonNull FrameLayout container,
      @NonNull FrameLayout containerPopup, @NonNull HypeTextView data,
      @NonNull HypeTextView introMessage, @NonNull FrameLayout loaderView,
      @NonNull HypeTitle ottieni, @NonNull CircularProgressView progressView,
      @NonNull RelativeLayout relativeLayout2, @NonNull ScrollView scrollview,
      @NonNull View separator, @NonNull View separator2, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView title, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentDarkBinding toolbarActionbar,
      @NonNull ConstraintLayout top, @NonNull View view6) {
    this.rootView = rootView;
    this.actions = actions;
    this.amount = amount;
    this.arrowCategory = arrowCategory;
    this.cards = cards;
    this.category = category;
    this.categoryImage = categoryImage;
    this.container = container;
    this.containerPopup = containerPopup;
    this.data = data;
    this.introMessage = introMessage;
    this.loaderView = loaderView;
    this.ottieni = ottieni;
    this.progressView = progressView;
    this.relativeLayout2 = relativeLayout2;
    this.scrollview = scrollview;
    this.separator = separator;
    this.separator2 = separator2;
    this.subtitle = subtitle;
    this.title = title;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
    this.top = top;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the view to place in a hierarchy; every child
    // field sits beneath it.
    return rootView;
  }

  @NonNull
  public static MovementDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no parent
    // to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced false so the inflater returns the layout root; when attachToParent is
    // true the root is added to parent afterwards, which gives the same tree while keeping the
    // root in hand for bind.
    View root = inflater.inflate(R.layout.movement_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementDetailCommonBinding bind(@NonNull View rootView) {
    // The first missing child breaks out to the error below with its id.
    int id;
    // For instance, if container is found but container_popup is not, id holds
    // R.id.container_popup when the break runs, and the lookups from data onward are never tried.
    missingId: {
      // Lookups follow the field order, so when several ids are missing the error names the
      // earliest one in this sequence.
      id = R.id.actions;
      RecyclerView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrowCategory;
      ImageView arrowCategory = ViewBindings.findChildViewById(rootView, id);
      if (arrowCategory == null) {
        break missingId;
      }

      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.category;
      HypeTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = ViewBindings.findChildViewById(rootView, id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.data;
      HypeTextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.intro_message;
      HypeTextView introMessage = ViewBindings.findChildViewById(rootView, id);
      if (introMessage == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.ottieni;
      HypeTitle ottieni = ViewBindings.findChildViewById(rootView, id);
      if (ottieni == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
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

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The included toolbar is first found as a plain View and only then bound, so that an absent
      // toolbar goes to the missing-id error before any binding is attempted.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // This runs before top and view6 are looked up, so anything thrown while binding the toolbar
      // surfaces before either of those ids is checked.
      ToolbarDefaultTrasparentDarkBinding binding_toolbarActionbar = ToolbarDefaultTrasparentDarkBinding.bind(toolbarActionbar);

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the toolbar is
      // passed as its binding, not as the raw view.
      return new MovementDetailCommonBinding((ConstraintLayout) rootView, actions, amount,
          arrowCategory, cards, category, categoryImage, container, containerPopup, data,
          introMessage, loaderView, ottieni, progressView, relativeLayout2, scrollview, separator,
          separator2, subtitle, title, titlePage, binding_toolbarActionbar, top, view6);
    }
    // Reached only by a break; getResourceName turns the int id into a name such as
    // package:id/view6 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, keeping the rule that bind never returns a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
