/*
 * Adds a fluent builder and Epoxy bookkeeping to the title row model. Each setter stores the title
 * string or one of four lifecycle listeners, and calls onMutation first so Epoxy can reject
 * changes made after the model has joined a controller. Controllers chain the setters and then
 * call addTo, which registers the model and lets debug validation record its state. During
 * binding, handlePreBind and handlePostBind check that this state has not changed, and the bind,
 * unbind and visibility hooks forward to whichever listeners are set. equals and hashCode compare
 * the title but only the presence of each listener, which decides whether Epoxy treats two builds
 * of the row as the same.
 */
package it.hype.app.ui.movements;

import android.annotation.SuppressLint;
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

/**
 * A custom {@link EpoxyModel} for displaying a title.
 */
@SuppressLint("NonConstantResourceId")
public class TitleItemRow_ extends TitleItemRow
        implements GeneratedModel<TitleItemRow.TitleItemViewHolder>, TitleItemRowBuilder {

    /**
     * Optional callback run from handlePostBind once the row is bound; null means none. Only
     * whether it is null takes part in equals and hashCode, never which listener it is.
     */
    private OnModelBoundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Run from unbind, after the superclass has finished unbinding the holder.
     */
    private OnModelUnboundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Receives each visibility state before the superclass handles it.
     */
    private OnModelVisibilityStateChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Receives the visible percentages and pixel sizes before the superclass handles them.
     */
    private OnModelVisibilityChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Called after the superclass has added the model, so Epoxy's debug validation can
        // remember the state the model had at that moment. handlePreBind and handlePostBind later
        // compare against that state.
        addWithDebugValidation(epoxyController);
    }

    /**
     * The parent view is not used; every call returns a new, separate holder.
     */
    @Override
    protected TitleItemRow.TitleItemViewHolder createNewHolder(ViewParent parent) {
        return new TitleItemRow.TitleItemViewHolder();
    }

    /**
     * Sets the data object for binding data to the row subcomponents.
     *
     * @param titleRow the field which corresponds to what will be shown in the row subcomponent.
     */
    @Override
    public TitleItemRow_ titleRow(String titleRow) {
        // Comes before the assignment so a change to a model already added to a controller is
        // rejected before any field is altered.
        onMutation();
        // A null title is accepted; it hashes as 0 and equals only another null title.
        this.titleRow = titleRow;
        return this;
    }

    public String titleRow() {
        return titleRow;
    }

    /**
     * Each id overload delegates to the superclass and returns this typed as TitleItemRow_, so a
     * chain keeps access to titleRow and the listener setters.
     */
    @Override
    public TitleItemRow_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleItemRow_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TitleItemRow_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleItemRow_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public TitleItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TitleItemRow_ id(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public TitleItemRow_ layout(@LayoutRes int res) {
        super.layout(res);
        return this;
    }

    @Override
    public TitleItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TitleItemRow_ onBind(OnModelBoundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback) {
        // Listener setters also call onMutation, because a listener going from null to set changes
        // equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public TitleItemRow_ onUnbind(OnModelUnboundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public TitleItemRow_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public TitleItemRow_ onVisibilityChanged(OnModelVisibilityChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> callback) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public TitleItemRow_ reset() {
        // The listeners and title are cleared before super.reset, which clears the inherited
        // state, so nothing from the earlier setup survives on the reused model.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        titleRow = null;
        super.reset();
        return this;
    }

    /**
     * show and hide only narrow the return type for chaining.
     */
    @Override
    public TitleItemRow_ show() {
        super.show();
        return this;
    }

    @Override
    public TitleItemRow_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleItemRow_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Worked example: with superclass hash h, only the bound listener set and a null title,
        // the result is h*31^5 + 31^4, that is h*28629151 + 923521. The four listener terms can
        // only be 0 or 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (titleRow != null ? titleRow.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Rejects null and every other model class, whatever their shared fields.
        if (!(o instanceof TitleItemRow_)) return false;
        if (!super.equals(o)) return false;
        TitleItemRow_ that = (TitleItemRow_) o;
        // Listeners are compared by presence only. Two rows whose callbacks differ but are both
        // set are equal, so replacing one callback with another does not make Epoxy see a change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (titleRow != null ? !titleRow.equals(that.titleRow) : that.titleRow != null)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Only the title appears here, followed by the superclass text; the listeners are left
        // out.
        return "TitleItemRow_{"
                + "titleRow=" + titleRow + "}" + super.toString();
    }

    @Override
    public void unbind(TitleItemRow.TitleItemViewHolder holder) {
        // The superclass unbinds first, so the listener receives a holder that has already been
        // unbound.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleItemRow.TitleItemViewHolder holder) {
        // The listener is notified before the superclass handles the state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleItemRow.TitleItemViewHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TitleItemRow.TitleItemViewHolder boundObject,
                              final int position) {
        // Fails with this message if the model's state differs from what was recorded in addTo,
        // for example when a setter ran after the controller had built its models.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TitleItemRow.TitleItemViewHolder boundObject, final int position) {
        // The listener runs before the second check, so a listener that changes this model during
        // the bind is reported with the message below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, boundObject, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
