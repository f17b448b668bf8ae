/*
 * Binds one row of statistics_list_row, exposing the amount panel, image, movement count,
 * percentage text, StatsBarView, amount and category name views. The inflate overloads create the
 * row and pass it to bind, which resolves the children by ID. documentLayout is the root
 * FrameLayout itself, so rootView and documentLayout refer to one object. Any absent child makes
 * bind throw with that child's resource name.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.mvp.statistics.StatsBarView;
import it.hype.components.views.HypeTextView;

public final class StatisticsListRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout amountPanel;

  /**
   * The same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout documentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeTextView numberOfMovements;

  @NonNull
  public final HypeTextView percentage;

  /**
   * Typed as StatsBarView, so the view declared with this ID must be that class or a subclass of
   * it.
   */
  @NonNull
  public final StatsBarView percentageG;

  @NonNull
  public final HypeTextView txtAmount;

  @NonNull
  public final HypeTextView txtCategoryName;

  /**
   * Reachable only through bind, where every reference has been checked for null first.
   */
  private StatisticsListRowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout amountPanel, @NonNull FrameLayout documentLayout,
      @NonNull ImageView image, @NonNull HypeTextView numberOfMovements,
      @NonNull HypeTextView percentage, @NonNull StatsBarView percentageG,
      @NonNull HypeTextView txtAmount, @NonNull HypeTextView txtCategoryName) {
    this.rootView = rootView;
    this.amountPanel = amountPanel;
    this.documentLayout = documentLayout;
    this.image = image;
    this.numberOfMovements = numberOfMovements;
    this.percentage = percentage;
    this.percentageG = percentageG;
    this.txtAmount = txtAmount;
    this.txtCategoryName = txtCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. The row is attached by the explicit
    // addView that follows, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.statistics_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsListRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the first missing child. For
    // example, if amount_panel is found but image is absent, id is R.id.image.
    missingId: {
      id = R.id.amount_panel;
      LinearLayout amountPanel = ViewBindings.findChildViewById(rootView, id);
      if (amountPanel == null) {
        break missingId;
      }

      // The root is this view, so it is taken by cast with no lookup or null check, and it is
      // never the reported missing ID. A root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout documentLayout = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number_of_movements;
      HypeTextView numberOfMovements = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMovements == null) {
        break missingId;
      }

      id = R.id.percentage;
      HypeTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_g;
      StatsBarView percentageG = ViewBindings.findChildViewById(rootView, id);
      if (percentageG == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      HypeTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      HypeTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      return new StatisticsListRowBinding((FrameLayout) rootView, amountPanel, documentLayout,
          image, numberOfMovements, percentage, percentageG, txtAmount, txtCategoryName);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
