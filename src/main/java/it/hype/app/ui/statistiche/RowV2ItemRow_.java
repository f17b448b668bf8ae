/*
 * Extends RowV2ItemRow into a full Epoxy model that holds one RowV2 value and up to four optional
 * listeners. Setters call onMutation before writing, and addTo registers the model for debug
 * validation. The pre-bind and post-bind hooks then check that the state seen through hashCode has
 * not changed since the model was added. Equality compares row by value but compares listeners
 * only by whether they are set. Epoxy callbacks reach the stored listener before the base class,
 * except unbind, where the base class runs first.
 */
package it.hype.app.ui.statistiche;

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

import it.hype.core.model.vo.bed.RowV2;

/**
 * A Epoxy model class.
 */
@SuppressLint({"NonConstantResourceId"})
public class RowV2ItemRow_ extends RowV2ItemRow implements GeneratedModel<RowV2ItemRow.RowV2ItemViewHolder>, RowV2ItemRowBuilder {
    // Each listener stays null until its setter runs and is cleared again by reset; equals and
    // hashCode look only at whether it is null.
    private OnModelBoundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Adds the model, then records it for Epoxy's debug checks so the validation in handlePreBind
  // and handlePostBind can spot later changes.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // Two models match only if they have the same class, equal base-class state, the same
  // set-or-unset pattern across all four listeners, and an equal row, where two null rows count as
  // equal.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RowV2ItemRow_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RowV2ItemRow_ that = (RowV2ItemRow_) o;
    // Only presence is compared, so replacing one non-null listener with another leaves the models
    // equal and Epoxy's diffing treats them as unchanged.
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
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }
    return true;
  }

  // Mirrors equals so that equal models hash alike. For example, with base hash h, only the bound
  // listener set and a null row, the result is (31*h + 1) multiplied by 31 four more times, with
  // int overflow wrapping silently.
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    return result;
  }

  // The parent view is not used; a new empty holder is returned on each call.
  @Override
  protected RowV2ItemRow.RowV2ItemViewHolder createNewHolder(ViewParent parent) {
    return new RowV2ItemRow.RowV2ItemViewHolder();
  }

  // Prints only row, then appends the base class's own text; the listeners are left out.
  @Override
  public String toString() {
    return "RowV2ItemRow_{row=" + row + "}" + super.toString();
  }

  // The base class unbinds first, so the listener runs after the base class's unbind logic.
  @Override
  public void unbind(RowV2ItemRow.RowV2ItemViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  // Before binding, checks that the model's state as seen by hashCode still matches what was
  // recorded at addTo; the message and position are reported if it does not.
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RowV2ItemRow.RowV2ItemViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RowV2ItemRow.RowV2ItemViewHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that calls a setter on this
    // model here is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RowV2ItemRow_ row(RowV2 row) {
    // Every setter calls onMutation() before writing its field. Keep that order in any new setter.
    onMutation();
    this.row = row;
    return this;
  }

  // Plain getter; unlike the setter, it does not call onMutation.
  public it.hype.core.model.vo.bed.RowV2 row() {
    return this.row;
  }

  // show, show(boolean) and hide only narrow the return type to RowV2ItemRow_ so that chained
  // calls keep access to the subclass setters.
  @Override
  public RowV2ItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public RowV2ItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RowV2ItemRow_ hide() {
    super.hide();
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public RowV2ItemRow_ onBind(
      OnModelBoundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener) {
    onMutation();
    // Only the presence of the listener feeds equals and hashCode, so swapping one listener for
    // another does not change the hash.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public RowV2ItemRow_ onUnbind(
      OnModelUnboundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that is called when the visibility state of this model's view changes.
   */
  @Override
  public RowV2ItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that is called when the visibility amount changes for this model's view.
   */
  @Override
  public RowV2ItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  // The user listener is notified before the base class handles the same visibility numbers.
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      RowV2ItemRow.RowV2ItemViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  // Same order as onVisibilityChanged: the listener is notified first, then the base class.
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RowV2ItemRow.RowV2ItemViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  // Returns the model to an empty state by nulling all four listeners and row before the base
  // class resets its own state; it returns this for chaining.
  @Override
  public RowV2ItemRow_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    row = null;
    super.reset();
    return this;
  }

  // The id, layout and spanSizeOverride overloads delegate to the base class and only narrow the
  // return type so that chains stay typed as RowV2ItemRow_.
  @Override
  public RowV2ItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public RowV2ItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RowV2ItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
