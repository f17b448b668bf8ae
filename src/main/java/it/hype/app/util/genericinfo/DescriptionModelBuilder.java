/*
 * Declares the chainable setters of a description item in an Epoxy list. Each method sets one
 * value on DescriptionModel_ and returns the builder, so the id, layout, listeners, shown
 * InfoDescription and span size can all be set in one expression.
 */
package it.hype.app.util.genericinfo;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.InfoDescription;

/**
 * A pure interface that sets new values on a DescriptionModel_, and exposes a typesafe API.
 */
public interface DescriptionModelBuilder {
  DescriptionModelBuilder id(long id);

  /**
   * Combines several numbers into a single model id.
   */
  DescriptionModelBuilder id(@Nullable Number... other);

  DescriptionModelBuilder id(long key1, long key2);

  DescriptionModelBuilder id(@Nullable CharSequence key);

  /**
   * Builds one id from a text key plus further text parts.
   */
  DescriptionModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

  DescriptionModelBuilder id(@Nullable CharSequence key, long value);
  /**
   * Sets the layout resource that the item inflates.
   */
  DescriptionModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * Listeners receive the concrete DescriptionModel_ and its DescriptionHolder.
   */
  DescriptionModelBuilder onBind(OnModelBoundListener<DescriptionModel_, DescriptionModel.DescriptionHolder> listener);
  DescriptionModelBuilder onUnbind(OnModelUnboundListener<DescriptionModel_, DescriptionModel.DescriptionHolder> listener);
  DescriptionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DescriptionModel_, DescriptionModel.DescriptionHolder> listener);
  DescriptionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DescriptionModel_, DescriptionModel.DescriptionHolder> listener);
  /**
   * The description to show
   */
  DescriptionModelBuilder description(InfoDescription description);
  /**
   * Lets a grid layout give this item a span size other than the default one.
   */
  DescriptionModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
