/*
 * Holds the empty-state row model that an Epoxy controller places in a list. Callers chain the
 * setters, and addTo registers the model; the bind, unbind and visibility hooks then forward each
 * event to whichever listener is set. Each setter calls onMutation before changing anything, so
 * the library can reject edits once the model belongs to a controller. Equality and hashing cover
 * the data object plus whether each listener is present, which the library uses to decide whether
 * a row must be rebound. The view holder is created empty, and the layout defaults to
 * emptystate_mmh.
 */
package it.hype.app.ui.mmh.management;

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

import it.hype.app.R;
import it.hype.core.model.vo.bed.StatoVuoto;

@SuppressLint("NonConstantResourceId")
public class StatoVuotoItemRow_ extends StatoVuotoItemRow implements GeneratedModel<StatoVuotoItemRow.StatoVuotoItemViewHolder>, StatoVuotoItemRowBuilder {
  /**
   * In the four listener fields, null means no callback, and they take part in equals and hashCode
   * only through whether they are null.
   */
  private OnModelBoundListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state at the moment of adding is recorded; the pre-bind and
    // post-bind checks later compare against it.
    addWithDebugValidation(controller);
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
    // Listeners are compared only by presence, so two models holding different non-null lambdas
    // still count as equal. Swapping one listener for another therefore does not by itself cause a
    // rebind.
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
    // Null-safe comparison of the row data: two nulls are equal, while a null and a non-null value
    // are not.
    if (statoVuotoRow != null ? !statoVuotoRow.equals(that.statoVuotoRow) : that.statoVuotoRow != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals. For example, with super hash h, only the bound
    // listener set and no data, the result is ((((h*31+1)*31)*31)*31)*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (statoVuotoRow != null ? statoVuotoRow.hashCode() : 0);
    return result;
  }

  @Override
  protected StatoVuotoItemViewHolder createNewHolder(ViewParent parent) {
    // The holder is built with no arguments; the library attaches the inflated view to it later
    // during binding.
    return new StatoVuotoItemViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.emptystate_mmh;
  }

  @Override
  public String toString() {
    return "StatoVuotoItemRow_{"
        + "statoVuotoRow=" + statoVuotoRow
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(StatoVuotoItemViewHolder object, int position) {
    // The bound listener runs before the state check below, so a listener that modifies this model
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, StatoVuotoItemViewHolder object,
      int position) {
    // Before binding, checks that nothing altered the model between its being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StatoVuotoItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public StatoVuotoItemRow_ onBind(
      OnModelBoundListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {

    // onMutation comes before the assignment, so a change to a model already added can be rejected
    // before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public StatoVuotoItemRow_ onUnbind(
      OnModelUnboundListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {

    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public StatoVuotoItemRow_ reset() {
    // Clears this class's listeners and data before super.reset, so the model returns to empty
    // defaults for reuse.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    statoVuotoRow = null;
    super.reset();
    return this;
  }

  @Override
  public StatoVuotoItemRow_ statoVuotoRow(StatoVuoto statoVuotoRow) {

    onMutation();
    this.statoVuotoRow = statoVuotoRow;
    return this;
  }

  /**
   * Getter sharing the setter's name; reading the value does not call onMutation.
   */
  public StatoVuoto statoVuotoRow() {
    return statoVuotoRow;
  }

  @Override
  public StatoVuotoItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public StatoVuotoItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback_epoxyGeneratedModel) {
    super.spanSizeOverride(spanSizeOverrideCallback_epoxyGeneratedModel);
    return this;
  }

  @Override
  public void unbind(StatoVuotoItemViewHolder holder) {
    // The base unbind runs first and the listener second, the reverse of the visibility hooks
    // below, where the listener is called before super.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public StatoVuotoItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, StatoVuotoItemViewHolder holder) {
    // The listener receives the model and holder first, then the four measurements in the order
    // they arrived.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public StatoVuotoItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatoVuotoItemRow_, StatoVuotoItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StatoVuotoItemViewHolder holder) {
    // The visibility state is passed to the listener unchanged, before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public StatoVuotoItemRow_ id(long id) {
    // Each id overload only delegates and narrows the return type, so a chain keeps this class's
    // own setters available.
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
  public StatoVuotoItemRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public StatoVuotoItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
