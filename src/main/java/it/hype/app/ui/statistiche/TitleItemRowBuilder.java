/*
 * Declares the chainable setters for a title model whose single data field is the titleRow string,
 * alongside identity, layout, lifecycle and visibility listeners and span size. Each method
 * returns the builder, and TitleItemRow_ implements them all by returning itself so that a chain
 * keeps its type.
 */
package it.hype.app.ui.statistiche;

/**
 * Builder for the TitleItemRow_ Epoxy model.
 */
public interface TitleItemRowBuilder {
    TitleItemRowBuilder id(long id);

    TitleItemRowBuilder id(long id1, long id2);

    TitleItemRowBuilder id(@androidx.annotation.Nullable CharSequence key);

    TitleItemRowBuilder id(@androidx.annotation.Nullable CharSequence key, long id2);

    TitleItemRowBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TitleItemRowBuilder id(@androidx.annotation.Nullable Number... ids);

    TitleItemRowBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    TitleItemRowBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener);

    TitleItemRowBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener);

    TitleItemRowBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener);

    TitleItemRowBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener);

    TitleItemRowBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets the model's only data field; a null title is accepted, and equals treats two null
     * titles as equal.
     */
    TitleItemRowBuilder titleRow(String titleRow);
}
