/*
 * Wraps the InfoRowItem model so a controller can set an InfoRow, first and last flags, a layout,
 * ids and four optional listeners through chained calls that each return this. After addTo records
 * the model's state, every setter calls onMutation before writing, and the pre-bind and post-bind
 * hooks check that the state still matches. For that check, equals and hashCode cover the row,
 * first, last and whether each listener is present. Bind, unbind and visibility events go to
 * whichever listeners are set, and reset clears all of it.
 */
package it.hype.app.util.genericinfo;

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

import it.hype.core.model.vo.InfoRow;

/**
 * Epoxy model for {@link InfoRowItem} with listener support.
 */
public class InfoRowItem_ extends InfoRowItem implements GeneratedModel<InfoRowItem.InfoHolder>, InfoRowItemBuilder {
    /**
     * These are optional callbacks, null until set by the matching builder method and nulled again
     * by reset. Each hook below calls its listener only when it is non-null.
     */
    private OnModelBoundListener<InfoRowItem_, InfoRowItem.InfoHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InfoRowItem_, InfoRowItem.InfoHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InfoRowItem_, InfoRowItem.InfoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InfoRowItem_, InfoRowItem.InfoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first and its state recorded afterwards, so later bind hooks compare
        // against the model as it was when added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InfoRowItem_)) return false;
        if (!super.equals(o)) return false;
        InfoRowItem_ that = (InfoRowItem_) o;
        // Listeners count only by presence. Replacing one non-null listener with another leaves
        // equals true, while adding or removing one makes it false.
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
        // The row is compared null-safely through InfoRow.equals. Two null rows are equal, and
        // null against a non-null row is not.
        if (row != null ? !row.equals(that.row) : that.row != null) {
            return false;
        }
        // The first and last flags are compared by value through their getters.
        if (getFirst() != that.getFirst()) {
            return false;
        }
        if (getLast() != that.getLast()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With the factor 31, the bound-listener flag is multiplied six more times, so a bound
        // listener alone shifts the hash by 31^6 = 887503681 in int arithmetic. first=true adds
        // 31, because one multiply follows it, and last=true adds 1. A first-only row and a
        // last-only row therefore differ by 30 and do not collide.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (row != null ? row.hashCode() : 0);
        result = 31 * result + (getFirst() ? 1 : 0);
        result = 31 * result + (getLast() ? 1 : 0);
        return result;
    }

    @Override
    protected InfoRowItem.InfoHolder createNewHolder(ViewParent parent) {
        // A new empty InfoHolder is returned for each view, and the parent is not used.
        return new InfoRowItem.InfoHolder();
    }

    @Override
    public String toString() {
        // The row, first and last values are printed, followed by the base model's description.
        return "InfoRowItem_{"
                + "row=" + row
                + ", first=" + getFirst()
                + ", last=" + getLast()
                + "}"
                + super.toString();
    }

    @Override
    public InfoRowItem_ first(boolean first) {
        // The mutation check runs before the flag is written through the base setter, the same
        // order used by last, row and the listener setters.
        onMutation();
        super.setFirst(first);
        return this;
    }

    @Override
    public void handlePostBind(InfoRowItem.InfoHolder _holder, int position) {
        // The bound listener runs before validation, so a change it makes to this model during
        // bind is reported at that position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, _holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder _holder, final InfoRowItem.InfoHolder object, final int position) {
        // This runs before binding and reports a model changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InfoRowItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public InfoRowItem_ last(boolean last) {
        onMutation();
        super.setLast(last);
        return this;
    }

    @Override
    public InfoRowItem_ onBind(OnModelBoundListener<InfoRowItem_, InfoRowItem.InfoHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoRowItem_ onUnbind(OnModelUnboundListener<InfoRowItem_, InfoRowItem.InfoHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoRowItem_ reset() {
        // The listeners and the row are nulled and both flags set to false before the base reset
        // runs.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        row = null;
        super.setFirst(false);
        super.setLast(false);

        super.reset();
        return this;
    }

    @Override
    public InfoRowItem_ row(InfoRow row) {
        onMutation();
        // The given InfoRow reference is stored as is, and null is accepted.
        this.row = row;
        return this;
    }

    @Override
    public InfoRowItem_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public InfoRowItem_ show() {
        super.show();
        return this;
    }

    @Override
    public InfoRowItem_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(InfoRowItem.InfoHolder _holder) {
        // The unbound listener is notified only after the base unbind has run.
        super.unbind(_holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, _holder);
        }
    }

    /**
     * These getters read the flags without a mutation check.
     */
    public boolean first() {
        return super.getFirst();
    }

    public boolean last() {
        return super.getLast();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InfoRowItem.InfoHolder object) {
        // The listener is called before the base visibility handling, with the model and holder
        // passed first.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InfoRowItem.InfoHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public InfoRow row() {
        // This returns the stored row, which is null after reset or when no row was set.
        return row;
    }

    @Override
    public InfoRowItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InfoRowItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoRowItem_, InfoRowItem.InfoHolder> listener) {
        // The setter checks for mutation before storing the listener. Because only presence counts
        // in equals, replacing one listener with another does not change the recorded state.
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoRowItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoRowItem_, InfoRowItem.InfoHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoRowItem_ id(long id) {
        // The id overloads delegate to the matching base id and return this as InfoRowItem_ for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public InfoRowItem_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InfoRowItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InfoRowItem_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InfoRowItem_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public InfoRowItem_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
}
