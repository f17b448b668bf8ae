package it.hype.app.ui.details;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.movement.DetailButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chained setters for an ActionItemRow_ row. Each returns the builder so calls can be strung
 * together, and ActionItemRow_ narrows the return type to itself.
 */
public interface ActionItemRowBuilder {
    /**
     * @param res The layout resource ID of a layout to be used for this model.
     */
    ActionItemRowBuilder layout(@LayoutRes int res);

    /**
     * @param key Model ID
     */
    ActionItemRowBuilder id(@Nullable CharSequence key);

    /**
     * @param id Stable ID for the model
     */
    ActionItemRowBuilder id(long id);

    /**
     * @param key Key used to generate ID
     * @param id Additional number used for ID
     */
    ActionItemRowBuilder id(@Nullable CharSequence key, long id);

    /**
     * @param key Key used to generate ID
     * @param idKeys Additional keys used for ID
     */
    ActionItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... idKeys);

    /**
     * @param ids Stable IDs for the model
     */
    ActionItemRowBuilder id(@Nullable Number... ids);

    /**
     * Builds the model ID from two numbers instead of one.
     */
    ActionItemRowBuilder id(long id1, long id2);

    /**
     * Listeners receive the ActionItemRow_ model and its ActionItemViewHolder. ActionItemRow_
     * equality tracks only whether each one is set.
     */
    ActionItemRowBuilder onBind(OnModelBoundListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> listener);

    ActionItemRowBuilder onUnbind(OnModelUnboundListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> listener);

    ActionItemRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> listener);

    ActionItemRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> listener);

    /**
     * Compared with equals in ActionItemRow_, so a different button changes the row.
     */
    ActionItemRowBuilder actionRow(DetailButton actionRow);

    /**
     * Also compared with equals, so a new Function1 instance can make two rows unequal.
     */
    ActionItemRowBuilder clickAction(Function1<? super DetailButton, Unit> clickAction);

    /**
     * @param spanSizeCallback Set a callback to override the span size this model uses.
     */
    ActionItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
