/*
 * Adds a fluent builder and Epoxy bookkeeping to the shop row model. Setters store the Shop, a
 * click function taking that shop, or one of four lifecycle listeners, each calling onMutation
 * first so Epoxy can reject changes made after the model has joined a controller. A controller
 * chains the setters and calls addTo, which lets debug validation record the model's state.
 * handlePreBind and handlePostBind check that this state has not changed, and the lifecycle hooks
 * forward to whichever listeners are set. equals and hashCode compare the shop and the click
 * function by their own equals, but each listener only by whether it is present.
 */
package it.hype.app.ui.p2b;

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

import it.hype.core.model.vo.p2b.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A custom {@link EpoxyModel} for displaying a {@link Shop}.
 */
public class ShopRow_ extends ShopRow
        implements GeneratedModel<ShopRow.ShopHolder>, ShopRowBuilder {

    /**
     * Optional callback run from handlePostBind after binding; only whether it is null affects
     * equals and hashCode.
     */
    private OnModelBoundListener<ShopRow_, ShopRow.ShopHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Run from unbind after the superclass has unbound the holder.
     */
    private OnModelUnboundListener<ShopRow_, ShopRow.ShopHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Receives each visibility state ahead of the superclass.
     */
    private OnModelVisibilityStateChangedListener<ShopRow_, ShopRow.ShopHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Receives visible percentages and pixel sizes ahead of the superclass.
     */
    private OnModelVisibilityChangedListener<ShopRow_, ShopRow.ShopHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the superclass has added the model, so debug validation can record the
        // model's state at that moment for the later bind checks.
        addWithDebugValidation(epoxyController);
    }

    @Override
    protected ShopRow.ShopHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a new holder.
        return new ShopRow.ShopHolder();
    }

    /**
     * Sets the data object for binding data to the row subcomponents.
     *
     * @param shop the field which corresponds to what will be shown in the row subcomponent.
     */
    @Override
    public ShopRow_ shop(Shop shop) {
        // Precedes the assignment so a change to an already added model is rejected before the
        // field is altered.
        onMutation();
        // Shop equality drives diffing: a shop that is equal to the previous one leaves the row
        // unchanged in Epoxy's eyes, even if it is a different object.
        this.shop = shop;
        return this;
    }

    public Shop shop() {
        return shop;
    }

    /**
     * Sets the click behavior for the row.
     *
     * @param click invoked with the shop of the row.
     */
    @Override
    public ShopRow_ click(Function1<? super Shop, Unit> click) {
        onMutation();
        // Unlike the listeners, the click function takes part in equals and hashCode through its
        // own methods. A new function object on each build, unless it defines equals, makes the
        // model unequal to its previous copy, so the row is rebound.
        this.click = click;
        return this;
    }

    public Function1<? super Shop, Unit> click() {
        return click;
    }

    /**
     * Each id overload delegates to the superclass and returns this typed as ShopRow_, so chained
     * calls can still reach shop and click.
     */
    @Override
    public ShopRow_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ShopRow_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ShopRow_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ShopRow_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public ShopRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ShopRow_ id(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public ShopRow_ layout(@LayoutRes int res) {
        super.layout(res);
        return this;
    }

    @Override
    public ShopRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ShopRow_ onBind(OnModelBoundListener<ShopRow_, ShopRow.ShopHolder> callback) {
        // Listener setters call onMutation too, since setting or clearing a listener changes
        // equals and hashCode.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ShopRow_ onUnbind(OnModelUnboundListener<ShopRow_, ShopRow.ShopHolder> callback) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ShopRow_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShopRow_, ShopRow.ShopHolder> callback) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ShopRow_ onVisibilityChanged(OnModelVisibilityChangedListener<ShopRow_, ShopRow.ShopHolder> callback) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = callback;
        return this;
    }

    @Override
    public ShopRow_ reset() {
        // Listeners, shop and click are all cleared before super.reset clears the inherited state,
        // so nothing from the earlier setup is kept.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        shop = null;
        click = null;
        super.reset();
        return this;
    }

    /**
     * show and hide only narrow the return type for chaining.
     */
    @Override
    public ShopRow_ show() {
        super.show();
        return this;
    }

    @Override
    public ShopRow_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ShopRow_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Worked example: with superclass hash h, only the bound listener set and null shop and
        // click, the result is h*31^6 + 31^5, that is h*887503681 + 28629151. The shop and click
        // terms are 0 when null.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (shop != null ? shop.hashCode() : 0);
        result = 31 * result + (click != null ? click.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShopRow_)) return false;
        // The instanceof check rules out null and other model classes; the superclass then
        // compares the inherited fields.
        if (!super.equals(o)) return false;
        ShopRow_ that = (ShopRow_) o;
        // Listeners count only by presence, so two rows with different but non-null callbacks
        // still match here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (shop != null ? !shop.equals(that.shop) : that.shop != null)
            return false;
        // A null click equals only another null; otherwise the function's own equals decides.
        if (click != null ? !click.equals(that.click) : that.click != null)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Only the shop appears, followed by the superclass text; click and the listeners are left
        // out.
        return "ShopRow_{"
                + "shop=" + shop + "}"
                + super.toString();
    }

    @Override
    public void unbind(ShopRow.ShopHolder holder) {
        // The superclass unbinds first, so the listener gets a holder that is already unbound.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShopRow.ShopHolder holder) {
        // The listener is notified before the superclass handles the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShopRow.ShopHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ShopRow.ShopHolder boundObject,
                              final int position) {
        // Fails with this message if the model's state differs from the one recorded in addTo, for
        // example when shop or click was set after the controller had built its models.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ShopRow.ShopHolder boundObject, final int position) {
        // The bound listener runs first, so any change it makes to this model is caught by the
        // check that follows.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, boundObject, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
