/*
 * Epoxy list model for a month heading row among invited items, holding one InvitedTitleMonth plus
 * optional bind, unbind and visibility callbacks. Each setter calls onMutation before storing its
 * value and returns this, so a controller can chain calls while building the model. equals and
 * hashCode cover the month and only whether each callback is set. The pre-bind and post-bind
 * checks compare the model against its state when it was added, so a change made after adding is
 * reported. The unbind and visibility hooks call the stored listener, if any, alongside the
 * parent's own behaviour.
 */
package it.hype.app.ui.mgm.rewards.inviti;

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

import it.hype.core.model.vo.InvitedTitleMonth;

public class MonthTitleInvitedItemRow_ extends MonthTitleInvitedItemRow implements GeneratedModel<MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder>, MonthTitleInvitedItemRowBuilder {
  /**
   * Called after this model is bound to a holder, or skipped when null; only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then addWithDebugValidation records its state so the later
    // validateStateHasNotChangedSinceAdded calls have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MonthTitleInvitedItemRow_)) return false;
    if (!super.equals(o)) return false;
    MonthTitleInvitedItemRow_ that = (MonthTitleInvitedItemRow_) o;
    // Listeners are compared only by being set or not, so two rows with the same month and
    // different non-null bind callbacks are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe month check: both null counts as equal, one null as different.
    if (month != null ? !month.equals(that.month) : that.month != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each set listener adds 1. With parent hash h, all four listeners set and
    // month null, the result is ((((31h+1)*31+1)*31+1)*31+1)*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (month != null ? month.hashCode() : 0);
    return result;
  }

  @Override
  protected MonthTitleInvitedItemViewHolder createNewHolder(ViewParent parent) {
    // The holder is built without the parent view.
    return new MonthTitleInvitedItemViewHolder();
  }

  @Override
  public String toString() {
    return "MonthTitleInvitedItemRow_{"
        + "month=" + month
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder holder, int position) {
    // The listener receives this model, the holder and the adapter position. The state check runs
    // afterwards, so a listener that changes the model during bind is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder object, final int position) {
    // Runs before binding to catch changes made between adding the model to the controller and
    // binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MonthTitleInvitedItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ month(InvitedTitleMonth month) {
    // onMutation runs before the field changes so Epoxy can reject a change to a model that is
    // already added.
    onMutation();
    this.month = month;
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ onBind(
      OnModelBoundListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ onUnbind(
      OnModelUnboundListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ reset() {
    // Every field of this class is cleared before the parent resets, so after reset month()
    // returns null and no callback fires.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.month = null;
    super.reset();
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public void unbind(MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder holder) {
    // The parent unbinds first and the listener is called afterwards with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Plain getter; it calls no onMutation because nothing changes.
   */
  public InvitedTitleMonth month() {
    return this.month;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder holder) {
    // Here the listener runs before the parent's handling, the reverse of the order used in
    // unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder holder) {
    // Same order as onVisibilityChanged: listener first, then the parent.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MonthTitleInvitedItemRow_ show(boolean show) {
    // Like show(), hide() and layout(), this forwards to the parent and only narrows the return
    // type so chained calls stay on this class.
    super.show(show);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    // Replacing a listener also counts as a mutation, because its presence is part of equals and
    // hashCode.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MonthTitleInvitedItemRow_, MonthTitleInvitedItemRow.MonthTitleInvitedItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Each id overload forwards to the parent and returns this as MonthTitleInvitedItemRow_, so
   * chaining keeps the month and listener setters in reach.
   */
  @Override
  public MonthTitleInvitedItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ id(
      @Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... others) {
    super.id(key1, others);
    return this;
  }

  @Override
  public MonthTitleInvitedItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
