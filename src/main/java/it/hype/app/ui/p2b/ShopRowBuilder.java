package it.hype.app.ui.p2b;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.p2b.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link ShopRow} models.
 */
public interface ShopRowBuilder {

    /**
     * Set this to provide the shop to be displayed.
     *
     * @param shop Data object for binding data to the row subcomponents.
     * @return This builder to allow chained calls.
     */
    ShopRowBuilder shop(Shop shop);

    /**
     * Set this to provide the on click behavior.
     *
     * @param click Set the click behavior.
     * @return This builder to allow chained calls.
     */
    ShopRowBuilder click(Function1<? super Shop, Unit> click);

    /**
     * Each id overload returns the builder so calls chain. The id identifies this row when the
     * controller compares a rebuilt list with the previous one.
     */
    ShopRowBuilder id(long id);

    ShopRowBuilder id(long id1, long id2);

    ShopRowBuilder id(@Nullable CharSequence key);

    ShopRowBuilder id(@Nullable CharSequence key, long id2);

    ShopRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ShopRowBuilder id(@Nullable Number... keys);

    ShopRowBuilder layout(@LayoutRes int res);

    ShopRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types are tied to ShopRow_ and ShopHolder, so callbacks receive the generated
     * model. Unlike click, these listeners count toward equality only by being set or not.
     */
    ShopRowBuilder onBind(OnModelBoundListener<ShopRow_, ShopRow.ShopHolder> callback);

    ShopRowBuilder onUnbind(OnModelUnboundListener<ShopRow_, ShopRow.ShopHolder> callback);

    ShopRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShopRow_, ShopRow.ShopHolder> callback);

    ShopRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ShopRow_, ShopRow.ShopHolder> callback);
}
