/*
 * Declares the chainable setters a caller uses to fill in a title row model before adding it to a
 * list. Every method returns the builder, so calls can be chained. InvitedTitleItemRow_ implements
 * it and narrows each return type to itself.
 */
package it.hype.app.ui.mgm.rewards.inviti;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.InvitedTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InvitedTitleItemRowBuilder {
  InvitedTitleItemRowBuilder id(long id);

  InvitedTitleItemRowBuilder id(long id1, long id2);

  InvitedTitleItemRowBuilder id(@Nullable CharSequence key);

  InvitedTitleItemRowBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  InvitedTitleItemRowBuilder id(@Nullable CharSequence key, long id);

  /**
   * Builds the id from any mix of numbers.
   */
  InvitedTitleItemRowBuilder id(@Nullable Number... id);

  InvitedTitleItemRowBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the InvitedTitle shown by the row and passed to the more-info callback.
   */
  InvitedTitleItemRowBuilder title(InvitedTitle title);

  /**
   * Takes a Kotlin function that receives the InvitedTitle and returns Unit.
   */
  InvitedTitleItemRowBuilder moreInfoClick(Function1<? super InvitedTitle, Unit> moreInfoClick);

  InvitedTitleItemRowBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name InvitedTitleItemRow_, so callbacks receive the concrete model.
   */
  InvitedTitleItemRowBuilder onBind(
      OnModelBoundListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelBoundListener);

  InvitedTitleItemRowBuilder onUnbind(
      OnModelUnboundListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelUnboundListener);

  InvitedTitleItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelVisibilityStateChangedListener);

  InvitedTitleItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelVisibilityChangedListener);
}
