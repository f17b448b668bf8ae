package it.hype.app.components.dls.bottomsheet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate an {@link EpoxyModel} which represents a bottom sheet row item.
 */
public interface HypeRowItemModelBuilder {

    /**
     * Set the value for bottomItem on the generated model
     */
    HypeRowItemModelBuilder bottomItem(BottomItem bottomItem);

    /**
     * Stored as given, with no null check; reset sets it back to null.
     */
    HypeRowItemModelBuilder dismissAction(Function0<Unit> dismissAction);

    /**
     * The id should be distinct from every other model added to the same controller.
     */
    HypeRowItemModelBuilder id(long id);

    /**
     * Same as {@link #id(long)}.
     */
    HypeRowItemModelBuilder id(long id, long suffix);

    /**
     * Same as {@link #id(long)}.
     */
    HypeRowItemModelBuilder id(@Nullable CharSequence key);

    /**
     * Same as {@link #id(long)}.
     */
    HypeRowItemModelBuilder id(@Nullable CharSequence key, long suffix);

    /**
     * Same as {@link #id(long)}.
     */
    HypeRowItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Same as {@link #id(long)}.
     */
    HypeRowItemModelBuilder id(@Nullable Number... keys);
    /**
     * Each setter returns the builder so calls can be chained.
     */
    HypeRowItemModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * Listeners get this concrete model and its holder. Only whether each one is set, not which
     * one, affects model equality.
     */
    HypeRowItemModelBuilder onBind(OnModelBoundListener<HypeRowItemModel_, HypeRowItemModel.BottomItemHolder> listener);
    HypeRowItemModelBuilder onUnbind(OnModelUnboundListener<HypeRowItemModel_, HypeRowItemModel.BottomItemHolder> listener);
    HypeRowItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HypeRowItemModel_, HypeRowItemModel.BottomItemHolder> listener);
    HypeRowItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HypeRowItemModel_, HypeRowItemModel.BottomItemHolder> listener);
    HypeRowItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
