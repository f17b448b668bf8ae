/*
 * Extends ContactModel as the Epoxy model placed in a contacts list. It stores the BonificoContact
 * and OnContactActionListener fields inherited from the parent, holds four optional lifecycle and
 * visibility callbacks, and forwards Epoxy's bind, unbind and visibility events to them. Every
 * setter calls onMutation first and returns this, so models are built by chaining and Epoxy can
 * catch changes made after the model was added. addTo records the model's state, and the pre-bind
 * and post-bind hooks check against it, so a model must not change once added. equals and hashCode
 * decide whether Epoxy treats a row as changed and rebinds it.
 */
package it.hype.app.mvp.bonificov2.contacts;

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

import it.hype.core.model.vo.bonifico.BonificoContact;

/**
 * Generated Epoxy model for a single {@link BonificoContact}.
 */
public class ContactModel_ extends ContactModel implements GeneratedModel<ContactModel.ContactViewHolder>,
        ContactModelBuilder {
    /**
     * The four callbacks are optional and stay null until they are set. equals and hashCode look
     * only at whether each one is null, never at which instance it is.
     */
    private OnModelBoundListener<ContactModel_, ContactViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ContactModel_, ContactViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ContactModel_, ContactViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ContactModel_, ContactViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the normal add, this records the model's state so the bind-time checks can detect
        // a change made after adding.
        addWithDebugValidation(controller);
    }

    @Override
    public ContactModel_ contact(BonificoContact contact) {
        // Runs before the field changes so Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation();
        this.contact = contact;
        return this;
    }

    public BonificoContact contact() {
        return contact;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ContactModel_)) return false;
        if (!super.equals(o)) return false;
        ContactModel_ that = (ContactModel_) o;
        // Only the null state of each callback is compared, so replacing one bound callback with
        // another does not make Epoxy rebind the row. Changing the contact or the action listener
        // does, because those are compared with their own equals.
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
        if (contact != null ? !contact.equals(that.contact) : that.contact != null) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    /**
     * The bound callback runs first and the check runs after it, so a callback that changes the
     * model during bind is caught.
     */
    @Override
    public void handlePostBind(ContactModel.ContactViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before the view is bound, this checks that nothing changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ContactModel.ContactViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Mirrors equals: each callback adds 1 when set and 0 when null. For example, with a super
     * hash h and only onBind set, the first step gives 31*h+1, and each later unset callback
     * multiplies by 31 and adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        return result;
    }

    @Override
    public ContactModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ContactModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContactModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContactModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContactModel_ id(@Nullable CharSequence key, long id2) {
        super.id(key, id2);
        return this;
    }

    @Override
    public ContactModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContactModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Returns a new, empty holder that Epoxy attaches to the created item view.
     */
    @Override
    protected ContactModel.ContactViewHolder createNewHolder(ViewParent parent) {
        return new ContactModel.ContactViewHolder();
    }

    @Override
    public ContactModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ContactModel_ listener(OnContactActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public OnContactActionListener listener() {
        return listener;
    }

    @Override
    public ContactModel_ onBind(OnModelBoundListener<ContactModel_, ContactModel.ContactViewHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContactModel_ onUnbind(OnModelUnboundListener<ContactModel_, ContactModel.ContactViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContactModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ContactModel_, ContactModel.ContactViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The registered callback runs before the parent's own visibility handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContactModel.ContactViewHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ContactModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactModel_, ContactModel.ContactViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * As with the visibility callback above, the registered listener runs before the parent's
     * handling.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ContactModel.ContactViewHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears all six fields before the base reset, so a reused model does not keep a stale
     * contact, listener or callback.
     */
    @Override
    public ContactModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        contact = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public ContactModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ContactModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ContactModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        // Prints the contact and the listener, then appends the base model's description.
        return "ContactModel_{" +
                "contact=" + contact +
                ", listener=" + listener +
                "}" + super.toString();
    }

    /**
     * The parent unbind runs first, so the callback sees the holder after the base cleanup.
     */
    @Override
    public void unbind(ContactModel.ContactViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }
}
