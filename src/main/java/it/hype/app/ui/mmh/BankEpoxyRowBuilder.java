/*
 * Declares the chainable setters for a bank row model in an Epoxy list: each call returns the
 * builder, so a caller can set an id, layout, the bRow data, click actions and lifecycle listeners
 * in one expression before adding the model to a controller.
 */
package it.hype.app.ui.mmh;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mmh.BankRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface BankEpoxyRowBuilder {

  /**
   * The id overloads give Epoxy a stable identity for the row across rebuilds; the forms taking
   * two values or several keys combine them into that one id.
   */
  BankEpoxyRowBuilder id(long id);

  BankEpoxyRowBuilder id(long id1, long id2);

  BankEpoxyRowBuilder id(@androidx.annotation.Nullable CharSequence key);

  BankEpoxyRowBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  BankEpoxyRowBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  BankEpoxyRowBuilder id(@androidx.annotation.Nullable Number... ids);

  BankEpoxyRowBuilder layout(@LayoutRes int layoutRes);

  BankEpoxyRowBuilder bRow(BankRow bRow);

  BankEpoxyRowBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * bankAction receives the chosen BankRow.Bank, while otherBanksAction takes no argument; either
   * may be null.
   */
  BankEpoxyRowBuilder bankAction(@Nullable Function1<? super BankRow.Bank, Unit> bankAction);

  BankEpoxyRowBuilder otherBanksAction(@Nullable Function0<Unit> otherBanksAction);

  BankEpoxyRowBuilder onBind(OnModelBoundListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener);

  BankEpoxyRowBuilder onUnbind(OnModelUnboundListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener);

  BankEpoxyRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener);

  BankEpoxyRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener);
}
