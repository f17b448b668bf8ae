/*
 * Declares the chainable setters for a menu selector row: four lifecycle listeners, the
 * MenuRowModel to display, a click callback, several ways to set the id, a layout resource and a
 * span size callback. Every method returns the builder, so a row can be set up in one expression
 * and then added with addTo.
 */
package it.hype.app.ui.menus;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.menus.MenuRowModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface implemented by {@link MenuSelectorModel_}.
 * This allows adding models using the builder pattern, like the following:
 *
 * <pre>
 * {@code
 *
 * new MenuSelectorModel_()
 *    .id(id)
 *    .addTo(controller)
 * }
 * </pre>
 */
public interface MenuSelectorModelBuilder {
  MenuSelectorModelBuilder onBind(
      OnModelBoundListener<MenuSelectorModel_, MenuSelectorModel.SelectorViewHolder> listener);

  MenuSelectorModelBuilder onUnbind(
      OnModelUnboundListener<MenuSelectorModel_, MenuSelectorModel.SelectorViewHolder> listener);

  MenuSelectorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MenuSelectorModel_, MenuSelectorModel.SelectorViewHolder> listener);

  MenuSelectorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MenuSelectorModel_, MenuSelectorModel.SelectorViewHolder> listener);

  /**
   * Sets the data the row displays; it is also compared by equals when models are diffed.
   */
  MenuSelectorModelBuilder menuRowModel(MenuRowModel menuRowModel);

  /**
   * The callback receives the row's MenuRowModel and a Boolean.
   */
  MenuSelectorModelBuilder onCLick(Function2<? super MenuRowModel, ? super Boolean, Unit> onCLick);

  MenuSelectorModelBuilder id(long id);

  /**
   * The numbers are combined into a single long id; the other overloads also end up as one long
   * id.
   */
  MenuSelectorModelBuilder id(@Nullable Number... ids);

  MenuSelectorModelBuilder id(long id1, long id2);

  /**
   * The key is hashed to a long id, so two different keys can in rare cases produce the same id.
   */
  MenuSelectorModelBuilder id(@Nullable CharSequence key);

  MenuSelectorModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  MenuSelectorModelBuilder id(@Nullable CharSequence key, long id);

  MenuSelectorModelBuilder layout(@LayoutRes int layoutRes);

  MenuSelectorModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
