/*
 * Binds the dashboard_movements_section layout and exposes twelve child views of its
 * ConstraintLayout root. These are two CardViews, two ConstraintLayouts, two ImageViews, four
 * HypeTextViews, a RecyclerView and a ShimmerFrameLayout. inflate creates the tree and passes its
 * root to bind. bind finds each child by id in a fixed order, and either builds the binding with
 * all of them or throws naming the first absent id. Every field is final and non-null after
 * construction, so callers can use them without null checks.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardMovementsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewFutureAndBoost;

  @NonNull
  public final CardView cardViewMovements;

  @NonNull
  public final HypeTextView creditBoostRowAmount;

  @NonNull
  public final ImageView creditBoostRowCircle;

  @NonNull
  public final HypeTextView creditBoostRowText;

  @NonNull
  public final ImageView futureMovRowCircle;

  @NonNull
  public final HypeTextView futureMovRowText;

  @NonNull
  public final RecyclerView movementsList;

  @NonNull
  public final ConstraintLayout rowCreditBoost;

  @NonNull
  public final ConstraintLayout rowFutureMovements;

  @NonNull
  public final HypeTextView sectionTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Takes views already resolved by bind. The argument order must match the call in bind, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private DashboardMovementsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewFutureAndBoost, @NonNull CardView cardViewMovements,
      @NonNull HypeTextView creditBoostRowAmount, @NonNull ImageView creditBoostRowCircle,
      @NonNull HypeTextView creditBoostRowText, @NonNull ImageView futureMovRowCircle,
      @NonNull HypeTextView futureMovRowText, @NonNull RecyclerView movementsList,
      @NonNull ConstraintLayout rowCreditBoost, @NonNull ConstraintLayout rowFutureMovements,
      @NonNull HypeTextView sectionTitle, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.cardViewFutureAndBoost = cardViewFutureAndBoost;
    this.cardViewMovements = cardViewMovements;
    this.creditBoostRowAmount = creditBoostRowAmount;
    this.creditBoostRowCircle = creditBoostRowCircle;
    this.creditBoostRowText = creditBoostRowText;
    this.futureMovRowCircle = futureMovRowCircle;
    this.futureMovRowText = futureMovRowText;
    this.movementsList = movementsList;
    this.rowCreditBoost = rowCreditBoost;
    this.rowFutureMovements = rowFutureMovements;
    this.sectionTitle = sectionTitle;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMovementsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMovementsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. The manual addView follows
    // and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dashboard_movements_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMovementsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed,
    // and no later lookups run.
    missingId: {
      // The CardViews are resolved first, so a layout missing both of them reports only
      // card_view_future_and_boost.
      id = R.id.card_view_future_and_boost;
      CardView cardViewFutureAndBoost = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFutureAndBoost == null) {
        break missingId;
      }

      id = R.id.card_view_movements;
      CardView cardViewMovements = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMovements == null) {
        break missingId;
      }

      id = R.id.credit_boost_row_amount;
      HypeTextView creditBoostRowAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditBoostRowAmount == null) {
        break missingId;
      }

      id = R.id.credit_boost_row_circle;
      ImageView creditBoostRowCircle = ViewBindings.findChildViewById(rootView, id);
      if (creditBoostRowCircle == null) {
        break missingId;
      }

      id = R.id.credit_boost_row_text;
      HypeTextView creditBoostRowText = ViewBindings.findChildViewById(rootView, id);
      if (creditBoostRowText == null) {
        break missingId;
      }

      id = R.id.future_mov_row_circle;
      ImageView futureMovRowCircle = ViewBindings.findChildViewById(rootView, id);
      if (futureMovRowCircle == null) {
        break missingId;
      }

      id = R.id.future_mov_row_text;
      HypeTextView futureMovRowText = ViewBindings.findChildViewById(rootView, id);
      if (futureMovRowText == null) {
        break missingId;
      }

      id = R.id.movements_list;
      // movementsList comes back as a plain RecyclerView with no adapter or layout manager set
      // here, so the caller must configure it.
      RecyclerView movementsList = ViewBindings.findChildViewById(rootView, id);
      if (movementsList == null) {
        break missingId;
      }

      id = R.id.row_credit_boost;
      ConstraintLayout rowCreditBoost = ViewBindings.findChildViewById(rootView, id);
      if (rowCreditBoost == null) {
        break missingId;
      }

      id = R.id.row_future_movements;
      ConstraintLayout rowFutureMovements = ViewBindings.findChildViewById(rootView, id);
      if (rowFutureMovements == null) {
        break missingId;
      }

      id = R.id.section_title;
      HypeTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DashboardMovementsSectionBinding((ConstraintLayout) rootView,
          cardViewFutureAndBoost, cardViewMovements, creditBoostRowAmount, creditBoostRowCircle,
          creditBoostRowText, futureMovRowCircle, futureMovRowText, movementsList, rowCreditBoost,
          rowFutureMovements, sectionTitle, shimmerView);
    }
    // Worked case: if the first seven views exist but movements_list does not, the block breaks at
    // the eighth check with id set to R.id.movements_list. The message then reports that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
