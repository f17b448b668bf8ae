/*
 * Declares the chainable setters for a list row model that shows one insurance coverage, typed as
 * SinglePremiumInsurance_ with its InsurancePremiumHolder. Each method returns the builder so that
 * a coverage, a tap action, an id, a layout and lifecycle listeners can be set in one expression.
 */
package it.hype.app.ui.insurance.premium;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.insurance.premium.CoverageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SinglePremiumInsuranceBuilder {
    /**
     * The action receives the CoverageBean of the row and returns Unit, so it can be a Kotlin
     * lambda.
     */
    SinglePremiumInsuranceBuilder action(Function1<? super CoverageBean, Unit> action);

    SinglePremiumInsuranceBuilder coverage(CoverageBean coverage);

    /**
     * The id overloads take a number, a pair, keys or mixed values; the shown implementation hands
     * each one to the matching EpoxyModel id method.
     */
    SinglePremiumInsuranceBuilder id(long id);

    SinglePremiumInsuranceBuilder id(long id1, long id2);

    SinglePremiumInsuranceBuilder id(@Nullable CharSequence key);

    SinglePremiumInsuranceBuilder id(@Nullable CharSequence key, long id);

    SinglePremiumInsuranceBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    SinglePremiumInsuranceBuilder id(@Nullable Number... ids);

    SinglePremiumInsuranceBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener types are bound to the concrete model and holder, so callbacks get typed access
     * without casting.
     */
    SinglePremiumInsuranceBuilder onBind(
            OnModelBoundListener<SinglePremiumInsurance_, SinglePremiumInsurance.InsurancePremiumHolder> onModelBoundListener);

    SinglePremiumInsuranceBuilder onUnbind(
            OnModelUnboundListener<SinglePremiumInsurance_, SinglePremiumInsurance.InsurancePremiumHolder> onModelUnboundListener);

    SinglePremiumInsuranceBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SinglePremiumInsurance_, SinglePremiumInsurance.InsurancePremiumHolder> onModelVisibilityChangedListener);

    SinglePremiumInsuranceBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SinglePremiumInsurance_, SinglePremiumInsurance.InsurancePremiumHolder> onModelVisibilityStateChangedListener);

    SinglePremiumInsuranceBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
