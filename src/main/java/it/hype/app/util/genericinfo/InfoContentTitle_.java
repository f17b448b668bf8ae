/*
 * Wraps the InfoContentTitle model with chainable setters, four optional lifecycle listeners and
 * the equality Epoxy uses to spot changed models. A controller sets it up through the
 * InfoContentTitleBuilder methods, each of which returns this, and then calls addTo. After that
 * the model must stay unchanged: setters call onMutation before writing, and the pre-bind and
 * post-bind hooks compare the model's state with the one captured at add time. For that reason
 * equals and hashCode cover the title and whether each listener is present.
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

import org.jetbrains.annotations.NotNull;

/**
 * Epoxy model for {@link InfoContentTitle} with listener support.
 */
public class InfoContentTitle_ extends InfoContentTitle implements GeneratedModel<InfoContentTitle.TitleHolder>, InfoContentTitleBuilder {
    /**
     * These are optional callbacks, null until set through the matching builder method and cleared
     * again by reset. The bind, unbind and visibility hooks below skip any listener that is null.
     */
    private OnModelBoundListener<InfoContentTitle_, InfoContentTitle.TitleHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InfoContentTitle_, InfoContentTitle.TitleHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InfoContentTitle_, InfoContentTitle.TitleHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InfoContentTitle_, InfoContentTitle.TitleHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // State is recorded only after super.addTo has added the model, so the snapshot that the
        // bind hooks compare against is the model exactly as it was added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InfoContentTitle_)) return false;
        // Besides this class check, the base model's own comparison must also pass.
        if (!super.equals(o)) return false;
        InfoContentTitle_ that = (InfoContentTitle_) o;
        // Listeners count only by presence. Two models with different non-null listeners still
        // compare equal, so swapping one listener for another is not seen as a change, while
        // adding or removing one is.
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
        // The title comparison is null-safe: two null titles are equal, and null against a
        // non-null title is not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The presence flags and the title hash are folded into the base hash with the factor 31.
        // Take two models that differ only in having a bound listener. That flag is multiplied by
        // 31 four more times, so their hashes differ by 31^4 = 923521, in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    protected InfoContentTitle.TitleHolder createNewHolder(ViewParent parent) {
        // A fresh TitleHolder is returned for every new view, and the parent argument is not used.
        return new InfoContentTitle.TitleHolder();
    }

    @Override
    public String toString() {
        return "InfoContentTitle_{"
                + "title=" + getTitle()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(InfoContentTitle.TitleHolder _holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the check. A listener that changes this model during
            // bind is therefore caught by the validation that follows.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, _holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder _holder, final InfoContentTitle.TitleHolder object, final int position) {
        // This runs before binding and reports a model that changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InfoContentTitle_ hide() {
        super.hide();
        return this;
    }

    @Override
    public InfoContentTitle_ onBind(OnModelBoundListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener) {
        // onMutation runs before the field is written, so a model already added to a controller is
        // reported before the change takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoContentTitle_ onUnbind(OnModelUnboundListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoContentTitle_ reset() {
        // The listeners and the title are cleared before the base reset, which leaves the model
        // unconfigured.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        setTitle(null);

        super.reset();
        return this;
    }

    @Override
    public InfoContentTitle_ title(@NotNull String title) {
        // This follows the same pattern as the listener setters: the mutation check comes first,
        // then the title changes, and with it equals and hashCode.
        onMutation();
        setTitle(title);
        return this;
    }

    @Override
    public InfoContentTitle_ layout(@LayoutRes int layoutRes) {
        // layout, show, hide and spanSizeOverride only delegate to the base class and return this
        // as InfoContentTitle_, so calls can be chained.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public InfoContentTitle_ show() {
        super.show();
        return this;
    }

    @Override
    public InfoContentTitle_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(InfoContentTitle.TitleHolder _holder) {
        // The base unbind runs first and the listener is told afterwards, which is the reverse of
        // the order in the visibility hooks below.
        super.unbind(_holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, _holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InfoContentTitle.TitleHolder object) {
        // The listener hears of the change before the base class handles it, with the model and
        // holder passed first.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InfoContentTitle.TitleHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public InfoContentTitle_ show(boolean show) {
        super.show(show);
        return this;
    }

    @NotNull
    public String title() {
        // This getter overload reads the stored title without a mutation check, so it can be
        // called after the model is added.
        return super.getTitle();
    }

    @Override
    public InfoContentTitle_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoContentTitle_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoContentTitle_, InfoContentTitle.TitleHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoContentTitle_ id(long id) {
        // Each id overload forwards to the base id of the same shape and returns this, keeping the
        // builder chain typed.
        super.id(id);
        return this;
    }

    @Override
    public InfoContentTitle_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InfoContentTitle_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InfoContentTitle_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InfoContentTitle_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public InfoContentTitle_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }
}
