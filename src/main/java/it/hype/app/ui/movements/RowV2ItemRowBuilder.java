/*
 * Declares the chainable setters a caller uses to configure a RowV2ItemRow_ model: its id, layout,
 * span size, lifecycle listeners, and the row, date and click handler it shows. Each method
 * returns the builder so calls can be chained.
 */
package it.hype.app.ui.movements;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.bed.RowV2;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RowV2ItemRowBuilder {
  RowV2ItemRowBuilder id(long id);

  RowV2ItemRowBuilder id(long id1, long id2);

  RowV2ItemRowBuilder id(@Nullable CharSequence key);

  RowV2ItemRowBuilder id(@Nullable CharSequence key, long id);

  RowV2ItemRowBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  RowV2ItemRowBuilder id(@Nullable Number... ids);

  RowV2ItemRowBuilder layout(@LayoutRes int layoutRes);

  RowV2ItemRowBuilder onBind(
      OnModelBoundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

  RowV2ItemRowBuilder onUnbind(
      OnModelUnboundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

  RowV2ItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

  RowV2ItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener);

  RowV2ItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The row, the date and the click handler below are kept as separate values, and the
   * implementing model compares each of them in equals.
   */
  RowV2ItemRowBuilder row(RowV2 row);

  RowV2ItemRowBuilder date(Calendar date);

  /**
   * The handler receives the clicked View and returns Unit.
   */
  RowV2ItemRowBuilder onClick(Function1<? super View, Unit> onClick);
}
