/*
 * Wraps a RowItemRow as a chainable Epoxy model that records a Row and up to four optional
 * lifecycle listeners, and forwards the base model's bind, unbind and visibility callbacks to
 * those listeners around the inherited behaviour. Each setter calls onMutation before writing, so
 * the base model can reject changes made once the model has been added to a controller. addTo
 * records the state that the pre-bind and post-bind checks compare against. Equality and hashing
 * compare the Row by value but each listener only by whether it is set.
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

import it.hype.core.model.vo.bed.Row;

@SuppressLint("NonConstantResourceId")
public class RowItemRow_ extends RowItemRow implements GeneratedModel<RowItemRow.RowItemViewHolder>, RowItemRowBuilder {
  /**
   * Each listener field is null until its setter runs, is invoked only when non-null, and is
   * cleared by reset.
   */
  private OnModelBoundListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and registers the model, so the later bind checks can detect state
    // that changed after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if(!(o instanceof RowItemRow_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    RowItemRow_ that = (RowItemRow_) o;

    // Listeners are compared only by presence, so swapping one non-null listener for another
    // leaves two models equal.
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
    // Two null rows count as equal; otherwise the Row's own equals decides.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final RowItemRow.RowItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the state check, so a listener that changes this model while it
      // is being bound is caught by the check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RowItemRow.RowItemViewHolder object,
      final int position) {
    // The message names the window between adding and binding, which tells this failure apart from
    // the post-bind one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 if set and 0 if not. Starting from h =
    // super.hashCode() with only the bound listener set and a null row, this step gives h*31+1,
    // and each later step multiplies by 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    return result;
  }

  @Override
  public RowItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RowItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RowItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RowItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RowItemRow_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public RowItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RowItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected RowItemRow.RowItemViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used, and every call returns a fresh holder.
    return new RowItemRow.RowItemViewHolder();
  }

  @Override
  public RowItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RowItemRow_ onBind(
      OnModelBoundListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment so a model that is no longer editable is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public RowItemRow_ onUnbind(
      OnModelUnboundListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public RowItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight,

      int totalViewWidth, RowItemRow.RowItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener sees the visibility values before the inherited handler runs.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public RowItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RowItemRow_, RowItemRow.RowItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RowItemRow.RowItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as the visibility-changed callback: listener first, then the inherited handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RowItemRow_ reset() {
    // Clears every field this class adds before super.reset runs, so any listener must be
    // registered again after a reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    row = null;
    super.reset();
    return this;
  }

  @Override
  public RowItemRow_ row(Row row) {
    onMutation();
    this.row = row;
    return this;
  }

  public Row row() {
    return row;
  }

  @Override
  public RowItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public RowItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RowItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // Prints only the row; the id and the other base fields come from the appended
    // super.toString().
    return "RowItemRow_{"
        + "row=" + row
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(RowItemRow.RowItemViewHolder object) {
    // Unlike binding, the inherited unbind runs first and the listener is told afterwards, with
    // the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
}
