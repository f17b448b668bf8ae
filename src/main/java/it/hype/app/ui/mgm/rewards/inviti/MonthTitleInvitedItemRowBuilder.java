package it.hype.app.ui.mgm.rewards.inviti;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.InvitedTitleMonth;

/**
 * A Builder interface to help build {@link MonthTitleInvitedItemRow_} instances.
 */
public interface MonthTitleInvitedItemRowBuilder {
    /**
     * @param id The id for this model
     */
    MonthTitleInvitedItemRowBuilder id(long id);

    /**
     * @param id The id for this model
     */
    MonthTitleInvitedItemRowBuilder id(@Nullable CharSequence id);

    /**
     * @param id1 The first part of the id for this model
     * @param id2 The second part of the id for this model
     */
    MonthTitleInvitedItemRowBuilder id(long id1, long id2);

    /**
     * @param key The key part of the id for this model
     * @param id The numeric part of the id for this model
     */
    MonthTitleInvitedItemRowBuilder id(@Nullable CharSequence key, long id);

    /**
     * @param key1 The first key of the id for this model
     * @param key2Others The other keys of the id for this model
     */
    MonthTitleInvitedItemRowBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2Others);

    /**
     * @param ids The numbers that make up the id for this model
     */
    MonthTitleInvitedItemRowBuilder id(@Nullable Number... ids);

    /**
     * Sets the layout resource for this row. Like every setter here, it returns the builder so
     * calls can be chained.
     */
    MonthTitleInvitedItemRowBuilder layout(@LayoutRes int layoutRes);

    /**
     * @param month The value set to month.
     */
    MonthTitleInvitedItemRowBuilder month(InvitedTitleMonth month);

    /**
     * @param lambda A function to be called when an model is bound to the view holder.
     */
    MonthTitleInvitedItemRowBuilder onBind(OnModelBoundListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> lambda);

    /**
     * @param lambda A function to be called when an model is unbound to the view holder.
     */
    MonthTitleInvitedItemRowBuilder onUnbind(OnModelUnboundListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> lambda);

    /**
     * @param lambda A function to be called when the visibility of the holder's view changes.
     */
    MonthTitleInvitedItemRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> lambda);

    /**
     * @param lambda A function to be called when an model has the visibility state of it's view change.
     */
    MonthTitleInvitedItemRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> lambda);

    /**
     * @param spanSizeOverride A callback used if the item needs to override the default span size
     *     behavior.
     */
    MonthTitleInvitedItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
