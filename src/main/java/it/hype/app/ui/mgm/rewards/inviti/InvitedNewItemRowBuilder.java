package it.hype.app.ui.mgm.rewards.inviti;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.Invitati;

/**
 * A builder interface to generate {@link InvitedNewItemRow} model
 */
public interface InvitedNewItemRowBuilder {
  /**
   * Takes an Invitati, not the RowInvited used by InvitedItemRowBuilder, so the two row builders
   * are not interchangeable.
   */
  InvitedNewItemRowBuilder row(Invitati row);

  InvitedNewItemRowBuilder id(@Nullable Number... ids);

  /**
   * Sets the model id from a string key.
   */
  InvitedNewItemRowBuilder id(@Nullable CharSequence key);

  /**
   * Sets the model id from a string key and a numeric secondary key.
   */
  InvitedNewItemRowBuilder id(@Nullable CharSequence key, long secondaryKey);

  /**
   * Every method returns the builder so that calls can be chained.
   */
  InvitedNewItemRowBuilder id(long id);

  /**
   * Sets the model id from a string key and further string keys.
   */
  InvitedNewItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Both values form a single model id, which must stay unique among models in one controller.
   */
  InvitedNewItemRowBuilder id(long id1, long id2);

  /**
   * Layout for this model
   */
  InvitedNewItemRowBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listeners receive the InvitedNewItemRow_ model and its InvitedNewItemViewHolder, not the
   * InvitedItemRow types.
   */
  InvitedNewItemRowBuilder onBind(
      OnModelBoundListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelBoundListener);

  InvitedNewItemRowBuilder onUnbind(
      OnModelUnboundListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelUnboundListener);

  InvitedNewItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelVisibilityStateChangedListener);

  InvitedNewItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelVisibilityChangedListener);

  /**
   * Sets a callback that controls the span size of this model within a grid layout.
   */
  InvitedNewItemRowBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
