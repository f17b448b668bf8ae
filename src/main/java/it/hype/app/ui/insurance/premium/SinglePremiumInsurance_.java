/*
 * Adds listener storage, mutation checks, equality and chainable setters to SinglePremiumInsurance
 * so it can be placed in an EpoxyController. Each setter for its own state calls onMutation before
 * writing the field. handlePreBind and handlePostBind then check that the model did not change
 * after it was added. equals and hashCode compare coverage by value but the action and the four
 * listeners only by whether they are set, so models that differ only in lambda instance count as
 * equal. reset clears every field before the base reset runs.
 */
package it.hype.app.ui.insurance.premium;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.insurance.premium.CoverageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SinglePremiumInsurance_ extends SinglePremiumInsurance implements GeneratedModel<SinglePremiumInsurance.InsurancePremiumHolder>, SinglePremiumInsuranceBuilder {
	private OnModelBoundListener<SinglePremiumInsurance_, InsurancePremiumHolder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<SinglePremiumInsurance_, InsurancePremiumHolder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<SinglePremiumInsurance_, InsurancePremiumHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<SinglePremiumInsurance_, InsurancePremiumHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public SinglePremiumInsurance_ action(Function1<? super CoverageBean, Unit> action) {
		// onMutation runs before the write, so the base class can react to a change made while the
		// model is already added to a controller.
		onMutation();
		this.action = action;
		return this;
	}

	public Function1<? super CoverageBean, Unit> action() {
		return action;
	}

	@Override
	public void addTo(EpoxyController epoxyController) {
		// The base addTo runs first, and addWithDebugValidation follows, so the model is already
		// registered when the validation starts.
		super.addTo(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public SinglePremiumInsurance_ coverage(CoverageBean coverage) {
		onMutation();
		this.coverage = coverage;
		return this;
	}

	public CoverageBean coverage() {
		return coverage;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SinglePremiumInsurance_)) return false;
		if (!super.equals(o)) return false;
		SinglePremiumInsurance_ that = (SinglePremiumInsurance_) o;
		// Listeners count only as set or unset here, so replacing one listener with another does
		// not make two models unequal.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
			return false;
		}
		// Coverage is the only field compared by value, through CoverageBean.equals, and two null
		// coverages count as equal.
		if (coverage != null ? !coverage.equals(that.coverage) : that.coverage != null) {
			return false;
		}
		// Like the listeners, the action is only checked for null, so a new lambda on each build
		// does not alone mark the row as changed.
		if ((action == null) != (that.action == null)) {
			return false;
		}
		return true;
	}

	@Override
	public void handlePostBind(final InsurancePremiumHolder object, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// The check runs after the bound listener, so a listener that changes the model during the
		// bind is also caught.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder,
			final InsurancePremiumHolder object, final int position) {
		// This check runs before the view is bound, and it compares the state with its state when
		// the model was added to the controller.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public int hashCode() {
		// The hash mirrors equals: each listener and the action add 1 if set and 0 if not, and
		// coverage adds its own hash. With only coverage set, the hash is 31 times the previous
		// step at each stage, plus coverage.hashCode() once, and 0 for the rest.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (coverage != null ? coverage.hashCode() : 0);
		result = 31 * result + (action == null ? 0 : 1);
		return result;
	}

	@Override
	public SinglePremiumInsurance_ hide() {
		super.hide();
		return this;
	}

	@Override
	public SinglePremiumInsurance_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ id(@Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ id(@Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	protected InsurancePremiumHolder createNewHolder(ViewParent parent) {
		// The parent is not used; a plain holder is created and the base class attaches it to the
		// inflated view.
		return new InsurancePremiumHolder();
	}

	@Override
	public SinglePremiumInsurance_ layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ onBind(
			OnModelBoundListener<SinglePremiumInsurance_, InsurancePremiumHolder> listener) {
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public SinglePremiumInsurance_ onUnbind(
			OnModelUnboundListener<SinglePremiumInsurance_, InsurancePremiumHolder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public SinglePremiumInsurance_ onVisibilityChanged(
			OnModelVisibilityChangedListener<SinglePremiumInsurance_, InsurancePremiumHolder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, InsurancePremiumHolder object) {
		// The user listener is called before the base class, and both get the same visible sizes
		// and percentages.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public SinglePremiumInsurance_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<SinglePremiumInsurance_, InsurancePremiumHolder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, InsurancePremiumHolder object) {
		// As with the sizes, the user listener gets the visibility state first, and the base
		// implementation runs after it.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public SinglePremiumInsurance_ reset() {
		// All local state is cleared first, so the base reset sees a model with no coverage,
		// action or listeners.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.coverage = null;
		this.action = null;
		super.reset();
		return this;
	}

	@Override
	public SinglePremiumInsurance_ show() {
		super.show();
		return this;
	}

	@Override
	public SinglePremiumInsurance_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public SinglePremiumInsurance_ spanSizeOverride(
			@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public String toString() {
		// Only coverage is printed here; the action and listeners are left out, and the base class
		// text follows the closing brace.
		return "SinglePremiumInsurance_{"
		    + "coverage=" + coverage
		    + "}"
		    + super.toString();
	}

	@Override
	public void unbind(InsurancePremiumHolder object) {
		// The base unbind runs before the unbound listener, so the listener sees the holder after
		// the base class has released it.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}
}
