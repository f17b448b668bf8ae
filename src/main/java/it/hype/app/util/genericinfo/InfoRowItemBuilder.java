package it.hype.app.util.genericinfo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.InfoRow;

/**
 * Builder interface for the {@link InfoRowItem_} Epoxy model.
 */
public interface InfoRowItemBuilder {

    /**
     * Every id overload returns the builder, so calls can be chained in any order.
     */
    InfoRowItemBuilder id(long id);

    InfoRowItemBuilder id(long id, long id2);

    InfoRowItemBuilder id(@Nullable CharSequence id);

    InfoRowItemBuilder id(@Nullable CharSequence id, long id2);

    /**
     * Varargs form: one key plus any number of further keys, all passed on together to form a
     * single id.
     */
    InfoRowItemBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    InfoRowItemBuilder id(@Nullable Number... ids);

    /**
     * @param layoutRes layout file for the view
     */
    InfoRowItemBuilder layout(@LayoutRes int layoutRes);

    /**
     * @param listener Will be notified when InfoRowItem_ is bound to a view.
     */
    InfoRowItemBuilder onBind(OnModelBoundListener<InfoRowItem_, InfoRowItem.InfoHolder> listener);

    /**
     * @param listener Will be notified when InfoRowItem_ is unbound from its view.
     */

    InfoRowItemBuilder onUnbind(OnModelUnboundListener<InfoRowItem_, InfoRowItem.InfoHolder> listener);

    /**
     * @param listener Will be notified when InfoRowItem_ changes visibility state.
     */
    InfoRowItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoRowItem_, InfoRowItem.InfoHolder> listener);

    /**
     * @param listener Will be notified when InfoRowItem_ changes visibility.
     */
    InfoRowItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoRowItem_, InfoRowItem.InfoHolder> listener);

    /**
     * @param callback a callback for overriding the span size
     */
    InfoRowItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The row is compared with equals in the model, so a different InfoRow makes the model count
     * as changed.
     */
    InfoRowItemBuilder row(InfoRow row);

    /**
     * Both the first and last flags are part of equals and hashCode. Toggling either one changes
     * the model.
     */
    InfoRowItemBuilder first(boolean first);

    InfoRowItemBuilder last(boolean last);
}
