package it.hype.app.ui.mgm.rewards.inviti;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.RowInvited;

/**
 * A builder interface to generate {@link InvitedItemRow} model
 */
public interface InvitedItemRowBuilder {
  /**
   * The row is compared in equals and hashCode, so setting an unequal value makes the model count
   * as changed.
   */
  InvitedItemRowBuilder row(RowInvited row);

  InvitedItemRowBuilder id(@Nullable Number... ids);

  /**
   * Sets the model id from a string key.
   */
  InvitedItemRowBuilder id(@Nullable CharSequence key);

  /**
   * Sets the model id from a string key and a numeric secondary key.
   */
  InvitedItemRowBuilder id(@Nullable CharSequence key, long secondaryKey);

  InvitedItemRowBuilder id(long id);

  /**
   * Sets the model id from a string key and further string keys.
   */
  InvitedItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Both values form a single model id, which must stay unique among models in one controller.
   */
  InvitedItemRowBuilder id(long id1, long id2);

  /**
   * Layout for this model
   */
  InvitedItemRowBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound listener runs after binding but before the check that the model was not changed
   * during bind. It must not call setters on the model.
   */
  InvitedItemRowBuilder onBind(
      OnModelBoundListener<InvitedItemRow_, InvitedItemRow.InvitedItemViewHolder> onModelBoundListener);

  /**
   * Runs after the base class unbind has finished.
   */
  InvitedItemRowBuilder onUnbind(
      OnModelUnboundListener<InvitedItemRow_, InvitedItemRow.InvitedItemViewHolder> onModelUnboundListener);

  /**
   * For equality, only whether a listener is set matters. Replacing one non-null listener with
   * another does not mark the model as changed.
   */
  InvitedItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitedItemRow_, InvitedItemRow.InvitedItemViewHolder> onModelVisibilityStateChangedListener);

  InvitedItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitedItemRow_, InvitedItemRow.InvitedItemViewHolder> onModelVisibilityChangedListener);

  /**
   * Sets a callback that controls the span size of this model within a grid layout.
   */
  InvitedItemRowBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
