/*
 * Concrete Epoxy model for the show-all row. It stores an InvitedElement.ShowAllRow and up to four
 * lifecycle listeners, and every setter returns this so calls chain through ShowAllModelBuilder.
 * Setters of its own fields call onMutation before assigning. The bind hooks call
 * validateStateHasNotChangedSinceAdded before and after binding to catch changes made after adding
 * or during the bind. Equals and hash compare the row plus whether each listener is present.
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
 * Basic implementation for {@link ShowAllModel}.
 * <p>
 *     See {@link ShowAllModelBuilder}
 */
public class ShowAllModel_ extends ShowAllModel implements GeneratedModel<ShowAllModel.ShowAllHolder>, ShowAllModelBuilder {
    /**
     * Assigned in onBind and called from handlePostBind; null means none. Equality looks only at
     * whether it is set.
     */
    private OnModelBoundListener<ShowAllModel_, ShowAllModel.ShowAllHolder> boundListener;

    /**
     * Assigned in onUnbind and called from unbind once the base unbind returns.
     */
    private OnModelUnboundListener<ShowAllModel_, ShowAllModel.ShowAllHolder> unboundListener;

    /**
     * Assigned in onVisibilityStateChanged and notified before the base handler.
     */
    private OnModelVisibilityStateChangedListener<ShowAllModel_, ShowAllModel.ShowAllHolder> visibilityStateChangedListener;

    /**
     * Assigned in onVisibilityChanged and notified before the base handler with the four size
     * values.
     */
    private OnModelVisibilityChangedListener<ShowAllModel_, ShowAllModel.ShowAllHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model so handlePreBind and handlePostBind can later compare against its
        // state at add time.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowAllModel_)) return false;
        // Base model state is checked first; this class's own fields follow.
        if (!super.equals(o)) return false;
        ShowAllModel_ that = (ShowAllModel_) o;
        // Listeners match only on being null or not, so two models with different lambdas still
        // compare equal and a new lambda by itself causes no rebind.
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
        // The row is compared with its own equals; both null counts as a match.
        if (showAllRow != null ? !showAllRow.equals(that.showAllRow) : that.showAllRow != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Listener presence adds 1 or 0 and the row adds its hash, each step multiplying the
        // running value by 31. With base hash 0, only boundListener set and a null row, the result
        // is 923521, which is 31 to the fourth.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (showAllRow != null ? showAllRow.hashCode() : 0);
        return result;
    }

    @Override
    protected ShowAllModel.ShowAllHolder createNewHolder(ViewParent parent) {
        // Builds an empty holder; parent is ignored.
        return new ShowAllModel.ShowAllHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ShowAllModel.ShowAllHolder object,
            final int position) {
        // Checks before binding that the model matches its state when added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ShowAllModel.ShowAllHolder object, int position) {
        // The listener runs before the check, so any change it makes to this model is reported.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ShowAllModel_ showAllRow(InvitedElement.ShowAllRow showAllRow) {
        // onMutation runs while the old row is still in place, before the assignment.
        onMutation();
        this.showAllRow = showAllRow;
        return this;
    }

    /**
     * Getter without a mutation check; null after reset or when never set.
     */
    public InvitedElement.ShowAllRow showAllRow() {
        return showAllRow;
    }

    /**
     * The id, layout and span overloads delegate to the base model and return this so calls chain.
     */
    @Override
    public ShowAllModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShowAllModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShowAllModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShowAllModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ShowAllModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShowAllModel_ id(@Nullable Number... primes) {
        super.id(primes);
        return this;
    }

    @Override
    public ShowAllModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ShowAllModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShowAllModel_ onBind(OnModelBoundListener<ShowAllModel_, ShowAllHolder> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public ShowAllModel_ onUnbind(OnModelUnboundListener<ShowAllModel_, ShowAllHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public ShowAllModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShowAllModel_, ShowAllModel.ShowAllHolder> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public ShowAllModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ShowAllModel_, ShowAllModel.ShowAllHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * The show and hide forms delegate to the base model; only the return type differs.
     */
    @Override
    public ShowAllModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ShowAllModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShowAllModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public void unbind(ShowAllModel.ShowAllHolder holder) {
        super.unbind(holder);
        // Runs after super.unbind, so the listener sees the holder after base unbinding.
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ShowAllModel.ShowAllHolder holder) {
        // The listener gets the event before the base class does.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShowAllModel.ShowAllHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ShowAllModel_ reset() {
        // This class's fields are cleared first, then the base reset runs, leaving no row and no
        // listeners.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        showAllRow = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Shows only the row, then appends the base model's string after the closing brace.
        return "ShowAllModel_{" +
                "showAllRow=" + showAllRow +
                "}" + super.toString();
    }
}
