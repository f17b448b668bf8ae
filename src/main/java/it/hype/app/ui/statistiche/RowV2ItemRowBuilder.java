/*
 * Declares the chainable setters for a row model whose data is one RowV2 value, alongside
 * identity, layout, lifecycle and visibility listeners and span size. Each method returns the
 * builder so calls can be strung together, and RowV2ItemRow_ implements every one of them by
 * returning itself.
 */
package it.hype.app.ui.statistiche;

/**
 * Builder for the RowV2ItemRow_ Epoxy model.
 */
public interface RowV2ItemRowBuilder {
    RowV2ItemRowBuilder id(long id);

    RowV2ItemRowBuilder id(long id1, long id2);

    RowV2ItemRowBuilder id(@androidx.annotation.Nullable CharSequence key);

    RowV2ItemRowBuilder id(@androidx.annotation.Nullable CharSequence key, long id2);

    RowV2ItemRowBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    RowV2ItemRowBuilder id(@androidx.annotation.Nullable Number... ids);

    RowV2ItemRowBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    RowV2ItemRowBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

    RowV2ItemRowBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

    RowV2ItemRowBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

    RowV2ItemRowBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

    /**
     * Sets the model's only data field; equals, hashCode and toString in the model all read it,
     * and a null value is accepted.
     */
    RowV2ItemRowBuilder row(it.hype.core.model.vo.bed.RowV2 row);

    RowV2ItemRowBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
