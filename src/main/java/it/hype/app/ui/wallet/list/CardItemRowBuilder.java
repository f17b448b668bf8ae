package it.hype.app.ui.wallet.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.WalletCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to facilitate using the builder methods of a model and not breaking the fluent pattern
 * of building models in an {@link com.airbnb.epoxy.EpoxyController}.
 */
public interface CardItemRowBuilder {

    /**
     * Sets the callback invoked with the card when the item is clicked on.
     * @param clickAction callback receiving the clicked card
     */
    CardItemRowBuilder clickAction(Function1<? super WalletCard, Unit> clickAction);

    /**
     * Sets the callback invoked when the item is removed.
     * @param removeAction callback receiving an integer and a boolean
     */
    CardItemRowBuilder removeAction(Function2<? super Integer, ? super Boolean, Unit> removeAction);

    /**
     * Set a callback that allows you to set how many spans this model will occupy in the view.
     * @param spanSizeOverride {@link EpoxyModel.SpanSizeOverrideCallback}
     */
    CardItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The card takes part in model equality, so passing a different card marks the row as changed.
     */
    CardItemRowBuilder card(WalletCard card);
    /**
     * Every id overload reduces its arguments to one long id. Rows sharing an id count as the same
     * item between builds, so each id must be unique in the list.
     */
    CardItemRowBuilder id(@Nullable CharSequence key, long id);

    CardItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... others);

    CardItemRowBuilder id(long id);

    CardItemRowBuilder id(long id1, long id2);

    CardItemRowBuilder id(@Nullable CharSequence key);

    CardItemRowBuilder id(@Nullable Number... others);

    CardItemRowBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listeners receive the concrete CardItemRow_ model and its CardItemViewHolder. Only whether a
     * listener is set affects equality.
     */
    CardItemRowBuilder onBind(OnModelBoundListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    CardItemRowBuilder onUnbind(OnModelUnboundListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    CardItemRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    CardItemRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

}
