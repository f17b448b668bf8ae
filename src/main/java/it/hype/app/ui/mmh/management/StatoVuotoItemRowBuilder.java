/*
 * Declares the chainable setters for the empty-state row model. Every method returns the builder
 * so calls can be strung together, and the implementing class applies each one to its own state.
 * The id overloads, layout, span override and four lifecycle listeners expose the library's
 * generic model options, while statoVuotoRow supplies the data object the row displays.
 */
package it.hype.app.ui.mmh.management;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.bed.StatoVuoto;

public interface StatoVuotoItemRowBuilder {

  StatoVuotoItemRowBuilder id(long id);

  StatoVuotoItemRowBuilder id(long id1, long id2);

  StatoVuotoItemRowBuilder id(@Nullable CharSequence key);

  StatoVuotoItemRowBuilder id(@Nullable CharSequence key, long id2);

  /**
   * Takes one required key plus any number of further keys, so callers can build an id from
   * several strings.
   */
  StatoVuotoItemRowBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  StatoVuotoItemRowBuilder id(@Nullable Number... ids);

  StatoVuotoItemRowBuilder layout(@LayoutRes int layoutRes);

  StatoVuotoItemRowBuilder onBind(
      OnModelBoundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder onUnbind(
      OnModelUnboundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> listener);

  StatoVuotoItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This is the only setter specific to this row; the others configure behaviour shared by all
   * list models.
   */
  StatoVuotoItemRowBuilder statoVuotoRow(StatoVuoto statoVuotoRow);
}
