package it.hype.app.util.genericinfo;

import android.app.Activity;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.InfoLink;

/**
 * Chainable setters for the small link row; each returns the builder. The listener types use
 * LinkDescriptionSmallModel's own LinkDescriptionHolder, not the one nested in
 * LinkDescriptionModel, even though both have the same simple name.
 */
public interface LinkDescriptionSmallModelBuilder {
  /**
   * Sets the model id.
   * @param id Stable, unique id for the item.
   */
  LinkDescriptionSmallModelBuilder id(long id);

  /**
   * Sets the model id from two long values.
   */
  LinkDescriptionSmallModelBuilder id(long id1, long id2);

  /**
   * Sets the model id from a string key.
   * @param key String key to generate the model id from.
   * @see #id(long)
   */
  LinkDescriptionSmallModelBuilder id(@Nullable CharSequence key);

  /**
   * Sets the model id from a string key and further keys.
   * @param key String key to generate the model id from.
   * @param extraKeys Further keys used together with the first key to form the id.
   * @see #id(long)
   */
  LinkDescriptionSmallModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

  /**
   * Sets the model id from a string key and a long value.
   * @param key String key to generate the model id from.
   * @param id Identifier used together with the key to form the id.
   * @see #id(long)
   */
  LinkDescriptionSmallModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Sets the model id from several numbers.
   * @see #id(long)
   */
  LinkDescriptionSmallModelBuilder id(@Nullable Number... idNumbers);

  /**
   * Overrides the layout that's used for this model.
   */
  LinkDescriptionSmallModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Sets the InfoLink shown by the small row. The setter is named linkSmall, not link as in
   * LinkDescriptionModelBuilder, so calls written for one builder do not compile against the
   * other.
   */
  LinkDescriptionSmallModelBuilder linkSmall(InfoLink linkSmall);

  /**
   * Sets the Activity held by the model; the name and signature match the setter in
   * LinkDescriptionModelBuilder.
   */
  LinkDescriptionSmallModelBuilder activity(Activity activity);

  /**
   * Sets the callback that decides the span size of this model.
   */
  LinkDescriptionSmallModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A listener that is invoked when the model is bound to the view.
   */
  LinkDescriptionSmallModelBuilder onBind(OnModelBoundListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> listener);

  /**
   * A listener that is invoked when the model is unbound from the view.
   */
  LinkDescriptionSmallModelBuilder onUnbind(OnModelUnboundListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> listener);

  /**
   * A listener that is invoked when the visible part of the model changes.
   */
  LinkDescriptionSmallModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> listener);

  /**
   * A listener that is invoked when the model's visibility state changes.
   */
  LinkDescriptionSmallModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> listener);
}
