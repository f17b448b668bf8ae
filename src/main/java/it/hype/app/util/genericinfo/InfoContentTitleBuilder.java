package it.hype.app.util.genericinfo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Builder interface for the {@link InfoContentTitle_} Epoxy model.
 */
public interface InfoContentTitleBuilder {

    /**
     * Every id overload returns the builder, so calls can be chained in any order.
     */
    InfoContentTitleBuilder id(long id);

    InfoContentTitleBuilder id(long id, long id2);

    InfoContentTitleBuilder id(@Nullable CharSequence id);

    InfoContentTitleBuilder id(@Nullable CharSequence id, long id2);

    /**
     * Varargs form: one key plus any number of further keys, all passed on together to form a
     * single id.
     */
    InfoContentTitleBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    InfoContentTitleBuilder id(@Nullable Number... ids);

    /**
     * @param layoutRes layout file for the view
     */
    InfoContentTitleBuilder layout(@LayoutRes int layoutRes);

    /**
     * @param listener Will be notified when InfoContentTitle_ is bound to a view.
     */
    InfoContentTitleBuilder onBind(
            OnModelBoundListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener
    );

    /**
     * @param listener Will be notified when InfoContentTitle_ is unbound from its view.
     */

    InfoContentTitleBuilder onUnbind(
            OnModelUnboundListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener
    );

    /**
     * @param listener Will be notified when InfoContentTitle_ changes visibility state.
     */
    InfoContentTitleBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener
    );

    /**
     * @param listener Will be notified when InfoContentTitle_ changes visibility.
     */
    InfoContentTitleBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener
    );

    /**
     * @param callback a callback for overriding the span size
     */
    InfoContentTitleBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The title is part of equals and hashCode, so setting a different title makes the model count
     * as changed.
     */
    InfoContentTitleBuilder title(@NotNull String title);
}
