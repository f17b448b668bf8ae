/*
 * Holds the data and listener callbacks for one Epoxy list row that shows an Invitati record, on
 * top of the InvitedNewItemRow base model. Each setter calls onMutation before storing its value,
 * so the Epoxy base class can reject changes made after the model was added to a controller. Each
 * setter returns this, so calls chain. Equality and hash use the row value but only whether each
 * listener is set. Swapping one listener for another therefore does not make two models differ.
 * During binding, the stored listeners run around the base class behaviour, and the bind hooks
 * check that the model's state has not changed since it was added.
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

import it.hype.core.model.vo.Invitati;

public class InvitedNewItemRow_ extends InvitedNewItemRow
    implements GeneratedModel<InvitedNewItemRow.InvitedNewItemViewHolder>, InvitedNewItemRowBuilder {
  /**
   * Called after the holder is bound, from handlePostBind; null means no callback. Only whether it
   * is set, not which listener it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base class has unbound the holder; null means no callback.
   */
  private OnModelUnboundListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called before the base class handles a visibility state change.
   */
  private OnModelVisibilityStateChangedListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called with the visible percentages and view sizes before the base class handles the change.
   */
  private OnModelVisibilityChangedListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InvitedNewItemRow_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first. addWithDebugValidation then records the model's state, which
    // validateStateHasNotChangedSinceAdded compares against during binding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Calling super.equals is also allowed in order to add equality for base Epoxy properties.
    if (this == o) return true;
    // Also rejects null, because instanceof is false for null.
    if (!(o instanceof InvitedNewItemRow_)) return false;
    // Base properties must match before the fields below are checked.
    if (!super.equals(o)) return false;
    InvitedNewItemRow_ that = (InvitedNewItemRow_) o;
    // Compares presence only: a model with listener A and one with listener B are equal here, but
    // one with A and one with none are not.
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
    // Delegates to Invitati.equals; two null rows count as equal.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: if super.hashCode() is 0, only the bound listener is set and row is null,
    // the steps give 1, 31, 961, 29791 and 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    return result;
  }

  @Override
  protected InvitedNewItemRow.InvitedNewItemViewHolder createNewHolder(ViewParent parent) {
    // The parent argument is not used; each call returns a fresh holder.
    return new InvitedNewItemRow.InvitedNewItemViewHolder();
  }

  @Override
  public String toString() {
    // Lists only row; the listeners are left out, and the base class text follows.
    return "InvitedNewItemRow_{"
        + "row=" + row
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(InvitedNewItemRow.InvitedNewItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so a change to the model made inside the listener is
    // reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InvitedNewItemRow.InvitedNewItemViewHolder object, final int position) {
    // Runs before any binding, catching changes made between adding the model to the controller
    // and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InvitedNewItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InvitedNewItemRow_ onBind(
      OnModelBoundListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation must come before the assignment, so that a model already added is rejected before
    // its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedNewItemRow_ onUnbind(
      OnModelUnboundListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedNewItemRow_ reset() {
    // Clears every field this class owns, then lets the base class clear its own, so the model can
    // be filled again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    row = null;
    super.reset();
    return this;
  }

  @Override
  public InvitedNewItemRow_ row(Invitati row) {
    onMutation();
    this.row = row;
    return this;
  }

  @Override
  public InvitedNewItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InvitedNewItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public InvitedNewItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(InvitedNewItemRow.InvitedNewItemViewHolder object) {
    // The base unbind runs first, so the listener sees the holder after it has been released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, InvitedNewItemRow.InvitedNewItemViewHolder object) {
    // The listener is told before the base class reacts to the same change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      InvitedNewItemRow.InvitedNewItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Returns null until row(Invitati) is called, and again after reset.
   */
  public Invitati row() {
    return row;
  }

  @Override
  public InvitedNewItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InvitedNewItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedNewItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitedNewItemRow_, InvitedNewItemRow.InvitedNewItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedNewItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InvitedNewItemRow_ id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public InvitedNewItemRow_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InvitedNewItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InvitedNewItemRow_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InvitedNewItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
