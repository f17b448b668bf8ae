package it.hype.app.ui.movements;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link TitleItemRow} models.
 */
public interface TitleItemRowBuilder {

    /**
     * Set this to provide the title for the row.
     *
     * @param titleRow Data object for binding data to the row subcomponents.
     * @return This builder to allow chained calls.
     */
    TitleItemRowBuilder titleRow(String titleRow);

    /**
     * Each id overload returns the builder so calls chain. The id identifies this row when the
     * controller compares a rebuilt list with the previous one.
     */
    TitleItemRowBuilder id(long id);

    TitleItemRowBuilder id(long id1, long id2);

    TitleItemRowBuilder id(@Nullable CharSequence key);

    TitleItemRowBuilder id(@Nullable CharSequence key, long id2);

    TitleItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TitleItemRowBuilder id(@Nullable Number... keys);

    TitleItemRowBuilder layout(@LayoutRes int res);

    TitleItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types are tied to TitleItemRow_, so callbacks receive the generated model and
     * its TitleItemViewHolder rather than the base class.
     */
    TitleItemRowBuilder onBind(OnModelBoundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback);

    TitleItemRowBuilder onUnbind(OnModelUnboundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback);

    TitleItemRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback);

    TitleItemRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback);
}
