/*
 * Declares the chainable setters for a list row whose content is one ListData value. Besides that
 * value, the builder offers Epoxy's usual id, layout, span-size and lifecycle-listener options,
 * and each setter returns the builder itself.
 */
package it.hype.app.ui.mgm.rewards.premi;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.ListData;

/**
 * Model builder for
 * {@link it.hype.app.ui.mgm.rewards.premi.ListDataItemRow}.
 */
public interface ListDataItemRowBuilder {

  /**
   * Sets the ListData the row displays. Like every method here it returns the builder, so calls
   * chain, as in listDataRow(data).id("row", 3).
   */
  ListDataItemRowBuilder listDataRow(ListData listDataRow);

  ListDataItemRowBuilder id(long id);

  ListDataItemRowBuilder id(long id1, long id2);

  ListDataItemRowBuilder id(@Nullable CharSequence key);

  ListDataItemRowBuilder id(@Nullable CharSequence key, long id);

  /**
   * The key overloads let a row be identified by one or more text keys, or a key plus a number,
   * instead of only by a numeric id.
   */
  ListDataItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ListDataItemRowBuilder id(@Nullable Number... ids);

  ListDataItemRowBuilder layout(@LayoutRes int layoutRes);

  ListDataItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  ListDataItemRowBuilder onBind(
      OnModelBoundListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener);

  ListDataItemRowBuilder onUnbind(
      OnModelUnboundListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener);

  ListDataItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener);

  ListDataItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener);
}
