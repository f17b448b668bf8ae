/*
 * Declares the chainable setters used to configure a StatoVuotoItemRow_ model: identity, layout,
 * the statoVuotoRow data, four lifecycle listeners and span size. Every method returns the builder
 * so calls can be chained.
 */
package it.hype.app.ui.mgm.rewards.premi;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.StatoVuoto;

/**
 * A builder interface for creating {@link StatoVuotoItemRow} models.
 */
public interface StatoVuotoItemRowBuilder {
  /**
   * These overloads accept numeric or text keys, or combinations of them, as the model's identity.
   */
  StatoVuotoItemRowBuilder id(long id);

  StatoVuotoItemRowBuilder id(@Nullable CharSequence key);

  StatoVuotoItemRowBuilder id(@Nullable CharSequence key, long id);

  StatoVuotoItemRowBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  StatoVuotoItemRowBuilder id(@Nullable Number... ids);

  StatoVuotoItemRowBuilder id(long id1, long id2);

  StatoVuotoItemRowBuilder layout(@LayoutRes int layoutRes);

  /**
   * Sets the model's only data value, which StatoVuotoItemRow_ includes in equals and hashCode.
   */
  StatoVuotoItemRowBuilder statoVuotoRow(StatoVuoto statoVuotoRow);

  /**
   * Listener setters take callbacks typed to StatoVuotoItemRow_ and its view holder, so each
   * callback receives the concrete model.
   */
  StatoVuotoItemRowBuilder onBind(
      OnModelBoundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder onUnbind(
      OnModelUnboundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  /**
   * A null callback is accepted, as the annotation allows.
   */
  StatoVuotoItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
