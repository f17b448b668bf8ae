/*
 * Declares the chained setters for a banner row model shown in an Epoxy list. Each method returns
 * the builder so calls can be strung together. Together they set the layout, the identity, the
 * span size, the footer banner data, the click callback, and the bind, unbind and visibility
 * listeners.
 */
package it.hype.app.ui.details;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.movement.DetailButton;
import it.hype.core.model.vo.movement.FooterBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for creating instances of BannerItemRow_
 */
public interface BannerItemRowBuilder {
    BannerItemRowBuilder layout(@LayoutRes int layoutRes);
    /**
     * The id overloads offer several ways to build the model's identity from numbers or strings,
     * and Epoxy uses that id to match models across list updates.
     */
    BannerItemRowBuilder id(@Nullable CharSequence key, long id);
    BannerItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    BannerItemRowBuilder id(@Nullable CharSequence key);
    BannerItemRowBuilder id(long p0, long p1);
    BannerItemRowBuilder id(long id);
    BannerItemRowBuilder id(@Nullable Number... p0);
    BannerItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);
    /**
     * Takes the banner data that the row displays, and it is also the value compared by equals and
     * hashCode.
     */
    BannerItemRowBuilder bannerRow(FooterBanner bannerRow);
    /**
     * Takes a Kotlin function from DetailButton to Unit, so Kotlin lambdas can be passed in
     * directly.
     */
    BannerItemRowBuilder clickAction(Function1<? super DetailButton, Unit> clickAction);
    BannerItemRowBuilder onBind(OnModelBoundListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener);
    BannerItemRowBuilder onUnbind(OnModelUnboundListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener);
    BannerItemRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener);
    BannerItemRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener);
}
