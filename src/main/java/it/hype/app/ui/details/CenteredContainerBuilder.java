package it.hype.app.ui.details;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chained setters for a CenteredContainer_ model. Each returns the builder so calls can be strung
 * together.
 */
public interface CenteredContainerBuilder {
    /**
     * @param res The layout resource ID of a layout to be used for this model.
     */
    CenteredContainerBuilder layout(@LayoutRes int res);

    /**
     * @param key Model ID
     */
    CenteredContainerBuilder id(@Nullable CharSequence key);

    /**
     * @param id Stable ID for the model
     */
    CenteredContainerBuilder id(long id);

    /**
     * @param key Key used to generate ID
     * @param id Additional number used for ID
     */
    CenteredContainerBuilder id(@Nullable CharSequence key, long id);

    /**
     * @param key Key used to generate ID
     * @param idKeys Additional keys used for ID
     */
    CenteredContainerBuilder id(@Nullable CharSequence key, @Nullable CharSequence... idKeys);

    /**
     * @param ids Stable IDs for the model
     */
    CenteredContainerBuilder id(@Nullable Number... ids);

    /**
     * Builds the model ID from two numbers instead of one.
     */
    CenteredContainerBuilder id(long id1, long id2);

    /**
     * Listeners receive the CenteredContainer_ model and its CenteredContainerViewHolder.
     */
    CenteredContainerBuilder onBind(OnModelBoundListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener);

    CenteredContainerBuilder onUnbind(OnModelUnboundListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener);

    CenteredContainerBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener);

    CenteredContainerBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener);

    /**
     * Takes the CarouselModel_ the container holds. The setter accepts any instance and does no
     * check here.
     */
    CenteredContainerBuilder carouselModel(CarouselModel_ carouselModel);

    /**
     * @param spanSizeCallback Set a callback to override the span size this model uses.
     */
    CenteredContainerBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
