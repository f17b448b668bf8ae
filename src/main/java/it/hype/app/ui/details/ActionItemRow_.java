/*
 * Row model that extends ActionItemRow with a DetailButton, a click callback taking that button,
 * and four optional lifecycle listeners. Every setter calls onMutation before writing a field and
 * returns this, so calls can be chained and the base class can check whether the model may still
 * change. After addTo, handlePreBind and handlePostBind check that the model's state has not
 * changed since it was added. That check relies on hashCode covering every field. equals and
 * hashCode count the listeners only by whether they are set, while actionRow and clickAction are
 * compared by value.
 */
package it.hype.app.ui.details;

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

import it.hype.core.model.vo.movement.DetailButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ActionItemRow_ extends ActionItemRow implements GeneratedModel<ActionItemRow.ActionItemViewHolder>, ActionItemRowBuilder {
  /**
   * Each listener field stays null until its setter is called, and reset sets it back to null.
   */
  private OnModelBoundListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so the state that the later validateStateHasNotChangedSinceAdded
    // calls compare against is recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ActionItemRow_)) return false;
    // The base class compares its own fields first, so only the fields declared here are checked
    // below.
    if (!super.equals(o)) return false;
    ActionItemRow_ that = (ActionItemRow_) o;
    // Only null versus non-null is compared. A model with onBind listener L1 equals one with a
    // different listener L2, so building new listener objects for each build does not count as a
    // change.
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
    // Compared with the DetailButton's own equals. A null actionRow equals only another null.
    if (actionRow != null ? !actionRow.equals(that.actionRow) : that.actionRow != null) {
      return false;
    }
    // Unlike the listeners, the callback is compared with equals, so swapping it for a different
    // object can make two models unequal.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, with only onBind set, these four
    // steps turn base hash h into 31^4·h + 31^3, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actionRow != null ? actionRow.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }

  @Override
  protected ActionItemRow.ActionItemViewHolder createNewHolder(ViewParent parent) {
    // Returns a fresh holder for each new view; the parent is not used.
    return new ActionItemRow.ActionItemViewHolder();
  }

  @Override
  public String toString() {
    // Only actionRow is printed, followed by the base class's string; the callback and listeners
    // are left out.
    return "ActionItemRow_{" + "actionRow=" + actionRow + "}" + super.toString();
  }

  @Override
  public ActionItemRow_ actionRow(DetailButton actionRow) {
    // onMutation is called before the write so the base class can reject the change if the model
    // may no longer be changed.
    onMutation();
    this.actionRow = actionRow;
    return this;
  }

  @Override
  public ActionItemRow_ clickAction(Function1<? super DetailButton, Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  @Override
  public void handlePostBind(final ActionItemRow.ActionItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The user listener runs after the view is bound. The check that follows then catches any
      // change to the model made during that callback.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ActionItemRow.ActionItemViewHolder object,
      int position) {
    // Fails if anything changed the model between addTo and binding, using the state recorded when
    // it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ActionItemRow.ActionItemViewHolder object) {
    // The base unbind runs before the user listener, so the listener sees the holder already
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionItemRow_ reset() {
    // All fields declared here are cleared before the base reset, which leaves the model as if
    // newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    actionRow = null;
    clickAction = null;
    super.reset();
    return this;
  }

  /**
   * Plain getters: they do not call onMutation and change nothing.
   */
  public DetailButton actionRow() {
    return actionRow;
  }

  public Function1<? super DetailButton, Unit> clickAction() {
    return clickAction;
  }

  @Override
  public ActionItemRow_ show() {
    // show and hide only delegate and return this as ActionItemRow_ so chained calls keep the
    // concrete type.
    super.show();
    return this;
  }

  @Override
  public ActionItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionItemRow_ onBind(
      OnModelBoundListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Listener setters call onMutation like the data setters, because whether a listener is set
    // affects equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ActionItemRow_ onUnbind(
      OnModelUnboundListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ActionItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ActionItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionItemRow_, ActionItemRow.ActionItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ActionItemRow.ActionItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The user listener is called before the base handling. Nothing happens here when no
      // listener is set.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ActionItemRow.ActionItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as onVisibilityChanged: the user listener is called first, then the base class.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ActionItemRow_ layout(@LayoutRes int layoutRes) {
    // Delegates to the base class and returns this so chained calls keep the concrete type.
    super.layout(layoutRes);
    return this;
  }

  /**
   * Set a callback to override the span size this model uses.
   */
  @Override
  public ActionItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ActionItemRow_ id(long id) {
    // Each id overload leaves the id computation to the base class and only narrows the return
    // type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ActionItemRow_ id(@Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public ActionItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ActionItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
