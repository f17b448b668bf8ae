/*
 * Extends DetailMoreInfoItemRow into a chainable model that stores the RowMoreInfo data and up to
 * four optional listeners. Each setter of model state calls onMutation before writing, and the
 * bind hooks call validateStateHasNotChangedSinceAdded, so changes made after the model was added
 * to a controller can be reported. The lifecycle and visibility callbacks forward to whichever
 * listeners are set. equals and hashCode use the superclass state, the row data, and only whether
 * each listener is present. A model that differs from another only by which listener instance it
 * holds therefore compares equal.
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

import it.hype.core.model.vo.movement.RowMoreInfo;

public class DetailMoreInfoItemRow_ extends DetailMoreInfoItemRow
    implements GeneratedModel<DetailMoreInfoItemRow.MoreInfoItemViewHolder>, DetailMoreInfoItemRowBuilder {
  /**
   * A null listener field means no callback for that event; a non-null one is invoked from the
   * matching lifecycle method below.
   */
  private OnModelBoundListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo so that the model has already been registered with the
    // controller when it is checked.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailMoreInfoItemRow_)) {
      return false;
    }
    // Superclass state is compared before the fields declared here, so a mismatch there returns
    // false early.
    if (!super.equals(o)) {
      return false;
    }
    DetailMoreInfoItemRow_ that = (DetailMoreInfoItemRow_) o;
    // Only presence is compared, not identity. Two models that each hold a different listener
    // lambda count as equal, so swapping one listener for another is not seen as a change.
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
    // The null-safe comparison treats two null rows as equal, and a null row as unequal to a
    // non-null one.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals. For example, with only
    // the bound listener set and a null row, the result is ((((s*31+1)*31+0)*31+0)*31+0)*31+0,
    // where s is the superclass hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    return result;
  }

  @Override
  protected MoreInfoItemViewHolder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent.
    return new MoreInfoItemViewHolder();
  }

  @Override
  public String toString() {
    // The row is printed first, then the superclass text is appended after the closing brace.
    return "DetailMoreInfoItemRow_{"
        + "row=" + row
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final MoreInfoItemViewHolder object, int position) {
    // The listener runs before the check, so any change the listener makes to this model during
    // binding is caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MoreInfoItemViewHolder object, final int position) {
    // This check runs before binding, and catches changes made between adding the model and
    // binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DetailMoreInfoItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ onBind(
      OnModelBoundListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> listener) {
    // onMutation is called before the field is written, so the change is detected against the
    // state recorded when the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ onUnbind(
      OnModelUnboundListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ reset() {
    // This class clears its own fields first and then lets the superclass reset its state, leaving
    // a model with no row and no listeners.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    row = null;
    super.reset();
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ row(RowMoreInfo row) {
    // The row is stored as given; a null value is accepted and compares equal only to another null
    // row.
    onMutation();
    this.row = row;
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ show() {
    super.show();
    return this;
  }

  /**
   * Set a callback to override the span size of this model used by a grid layout manager's span size lookup.
   */
  @Override
  public DetailMoreInfoItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(MoreInfoItemViewHolder holder) {
    // The superclass unbinds before the unbound listener is told, so the listener sees the holder
    // after unbinding.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MoreInfoItemViewHolder object) {
    // Here the listener is called first and the superclass second, which is the reverse of the
    // order used in unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MoreInfoItemViewHolder object) {
    // The visibility state number is forwarded unchanged to the listener and then to the
    // superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * This getter does not call onMutation, because reading the row does not change the model.
   */
  public RowMoreInfo row() {
    return row;
  }

  @Override
  public DetailMoreInfoItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailMoreInfoItemRow_, MoreInfoItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to the superclass and returns this class type, so chained calls
   * keep access to the row and listener setters.
   */
  @Override
  public DetailMoreInfoItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DetailMoreInfoItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
