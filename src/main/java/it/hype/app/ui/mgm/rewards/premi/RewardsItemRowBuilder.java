/*
 * Declares the chainable setters for a rewards row driven by a RowRewards value. It takes an
 * ActivityResultLauncher for string permission requests, along with Epoxy's usual id, layout,
 * span-size and lifecycle-listener options. Every method returns the builder, so a caller can set
 * the row, launcher and id in one expression.
 */
package it.hype.app.ui.mgm.rewards.premi;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.RowRewards;

/**
 * Model builder for
 * {@link RewardsItemRow}.
 */
public interface RewardsItemRowBuilder {

  /**
   * Takes the launcher that accepts a String input, so the row can start a permission request
   * through the host's registered result callback.
   */
  RewardsItemRowBuilder askPermission(ActivityResultLauncher<String> askPermission);

  /**
   * Sets the RowRewards data the row displays.
   */
  RewardsItemRowBuilder row(RowRewards row);

  RewardsItemRowBuilder id(long id);

  RewardsItemRowBuilder id(long id1, long id2);

  RewardsItemRowBuilder id(@Nullable CharSequence key);

  RewardsItemRowBuilder id(@Nullable CharSequence key, long id);

  RewardsItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Accepts any number of numbers, any of which may be null, to form the row's identity.
   */
  RewardsItemRowBuilder id(@Nullable Number... ids);

  RewardsItemRowBuilder layout(@LayoutRes int layoutRes);

  RewardsItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  RewardsItemRowBuilder onBind(
      OnModelBoundListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> listener);

  RewardsItemRowBuilder onUnbind(
      OnModelUnboundListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> listener);

  RewardsItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> listener);

  RewardsItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> listener);
}
