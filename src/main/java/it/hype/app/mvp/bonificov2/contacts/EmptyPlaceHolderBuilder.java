/*
 * Lists the chained setters for the Epoxy model shown as an empty placeholder. Unlike the contact
 * builder, it has no data setters, only id, layout, callbacks and span size. Its callbacks receive
 * the bound ConstraintLayout itself rather than a view holder.
 */
package it.hype.app.mvp.bonificov2.contacts;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EmptyPlaceHolderBuilder {
    /**
     * Each placeholder still needs an id so Epoxy can tell it apart from the other models in the
     * same list.
     */
    EmptyPlaceHolderBuilder id(long id);

    EmptyPlaceHolderBuilder id(long id1, long id2);

    EmptyPlaceHolderBuilder id(@Nullable CharSequence key);

    EmptyPlaceHolderBuilder id(@Nullable CharSequence key, long id2);

    EmptyPlaceHolderBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    EmptyPlaceHolderBuilder id(@Nullable Number... ids);

    EmptyPlaceHolderBuilder layout(@LayoutRes int layoutRes);

    EmptyPlaceHolderBuilder onBind(OnModelBoundListener<EmptyPlaceHolder_, ConstraintLayout> listener);

    EmptyPlaceHolderBuilder onUnbind(OnModelUnboundListener<EmptyPlaceHolder_, ConstraintLayout> listener);

    EmptyPlaceHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EmptyPlaceHolder_, ConstraintLayout> listener);

    EmptyPlaceHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EmptyPlaceHolder_, ConstraintLayout> listener);

    /**
     * The callback lets a grid layout choose how many spans this model takes.
     */
    EmptyPlaceHolderBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
