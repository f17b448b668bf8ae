/*
 * Extends CashBackItem with chained setters, optional lifecycle and visibility listeners, and
 * equality used by Epoxy to diff model lists. Each setter calls onMutation before changing state,
 * and the pre-bind and post-bind hooks call validateStateHasNotChangedSinceAdded, which catches
 * changes made after the model was added to a controller. The bind, unbind and visibility methods
 * forward to the stored listeners when one is set. equals and hashCode cover rowItem, action and
 * only the presence of each listener.
 */
package it.hype.app.ui.cashback.selettore;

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

import it.hype.core.model.vo.cashback.CashBackTypeRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CashBackItem_ extends CashBackItem
        implements GeneratedModel<CashBackItem.CashBackHolder>, CashBackItemBuilder {
    private OnModelBoundListener<CashBackItem_, CashBackItem.CashBackHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CashBackItem_, CashBackItem.CashBackHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CashBackItem_, CashBackItem.CashBackHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CashBackItem_, CashBackItem.CashBackHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Adds the model through the base class, then registers it for the debug-time mutation checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners count only by being null or not: two models with different non-null bound
     * listeners are equal, so swapping a listener alone does not trigger a rebind. rowItem and
     * action are compared with equals.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CashBackItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CashBackItem_ that = (CashBackItem_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (rowItem != null ? !rowItem.equals(that.rowItem) : that.rowItem != null) {
            return false;
        }
        return (action != null ? action.equals(that.action) : that.action == null);
    }

    /**
     * Mirrors equals: each listener contributes 1 or 0, so models that are equal under equals get
     * the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rowItem != null ? rowItem.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    /**
     * Epoxy calls this to make a fresh holder for each new view.
     */
    @Override
    protected CashBackHolder createNewHolder(ViewParent parent) {
        return new CashBackHolder();
    }

    /**
     * Prints only rowItem, followed by the base model's description.
     */
    @Override
    public String toString() {
        return "CashBackItem_{rowItem=" + rowItem + "}" + super.toString();
    }

    /**
     * onMutation runs before the assignment so a change to a model already added to a controller
     * is caught.
     */
    @Override
    public CashBackItem_ action(Function1<? super CashBackTypeRow, Unit> action) {
        onMutation();
        this.action = action;
        return this;
    }

    /**
     * Getter overload that shares the setter's name.
     */
    public Function1<? super CashBackTypeRow, Unit> action() {
        return action;
    }

    /**
     * The listener runs first, then validation, so a listener that changes the model during bind
     * is reported.
     */
    @Override
    public void handlePostBind(CashBackItem.CashBackHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks that the model was not changed between being added and being bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CashBackItem.CashBackHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CashBackItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CashBackItem_ onBind(OnModelBoundListener<CashBackItem_, CashBackItem.CashBackHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CashBackItem_ onUnbind(OnModelUnboundListener<CashBackItem_, CashBackItem.CashBackHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears every generated field back to null before the base class resets its own state.
     */
    @Override
    public CashBackItem_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        rowItem = null;
        action = null;
        super.reset();
        return this;
    }

    @Override
    public CashBackItem_ rowItem(CashBackTypeRow rowItem) {
        onMutation();
        this.rowItem = rowItem;
        return this;
    }

    @Override
    public CashBackItem_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public CashBackTypeRow rowItem() {
        return rowItem;
    }

    @Override
    public CashBackItem_ show() {
        super.show();
        return this;
    }

    @Override
    public CashBackItem_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The base unbind runs before the listener is told.
     */
    @Override
    public void unbind(CashBackItem.CashBackHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public CashBackItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CashBackItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CashBackItem_, CashBackItem.CashBackHolder> onVisibilityChanged) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
        return this;
    }

    /**
     * The listener is told before the base class handles the visibility change.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, CashBackItem.CashBackHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(
                    this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public CashBackItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CashBackItem_, CashBackItem.CashBackHolder> onVisibilityStateChanged) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }

    /**
     * Same order as above: the listener first, then the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CashBackItem.CashBackHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * The id overrides only narrow the return type so chained calls keep the CashBackItem_ type.
     */
    @Override
    public CashBackItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CashBackItem_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CashBackItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CashBackItem_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CashBackItem_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CashBackItem_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
}
