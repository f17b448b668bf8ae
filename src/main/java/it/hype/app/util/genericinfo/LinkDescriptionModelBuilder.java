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
 * Chainable setters for a list row that shows an InfoLink; every method returns the builder. The
 * id overloads all set the single Epoxy model id, which should stay the same for the same item
 * across rebuilds so diffing can match rows.
 */
public interface LinkDescriptionModelBuilder {
  /**
   * Sets the model id.
   * @param id Stable, unique id for the item.
   */
  LinkDescriptionModelBuilder id(long id);

  /**
   * Sets the model id from two long values.
   */
  LinkDescriptionModelBuilder id(long id1, long id2);

  /**
   * Sets the model id from a string key.
   * @param key String key to generate the model id from.
   * @see #id(long)
   */
  LinkDescriptionModelBuilder id(@Nullable CharSequence key);

  /**
   * Sets the model id from a string key and further keys.
   * @param key String key to generate the model id from.
   * @param extraKeys Further keys used together with the first key to form the id.
   * @see #id(long)
   */
  LinkDescriptionModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

  /**
   * Sets the model id from a string key and a long value.
   * @param key String key to generate the model id from.
   * @param id Identifier used together with the key to form the id.
   * @see #id(long)
   */
  LinkDescriptionModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Sets the model id from several numbers.
   * @see #id(long)
   */
  LinkDescriptionModelBuilder id(@Nullable Number... idNumbers);

  /**
   * Overrides the layout that's used for this model.
   */
  LinkDescriptionModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Sets the InfoLink shown by the row. The link is part of equals and hashCode, so a different
   * link makes the row count as changed.
   */
  LinkDescriptionModelBuilder link(InfoLink link);

  /**
   * Sets the Activity held by the model. It is also compared in equals, so the same link under a
   * new Activity instance counts as a different model.
   */
  LinkDescriptionModelBuilder activity(Activity activity);

  /**
   * Sets the callback that decides the span size of this model.
   */
  LinkDescriptionModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A listener that is invoked when the model is bound to the view.
   */
  LinkDescriptionModelBuilder onBind(OnModelBoundListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener);

  /**
   * A listener that is invoked when the model is unbound from the view.
   */
  LinkDescriptionModelBuilder onUnbind(OnModelUnboundListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener);

  /**
   * A listener that is invoked when the visible part of the model changes.
   */
  LinkDescriptionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener);

  /**
   * A listener that is invoked when the model's visibility state changes.
   */
  LinkDescriptionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener);
}
