/*
 * Wraps a RowV2ItemRow as a chainable Epoxy model that holds a RowV2, a Calendar date, a click
 * handler and up to four optional lifecycle listeners. The base model's bind, unbind and
 * visibility callbacks are forwarded to those listeners around the inherited behaviour. Each
 * setter calls onMutation before writing, so the base model can reject changes made once the model
 * has been added to a controller. addTo records the state that the pre-bind and post-bind checks
 * compare against. Equality and hashing compare row, date and click handler by value, but each
 * listener only by whether it is set.
 */
package it.hype.app.ui.movements;

import android.annotation.SuppressLint;
import android.view.View;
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

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class RowV2ItemRow_ extends RowV2ItemRow implements GeneratedModel<RowV2ItemRow.RowV2ItemViewHolder>, RowV2ItemRowBuilder {
  /**
   * Each listener field is null until its setter runs, is invoked only when non-null, and is
   * cleared by reset.
   */
  private OnModelBoundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and registers the model, so the later bind checks can detect state
    // that changed after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public RowV2ItemRow_ date(Calendar date) {
    onMutation();
    // The Calendar is stored as passed, not copied, so the model shares that object with the
    // caller.
    this.date = date;
    return this;
  }

  public Calendar date() {
    return this.date;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if(!(o instanceof RowV2ItemRow_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    RowV2ItemRow_ that = (RowV2ItemRow_) o;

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
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }
    // Calendar.equals also compares calendar settings such as the time zone, so two dates for the
    // same instant in different zones make the models unequal.
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    // Unlike the listeners, the click handler is compared with its own equals, so whether a newly
    // built handler counts as equal depends on that handler.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final RowV2ItemRow.RowV2ItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the state check, so a listener that changes this model while it
      // is being bound is caught by the check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RowV2ItemRow.RowV2ItemViewHolder object,
      final int position) {
    // The message names the window between adding and binding, which tells this failure apart from
    // the post-bind one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, and row, date and onClick add
    // their own hash codes, or 0 when null. Starting from h = super.hashCode() with only the bound
    // listener set and every other value null, this step gives h*31+1, and each later step
    // multiplies by 31 and adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public RowV2ItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RowV2ItemRow_ id(long id) {
    super.id(id);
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
  public RowV2ItemRow_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RowV2ItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected RowV2ItemRow.RowV2ItemViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used, and every call returns a fresh holder.
    return new RowV2ItemRow.RowV2ItemViewHolder();
  }

  @Override
  public RowV2ItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RowV2ItemRow_ onBind(
      OnModelBoundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the assignment so a model that is no longer editable is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public RowV2ItemRow_ onClick(Function1<? super View, Unit> onClick) {
    // Setting a different handler changes equals and hashCode, so it counts as a change to the
    // model.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super View, Unit> onClick() {
    return this.onClick;
  }

  @Override
  public RowV2ItemRow_ onUnbind(
      OnModelUnboundListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public RowV2ItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight,

      int totalViewWidth, RowV2ItemRow.RowV2ItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener sees the visibility values before the inherited handler runs.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public RowV2ItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RowV2ItemRow_, RowV2ItemRow.RowV2ItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RowV2ItemRow.RowV2ItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as the visibility-changed callback: listener first, then the inherited handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RowV2ItemRow_ reset() {
    // Clears every field this class adds, including date and onClick, before super.reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    row = null;
    date = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public RowV2ItemRow_ row(RowV2 row) {
    onMutation();
    this.row = row;
    return this;
  }

  public RowV2 row() {
    return this.row;
  }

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
  public RowV2ItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // Prints row and date but not the click handler; the id and the other base fields come from
    // the appended super.toString().
    return "RowV2ItemRow_{"
        + "row=" + row
        + ", date=" + date
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(RowV2ItemRow.RowV2ItemViewHolder object) {
    // Unlike binding, the inherited unbind runs first and the listener is told afterwards, with
    // the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
}
