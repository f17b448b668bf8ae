/*
 * Extends StatoVuotoItemRow into an Epoxy list model for a single StatoVuoto value, adding
 * listener storage, change tracking and chainable setters. Setters call onMutation before writing,
 * and addTo records the state once the model joins a controller. handlePreBind and handlePostBind
 * check that state against the current hashCode. The four optional listeners are held in private
 * fields and called from the post-bind, unbind and visibility callbacks. Equality treats listeners
 * only as present or absent and compares statoVuotoRow by value.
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

import it.hype.core.model.vo.mgm.StatoVuoto;

public class StatoVuotoItemRow_ extends StatoVuotoItemRow implements GeneratedModel<StatoVuotoItemRow.StatoVuotoItemViewHolder>, StatoVuotoItemRowBuilder {
  /**
   * All four listener fields start null and are set by their matching setter; reset sets them back
   * to null.
   */
  private OnModelBoundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The order matters: the model must already be added before its state is recorded for the
   * bind-time checks.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StatoVuotoItemRow_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StatoVuotoItemRow_ that = (StatoVuotoItemRow_) o;
    // Only the presence of each listener is compared, so two models holding different callbacks of
    // the same kind still count as equal.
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
    // A null statoVuotoRow equals only another null; otherwise StatoVuoto's own equals decides.
    StatoVuoto _statoVuotoRow = this.statoVuotoRow;
    if (_statoVuotoRow != null ? !_statoVuotoRow.equals(that.statoVuotoRow) : that.statoVuotoRow != null) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals. For example, with a base hash of 0, only the bound listener set
   * and statoVuotoRow null, the steps give 1, 31, 961, 29791 and finally 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (statoVuotoRow != null ? statoVuotoRow.hashCode() : 0);
    return result;
  }

  /**
   * Ignores the parent and returns a new, empty holder on every call.
   */
  @Override
  protected StatoVuotoItemRow.StatoVuotoItemViewHolder createNewHolder(ViewParent parent) {
    return new StatoVuotoItemRow.StatoVuotoItemViewHolder();
  }

  @Override
  public String toString() {
    return "StatoVuotoItemRow_{"
        + "statoVuotoRow=" + statoVuotoRow
        + "}"
        + super.toString();
  }

  /**
   * Notifies the bound listener, if set, and then checks that the state still matches the state
   * recorded when the model was added.
   */
  @Override
  public void handlePostBind(final StatoVuotoItemRow.StatoVuotoItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs the same state check before binding starts, so changes made between adding and binding
   * are reported with their own message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final StatoVuotoItemRow.StatoVuotoItemViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StatoVuotoItemRow_ hide() {
    super.hide();
    return this;
  }

  /**
   * Like every setter here, calls onMutation before storing the value, then returns this so calls
   * can be chained.
   */
  @Override
  public StatoVuotoItemRow_ onBind(
      OnModelBoundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public StatoVuotoItemRow_ onUnbind(
      OnModelUnboundListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Nulls the listeners and statoVuotoRow, then hands off to the base class reset so the instance
   * can be reused.
   */
  @Override
  public StatoVuotoItemRow_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    statoVuotoRow = null;
    super.reset();
    return this;
  }

  /**
   * Changing this value changes equals and hashCode, so it must happen before the model is added
   * to a controller.
   */
  @Override
  public StatoVuotoItemRow_ statoVuotoRow(StatoVuoto statoVuotoRow) {
    onMutation();
    this.statoVuotoRow = statoVuotoRow;
    return this;
  }

  /**
   * layout, show, hide and spanSizeOverride simply delegate and return this typed as
   * StatoVuotoItemRow_.
   */
  @Override
  public StatoVuotoItemRow_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public StatoVuotoItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  /**
   * The base class unbinds before the unbound listener is called.
   */
  @Override
  public void unbind(StatoVuotoItemRow.StatoVuotoItemViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * The listener sees the visibility event before the base class does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StatoVuotoItemRow.StatoVuotoItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Uses the same listener-first order as onVisibilityChanged.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      StatoVuotoItemRow.StatoVuotoItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StatoVuotoItemRow_ show(boolean arg0) {
    super.show(arg0);
    return this;
  }

  /**
   * Returns the current value without calling onMutation.
   */
  public StatoVuoto statoVuotoRow() {
    return this.statoVuotoRow;
  }

  @Override
  public StatoVuotoItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public StatoVuotoItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatoVuotoItemRow_, StatoVuotoItemRow.StatoVuotoItemViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * The id overloads forward unchanged to the base class and return this for chaining.
   */
  @Override
  public StatoVuotoItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
