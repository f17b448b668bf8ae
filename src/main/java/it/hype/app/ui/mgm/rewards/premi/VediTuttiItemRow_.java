/*
 * Wraps the VediTuttiItemRow row model so an Epoxy controller can configure, compare and bind it,
 * and lets callers hook into bind, unbind and visibility events. Every setter calls onMutation
 * before changing a field, and the returned model is the same instance, which allows chained
 * configuration. After addTo, handlePreBind and handlePostBind check that the model's state has
 * not changed since it was added. The four listener fields are shared between the setters, the
 * event callbacks, equals, hashCode and reset, where reset sets them back to null together with
 * vedi and vediTuttiClick.
 */
package it.hype.app.ui.mgm.rewards.premi;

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

import it.hype.core.model.vo.mgm.VediTutti;
import it.hype.core.model.vo.movement.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VediTuttiItemRow_ extends VediTuttiItemRow
    implements GeneratedModel<VediTuttiItemRow.VediTuttiItemViewHolder>, VediTuttiItemRowBuilder {
  /**
   * Called from handlePostBind once the view holder is bound; null means no callback.
   */
  private OnModelBoundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model to the controller first, and only then does
    // addWithDebugValidation run its checks against that controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only models of this exact row type can be equal; super.equals then compares the inherited
    // model state.
    if(!(o instanceof VediTuttiItemRow_)) return false;
    if (!super.equals(o)) return false;
    VediTuttiItemRow_ that = (VediTuttiItemRow_) o;
    // Listeners count only by whether they are set, so two models holding different non-null
    // listeners still compare equal and swapping one listener for another does not make the diff
    // see a change.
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
    if (vedi != null ? !vedi.equals(that.vedi) : that.vedi != null) {
      return false;
    }
    // The click function is compared with its own equals, so a newly created function object with
    // identity equality makes the models unequal on each build.
    if (vediTuttiClick != null ? !vediTuttiClick.equals(that.vediTuttiClick) : that.vediTuttiClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds just 1 when set or 0 when not, so equal models always
    // produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (vedi != null ? vedi.hashCode() : 0);
    result = 31 * result + (vediTuttiClick != null ? vediTuttiClick.hashCode() : 0);
    return result;
  }

  @Override
  protected VediTuttiItemRow.VediTuttiItemViewHolder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent.
    return new VediTuttiItemRow.VediTuttiItemViewHolder();
  }

  @Override
  public void handlePostBind(final VediTuttiItemRow.VediTuttiItemViewHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during
    // binding is caught and reported with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VediTuttiItemRow.VediTuttiItemViewHolder object, final int position) {
    // Catches changes made between addTo and binding, because the model is supposed to stay frozen
    // once it has been added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(VediTuttiItemRow.VediTuttiItemViewHolder holder) {
    // The superclass unbinds first, and only then is the unbound listener told, with the same
    // holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, VediTuttiItemRow.VediTuttiItemViewHolder object) {
    // The listener receives the visibility figures before the superclass handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VediTuttiItemRow.VediTuttiItemViewHolder object) {
    // Same order as above: listener first, then the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VediTuttiItemRow_ vedi(VediTutti vedi) {
    // onMutation runs before the assignment, so a change made after the model was added is
    // detected before the new value takes effect.
    onMutation();
    this.vedi = vedi;
    return this;
  }

  /**
   * Getter paired with the fluent setter above; it returns the stored value as is.
   */
  public VediTutti vedi() {
    return this.vedi;
  }

  @Override
  public VediTuttiItemRow_ vediTuttiClick(
      Function1<? super Action, Unit> vediTuttiClick) {
    onMutation();
    this.vediTuttiClick = vediTuttiClick;
    return this;
  }

  public Function1<? super Action, Unit> vediTuttiClick() {
    return this.vediTuttiClick;
  }

  /**
   * Passing null clears the listener, and because equals only looks at presence, going from null
   * to set does change equality.
   */
  @Override
  public VediTuttiItemRow_ onBind(
      OnModelBoundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ onUnbind(
      OnModelUnboundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ reset() {
    // Listener and data fields are cleared here before the superclass reset, which restores the
    // inherited state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.vedi = null;
    this.vediTuttiClick = null;
    super.reset();
    return this;
  }

  @Override
  public VediTuttiItemRow_ show() {
    // The show, hide and spanSizeOverride overrides only delegate, returning this row type so
    // chaining keeps the specific type.
    super.show();
    return this;
  }

  @Override
  public VediTuttiItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VediTuttiItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VediTuttiItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(long id) {
    // Each id overload passes its keys to the superclass unchanged and narrows the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public VediTuttiItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public String toString() {
    // Only vedi appears in the text; the click function and the listeners are left out, and the
    // superclass description is appended after the closing brace.
    return "VediTuttiItemRow_{"
        + "vedi=" + vedi
        + "}"
        + super.toString();
  }
}
