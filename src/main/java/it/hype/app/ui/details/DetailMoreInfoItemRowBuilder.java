/*
 * Declares the chainable setters used to configure one more-info row model before it is placed in
 * a list. Every setter returns the builder, so calls can be chained in any order. The setters
 * cover the layout resource, several ways to give the model an identity, four lifecycle and
 * visibility listeners typed to the row model and its view holder, the RowMoreInfo data to show,
 * and an optional grid span size override.
 */
package it.hype.app.ui.details;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.movement.RowMoreInfo;

/**
 * A builder interface to ease constructing the properties of a {@link it.hype.app.ui.details.DetailMoreInfoItemRow_}.
 */
public interface DetailMoreInfoItemRowBuilder {

    DetailMoreInfoItemRowBuilder layout(@LayoutRes int layoutRes);

    /**
     * The id overloads are alternative ways to give the model one identity, from numbers, from a
     * key, or from a key combined with more keys or a number.
     */
    DetailMoreInfoItemRowBuilder id(long id);

    DetailMoreInfoItemRowBuilder id(long id1, long id2);

    DetailMoreInfoItemRowBuilder id(@Nullable CharSequence key);

    DetailMoreInfoItemRowBuilder id(@Nullable CharSequence key, long id);

    DetailMoreInfoItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    DetailMoreInfoItemRowBuilder id(@Nullable Number... ids);

    DetailMoreInfoItemRowBuilder onBind(
            OnModelBoundListener<DetailMoreInfoItemRow_, DetailMoreInfoItemRow.MoreInfoItemViewHolder> listener);

    DetailMoreInfoItemRowBuilder onUnbind(
            OnModelUnboundListener<DetailMoreInfoItemRow_, DetailMoreInfoItemRow.MoreInfoItemViewHolder> listener);

    DetailMoreInfoItemRowBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DetailMoreInfoItemRow_, DetailMoreInfoItemRow.MoreInfoItemViewHolder> listener);

    DetailMoreInfoItemRowBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DetailMoreInfoItemRow_, DetailMoreInfoItemRow.MoreInfoItemViewHolder> listener);

    /**
     * Supplies the data the row renders.
     */
    DetailMoreInfoItemRowBuilder row(RowMoreInfo row);

    DetailMoreInfoItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
