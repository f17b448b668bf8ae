/*
 * Declares the chainable setters for a small description item in an Epoxy list, implemented by
 * DescriptionSmallModel_. Every method returns the builder, so several settings can be chained in
 * one expression. It mirrors the larger description builder, but types its listeners with
 * DescriptionSmallModel_ and that model's own DescriptionHolder, and takes the text to show
 * through descriptionSmall.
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
 * A pure interface that sets new values on a DescriptionSmallModel_, and exposes a typesafe API.
 */
public interface DescriptionSmallModelBuilder {
  /**
   * A single long is the simplest id. Models with equal ids are treated as the same item when the
   * list is diffed.
   */
  DescriptionSmallModelBuilder id(long id);

  DescriptionSmallModelBuilder id(@Nullable Number... other);

  DescriptionSmallModelBuilder id(long key1, long key2);

  /**
   * Derives the id from a text key, and a null key is accepted.
   */
  DescriptionSmallModelBuilder id(@Nullable CharSequence key);

  DescriptionSmallModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... other);

  DescriptionSmallModelBuilder id(@Nullable CharSequence key, long value);
  DescriptionSmallModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * Listeners receive the small model and its holder, not those of DescriptionModel.
   */
  DescriptionSmallModelBuilder onBind(OnModelBoundListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener);
  DescriptionSmallModelBuilder onUnbind(OnModelUnboundListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener);
  DescriptionSmallModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener);
  DescriptionSmallModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener);
  /**
   * The small description to show
   */
  DescriptionSmallModelBuilder descriptionSmall(InfoDescription descriptionSmall);
  /**
   * Lets a grid layout give this item a span size other than the default one.
   */
  DescriptionSmallModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
