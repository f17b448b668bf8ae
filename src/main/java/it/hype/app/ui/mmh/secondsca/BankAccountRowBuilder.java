/*
 * Declares the chainable setters for a bank-account row model. Each setter returns the builder so
 * calls can be chained, and BankAccountRow_ implements every one by returning itself. A caller
 * sets the account, the click callback and one id form, and can also set a layout, a span override
 * and lifecycle listeners.
 */
package it.hype.app.ui.mmh.secondsca;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mmh.BankAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface for creating models of type BankAccountRow_.
 */
public interface BankAccountRowBuilder {
    /**
     * Supplies the account the row shows; the implementing model also uses it in equals and
     * hashCode.
     */
    BankAccountRowBuilder bankAccount(BankAccount bankAccount);

    /**
     * The callback receives the account and a Boolean and returns Unit, the shape of a
     * two-argument Kotlin lambda.
     */
    BankAccountRowBuilder bankAccountClick(Function2<? super BankAccount, ? super Boolean, Unit> bankAccountClick);

    /**
     * The id overloads differ only in the key forms they accept, and the implementation passes
     * each straight to the base model.
     */
    BankAccountRowBuilder id(@Nullable Number... ids);

    BankAccountRowBuilder id(long p0);

    BankAccountRowBuilder id(long p0, long p1);

    BankAccountRowBuilder id(@Nullable CharSequence p0);

    BankAccountRowBuilder id(@Nullable CharSequence p0, long p1);

    BankAccountRowBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);

    BankAccountRowBuilder layout(@LayoutRes int layoutRes);

    /**
     * The bound, unbound and visibility listeners below are stored on the model, and its equals
     * counts only whether each one is set.
     */
    BankAccountRowBuilder onBind(OnModelBoundListener<BankAccountRow_, BankAccountRow.BankAccountHolder> p0);

    BankAccountRowBuilder onUnbind(OnModelUnboundListener<BankAccountRow_, BankAccountRow.BankAccountHolder> p0);

    BankAccountRowBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BankAccountRow_, BankAccountRow.BankAccountHolder> p0);

    BankAccountRowBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BankAccountRow_, BankAccountRow.BankAccountHolder> p0);

    BankAccountRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);
}
