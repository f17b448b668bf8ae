package it.hype.app.ui.details;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.movement.Row;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Builder interface for {@link com.airbnb.epoxy.EpoxyModel} of type {@link
 * DetailItemRow}.
 * <p>
 * @see DetailItemRow_
 */
public interface DetailItemRowBuilder {
  /**
   * @param id Sets the stable ID for this model
   */
  DetailItemRowBuilder id(long id);

  /**
   * @param id Sets the stable ID for this model
   */
  DetailItemRowBuilder id(@Nullable CharSequence id);

  /**
   * @param idPart1 First part of the stable ID for this model.
   * @param idPart2 Second part of the stable ID for this model.
   */
  DetailItemRowBuilder id(long idPart1, long idPart2);

  /**
   * @param idPart1 First part of the stable ID for this model.
   * @param idPart2 Second part of the stable ID for this model.
   */
  DetailItemRowBuilder id(@Nullable CharSequence idPart1, long idPart2);

  /**
   * @param idPart1 First part of the stable ID for this model.
   * @param idParts Further parts of the stable ID for this model.
   */
  DetailItemRowBuilder id(@Nullable CharSequence idPart1,
      @Nullable CharSequence... idParts);

  /**
   * @param ids Sets the stable ID for this model
   */
  DetailItemRowBuilder id(@Nullable Number... ids);

  /**
   * @param layoutRes Model layout resource.
   */
  DetailItemRowBuilder layout(@LayoutRes int layoutRes);

  /**
   * @param listener Listener called after this model has been bound.
   */
  DetailItemRowBuilder onBind(
      OnModelBoundListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener);

  /**
   * @param listener Listener called when this model is unbound.
   */
  DetailItemRowBuilder onUnbind(
      OnModelUnboundListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener);

  /**
   * @param listener Listener called when the visibility state of the bound view changes.
   */
  DetailItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener);

  /**
   * @param listener Listener called when the visible area of the bound view changes.
   */
  DetailItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener);

  /**
   * @param spanSizeOverride Short for spans size override... overrides model size
   */
  DetailItemRowBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * @param row Row shown by this model.
   */
  DetailItemRowBuilder row(Row row);

  /**
   * @param clickAction Action taking a row.
   */
  DetailItemRowBuilder clickAction(Function1<? super Row, Unit> clickAction);
}
