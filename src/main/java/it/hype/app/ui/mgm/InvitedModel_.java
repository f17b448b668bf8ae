/*
 * Concrete Epoxy model for one invited row. It holds an InvitedElement.InvitedRow and four
 * optional lifecycle listeners, and every setter returns this so calls chain through
 * InvitedModelBuilder. Setters of its own fields call onMutation before writing. The bind hooks
 * use validateStateHasNotChangedSinceAdded to check that nothing changed between adding and
 * binding, or during the bind. Equality and hash cover the row and only whether each listener is
 * set.
 */
package it.hype.app.ui.mgm;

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

import it.hype.core.model.vo.mgm.InvitedElement;

/**
 * Basic implementation for {@link InvitedModel}.
 * <p>
 *     See {@link InvitedModelBuilder}
 */
public class InvitedModel_ extends InvitedModel implements GeneratedModel<InvitedModel.InvitedHolder>, InvitedModelBuilder {
    /**
     * Set by onBind and invoked from handlePostBind; null means no callback. Only its presence,
     * not its identity, counts in equals and hashCode.
     */
    private OnModelBoundListener<InvitedModel_, InvitedModel.InvitedHolder> boundListener;

    /**
     * Set by onUnbind and invoked from unbind after the base unbind has run.
     */
    private OnModelUnboundListener<InvitedModel_, InvitedModel.InvitedHolder> unboundListener;

    /**
     * Set by onVisibilityStateChanged and invoked ahead of the base handler.
     */
    private OnModelVisibilityStateChangedListener<InvitedModel_, InvitedModel.InvitedHolder> visibilityStateChangedListener;

    /**
     * Set by onVisibilityChanged and invoked ahead of the base handler with the same four
     * measurements.
     */
    private OnModelVisibilityChangedListener<InvitedModel_, InvitedModel.InvitedHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Registers the model for the later checks that handlePreBind and handlePostBind run
        // through validateStateHasNotChangedSinceAdded.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvitedModel_)) return false;
        // The base model's state is compared first; the checks below add this class's own fields.
        if (!super.equals(o)) return false;
        InvitedModel_ that = (InvitedModel_) o;
        // Listeners match on null versus non-null only, so replacing one lambda with another keeps
        // two models equal and alone triggers no rebind.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // The row uses its own equals; two null rows count as equal.
        if (invitedRow != null ? !invitedRow.equals(that.invitedRow) : that.invitedRow != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener contributes 1 or 0 and the row its hash, folded by multiplying by 31 in
        // the same order as equals. Take a base hash of 0, only boundListener set and no row. The
        // result is 31 to the fourth power, 923521.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (invitedRow != null ? invitedRow.hashCode() : 0);
        return result;
    }

    @Override
    protected InvitedModel.InvitedHolder createNewHolder(ViewParent parent) {
        // Returns a fresh, empty holder; the parent argument is not used.
        return new InvitedModel.InvitedHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InvitedModel.InvitedHolder object,
            final int position) {
        // Runs before binding and checks the model against the state recorded when it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final InvitedModel.InvitedHolder object, int position) {
        // The listener runs before the check, so a listener that mutates this model during bind is
        // reported by it.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public InvitedModel_ invitedRow(InvitedElement.InvitedRow invitedRow) {
        // onMutation comes before the write so the change is seen while the model's state is still
        // the old one.
        onMutation();
        this.invitedRow = invitedRow;
        return this;
    }

    /**
     * Plain getter without a mutation check; returns null after reset or if never set.
     */
    public InvitedElement.InvitedRow invitedRow() {
        return invitedRow;
    }

    /**
     * The id, layout and span overloads only forward to the base model and return this for
     * chaining.
     */
    @Override
    public InvitedModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InvitedModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InvitedModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InvitedModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public InvitedModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public InvitedModel_ id(@Nullable Number... primes) {
        super.id(primes);
        return this;
    }

    @Override
    public InvitedModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public InvitedModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public InvitedModel_ onBind(OnModelBoundListener<InvitedModel_, InvitedHolder> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public InvitedModel_ onUnbind(OnModelUnboundListener<InvitedModel_, InvitedHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public InvitedModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InvitedModel_, InvitedModel.InvitedHolder> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public InvitedModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InvitedModel_, InvitedModel.InvitedHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * The show and hide variants forward to the base model, changing only the return type.
     */
    @Override
    public InvitedModel_ show() {
        super.show();
        return this;
    }

    @Override
    public InvitedModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InvitedModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public void unbind(InvitedModel.InvitedHolder holder) {
        super.unbind(holder);
        // Called after super.unbind, so the listener sees the holder once base unbinding is done.
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, InvitedModel.InvitedHolder holder) {
        // The listener is notified before the base class handles the same event.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InvitedModel.InvitedHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public InvitedModel_ reset() {
        // Clears this class's fields before the base reset, leaving the model with no row and no
        // listeners.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        invitedRow = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Prints only the row, then appends the base model's string after the closing brace.
        return "InvitedModel_{" +
                "invitedRow=" + invitedRow +
                "}" + super.toString();
    }
}
