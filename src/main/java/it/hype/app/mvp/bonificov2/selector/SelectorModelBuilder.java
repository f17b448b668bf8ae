/*
 * Declares the chained setters for a SelectorModel_ Epoxy row, since every method returns the
 * builder. They set the row's Epoxy id, layout, lifecycle and visibility listeners, grid span, the
 * BonificoRowModel it carries and its click callback.
 */
package it.hype.app.mvp.bonificov2.selector;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.bonifico.BonificoRowModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for SelectorModel models.
 */
public interface SelectorModelBuilder {

  /**
   * Each id overload sets the model's Epoxy identity, so rows that must stay distinct during list
   * diffing need distinct ids.
   */
  SelectorModelBuilder id(long id);

  SelectorModelBuilder id(long id1, long id2);

  SelectorModelBuilder id(@Nullable CharSequence key);

  SelectorModelBuilder id(@Nullable CharSequence key1, long id2);

  SelectorModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SelectorModelBuilder id(@Nullable Number... ids);

  SelectorModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * These listeners receive both the SelectorModel_ and its SelectorViewHolder.
   */
  SelectorModelBuilder onBind(OnModelBoundListener<SelectorModel_, SelectorModel.SelectorViewHolder> listener);

  SelectorModelBuilder onUnbind(OnModelUnboundListener<SelectorModel_, SelectorModel.SelectorViewHolder> listener);

  SelectorModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SelectorModel_, SelectorModel.SelectorViewHolder> listener);

  SelectorModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectorModel_, SelectorModel.SelectorViewHolder> listener);

  SelectorModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The row's BonificoRowModel, the same type that the onCLick callback receives.
   */
  SelectorModelBuilder bonificoModel(BonificoRowModel bonificoModel);

  /**
   * Takes a Kotlin Function1 that returns Unit, so a Kotlin lambda over BonificoRowModel can be
   * passed directly.
   */
  SelectorModelBuilder onCLick(Function1<? super BonificoRowModel, Unit> onCLick);
}
