/*
 * Declares the chained setters a controller uses to configure a card row model: its identity,
 * layout, lifecycle and visibility listeners, the Card it shows, the revocaClickRow callback and
 * span sizing. Each setter returns the builder, so calls can be strung together.
 */
package it.hype.app.ui.mmh.management.thirdpart;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.bed.Card;
import it.hype.core.model.vo.movement.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link CardItemRow_} models.
 */
public interface CardItemRowBuilder {

    CardItemRowBuilder id(long id);

    CardItemRowBuilder id(long id1, long id2);

    CardItemRowBuilder id(@Nullable CharSequence key);

    CardItemRowBuilder id(@Nullable CharSequence key, long id1);

    /**
     * Joins one or more string keys into a single id; keys after the first are optional varargs.
     */
    CardItemRowBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    CardItemRowBuilder id(@Nullable Number... ids);

    CardItemRowBuilder layout(@LayoutRes int layoutRes);

    CardItemRowBuilder onBind(
            OnModelBoundListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    CardItemRowBuilder onUnbind(
            OnModelUnboundListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    CardItemRowBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    CardItemRowBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> listener);

    /**
     * Takes a callback invoked with an Action; the implementing model compares it with equals when
     * models are diffed.
     */
    CardItemRowBuilder revocaClickRow(Function1<? super Action, Unit> revocaClickRow);

    CardItemRowBuilder row(Card row);

    CardItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
