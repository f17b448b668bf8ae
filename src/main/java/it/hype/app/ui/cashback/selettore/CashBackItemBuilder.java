/*
 * Declares the fluent setters for an Epoxy cashback row model; every method returns the builder,
 * so calls chain. CashBackItem_ implements it, narrowing each return type to itself.
 */
package it.hype.app.ui.cashback.selettore;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.cashback.CashBackTypeRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "NullableProblems"})
public interface CashBackItemBuilder {
    // Callback that receives the row's CashBackTypeRow as input.
    CashBackItemBuilder action(Function1<? super CashBackTypeRow, Unit> action);

    // The id overloads give Epoxy a stable identity from strings, numbers or combinations of them,
    // used when diffing model lists.
    CashBackItemBuilder id(@Nullable CharSequence key);

    CashBackItemBuilder id(long key);

    CashBackItemBuilder id(long key1, long key2);

    CashBackItemBuilder id(@Nullable CharSequence key, long key2);

    CashBackItemBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    CashBackItemBuilder id(@Nullable Number... ids);

    CashBackItemBuilder layout(@LayoutRes int layoutRes);

    // Listeners typed to the concrete model and holder, registered for the bind, unbind and
    // visibility events.
    CashBackItemBuilder onBind(OnModelBoundListener<CashBackItem_, CashBackItem.CashBackHolder> onModelBoundListener);

    CashBackItemBuilder onUnbind(OnModelUnboundListener<CashBackItem_, CashBackItem.CashBackHolder> onModelUnboundListener);

    CashBackItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CashBackItem_, CashBackItem.CashBackHolder> onModelVisibilityChangedListener);

    CashBackItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CashBackItem_, CashBackItem.CashBackHolder> onModelVisibilityStateChangedListener);

    // The row data this model displays; it takes part in equality.
    CashBackItemBuilder rowItem(CashBackTypeRow rowItem);

    // Lets a grid layout override how many spans the row takes.
    CashBackItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
