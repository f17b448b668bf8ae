/*
 * An Epoxy model for one ListData row in the rewards list. It adds chainable setters, four
 * optional lifecycle listeners and value-based equality on top of ListDataItemRow. Each setter
 * calls onMutation before writing, and addTo records the model's state. The pre- and post-bind
 * hooks then check that the model's hash still matches that record. Equality and hashCode let
 * Epoxy's diffing decide whether a row needs rebinding, and they treat listeners only as present
 * or absent.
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

import it.hype.core.model.vo.mgm.ListData;

public class ListDataItemRow_ extends ListDataItemRow implements GeneratedModel<ListDataItemRow.ListDataItemViewHolder>, ListDataItemRowBuilder {
  /**
   * Each listener field stays null until its setter is called. Every call site checks for null
   * before invoking it.
   */
  private OnModelBoundListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListDataItemRow_)) return false;
    // The base class's equality must hold before this class's own fields are checked.
    if (!super.equals(o)) return false;
    ListDataItemRow_ that = (ListDataItemRow_) o;
    // Listeners are compared only by whether each is null. Replacing one non-null listener with
    // another therefore leaves the models equal, and a diff does not rebind the row for that
    // change alone.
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
    // The row data decides equality through ListData.equals, and two null values count as equal.
    if (listDataRow != null ? !listDataRow.equals(that.listDataRow) : that.listDataRow != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals term by term: each listener adds 1 if set and 0 if not, and listDataRow
    // adds its own hash or 0. For example, if only the bound listener is set and listDataRow is
    // null, the steps add 1, 0, 0, 0, 0 after each multiplication by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listDataRow != null ? listDataRow.hashCode() : 0);
    return result;
  }

  @Override
  protected ListDataItemRow.ListDataItemViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used here, and the holder starts out empty.
    return new ListDataItemRow.ListDataItemViewHolder();
  }

  @Override
  public String toString() {
    return "ListDataItemRow_{"
        + "listDataRow=" + listDataRow
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(ListDataItemRow.ListDataItemViewHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ListDataItemRow.ListDataItemViewHolder dataBindingHolder, final int position) {
    // Checks that nothing changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListDataItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ListDataItemRow_ listDataRow(ListData listDataRow) {
    // onMutation must run before the field is written, so that a change made after the model was
    // added is caught by Epoxy's mutation check.
    onMutation();
    this.listDataRow = listDataRow;
    return this;
  }

  @Override
  public ListDataItemRow_ onBind(
      OnModelBoundListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListDataItemRow_ onUnbind(
      OnModelUnboundListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListDataItemRow_ reset() {
    // Clears the row data and all four listeners, then lets the base class reset its own state.
    // The same instance is returned so it can be reused in a chain.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.listDataRow = null;
    super.reset();
    return this;
  }

  @Override
  public ListDataItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListDataItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public ListDataItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(ListDataItemRow.ListDataItemViewHolder object) {
    super.unbind(object);
    // The base unbind runs before the listener is told, so the listener sees the holder already
    // unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * This read-only getter skips onMutation because it changes nothing.
   */
  public ListData listDataRow() {
    return listDataRow;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth,
      ListDataItemRow.ListDataItemViewHolder object) {
    // The listener receives this model, the holder and all four measurements, and runs before the
    // base class's own handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListDataItemRow.ListDataItemViewHolder object) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListDataItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListDataItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener) {
    // Setting a listener counts as a mutation because whether it is present affects equals and
    // hashCode.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListDataItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListDataItemRow_, ListDataItemRow.ListDataItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListDataItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListDataItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListDataItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListDataItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListDataItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListDataItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
}
