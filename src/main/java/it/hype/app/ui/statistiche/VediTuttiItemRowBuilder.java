/*
 * Declares the chainable setters for a VediTuttiItemRow model. Each setter returns the builder, so
 * calls can be strung together before the model is added to a list, and VediTuttiItemRow_
 * implements them with its own return type.
 */
package it.hype.app.ui.statistiche;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.bed.Button;
import it.hype.core.model.vo.movement.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder for VediTuttiItemRow models.
 */
public interface VediTuttiItemRowBuilder {

  /**
   * Each id overload sets the single identifier the list library uses to match a model across
   * rebuilds, so every row in a list needs a distinct id.
   */
  VediTuttiItemRowBuilder id(long id);

  VediTuttiItemRowBuilder id(long id1, long id2);

  VediTuttiItemRowBuilder id(@Nullable CharSequence key);

  VediTuttiItemRowBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  VediTuttiItemRowBuilder id(@Nullable CharSequence key, long id);

  VediTuttiItemRowBuilder id(@Nullable Number... ids);

  VediTuttiItemRowBuilder layout(@LayoutRes int layoutRes);

  VediTuttiItemRowBuilder onBind(
      OnModelBoundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

  VediTuttiItemRowBuilder onUnbind(
      OnModelUnboundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

  VediTuttiItemRowBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

  VediTuttiItemRowBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

  /**
   * The model's equals and hashCode compare this array by its contents, not by reference.
   */
  VediTuttiItemRowBuilder psdAccounts(int[] psdAccounts);

  VediTuttiItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  VediTuttiItemRowBuilder vedi(Button vedi);

  /**
   * The callback takes an Action and an int array and returns Unit, so it is called only for its
   * effect.
   */
  VediTuttiItemRowBuilder vediTuttiClick(Function2<? super Action, ? super int[], Unit> vediTuttiClick);
}
