/*
 * Extends DetailItemRow into an Epoxy model for one Row, with an optional clickAction that
 * receives that row, configured through chained setters that return this typed as DetailItemRow_.
 * The row, the clickAction and four optional lifecycle listeners form the state that equals and
 * hashCode compare, and Epoxy uses those methods to decide whether a model changed between builds.
 * Setters call onMutation before writing. addTo registers the model for debug checks, and the
 * pre-bind and post-bind hooks verify that nothing changed from add through bind.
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

import it.hype.core.model.vo.movement.Row;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DetailItemRow_ extends DetailItemRow implements GeneratedModel<DetailItemRow.MovementItemViewHolder>, DetailItemRowBuilder {
  /**
   * The four listener fields start null, are set only through their matching setters, are cleared
   * by reset, and are invoked only when non-null.
   */
  private OnModelBoundListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so the model is already with the controller when Epoxy's debug
    // validation records its state for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailItemRow_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DetailItemRow_ that = (DetailItemRow_) o;
    // Listeners are compared by presence only, so replacing a listener with a different one leaves
    // the models equal; only setting or clearing one makes them differ.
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
    // row is compared with its own equals; null matches only null.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }
    // Unlike the listeners, clickAction is compared with its own equals, so a new function object
    // that keeps Object's identity equality makes the model unequal and counts as a change even if
    // it behaves the same.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 or 0, and row and clickAction add their hashes. With super.hashCode() of 0,
    // no listeners, a row hash of 5 and no clickAction, the value stays 0 through the four
    // listener steps, becomes 5 after row, then 155.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }

  @Override
  protected DetailItemRow.MovementItemViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and every call returns a new holder.
    return new DetailItemRow.MovementItemViewHolder();
  }

  @Override
  public String toString() {
    // Prints only row and then the base model's text; clickAction and the listeners are left out.
    return "DetailItemRow_{"
        + "row=" + row
        + "}"
        + super.toString();
  }

  @Override
  public DetailItemRow_ clickAction(Function1<? super Row, Unit> clickAction) {
    // onMutation comes before the write so that a change to a model already added to a controller
    // is rejected, when debug validation is on, before the field changes.
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  @Override
  public void handlePostBind(final DetailItemRow.MovementItemViewHolder object, int position) {
    // The bound listener runs before validation, so a change made inside it is reported as
    // happening during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DetailItemRow.MovementItemViewHolder object, final int position) {
    // Runs before binding and fails if the model's state no longer matches what was recorded when
    // it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DetailItemRow_ onBind(
      OnModelBoundListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener) {
    // Passing null removes the listener and also changes the presence bit used by equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailItemRow_ onUnbind(
      OnModelUnboundListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailItemRow_ reset() {
    // Clears this class's fields, including row and clickAction, before super.reset; no onMutation
    // call is made here.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.row = null;
    this.clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public DetailItemRow_ row(Row row) {
    // Accepts null, which equals, hashCode and toString all handle.
    onMutation();
    this.row = row;
    return this;
  }

  @Override
  public DetailItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(DetailItemRow.MovementItemViewHolder holder) {
    // The base unbind runs first, then the unbound listener if one is set.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Returns the stored function, or null if none was set or after reset.
   */
  public Function1<? super Row, Unit> clickAction() {
    return clickAction;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailItemRow.MovementItemViewHolder holder) {
    // The listener is notified before the base visibility handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DetailItemRow.MovementItemViewHolder holder) {
    // The listener runs first, then the base handling, as in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Returns the current row, which may be null.
   */
  public Row row() {
    return row;
  }

  @Override
  public DetailItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailItemRow_, DetailItemRow.MovementItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailItemRow_ id(long id) {
    // Each id overload forwards to the base model and returns this typed as DetailItemRow_, so
    // calls can keep chaining into row and clickAction.
    super.id(id);
    return this;
  }

  @Override
  public DetailItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailItemRow_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DetailItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailItemRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DetailItemRow_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
