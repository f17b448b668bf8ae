package it.hype.app.ui.mgm.rewards.inviti;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.RowInvited;

/**
 * Generated file. Do not edit.
 */
public class InvitedItemRow_ extends InvitedItemRow implements GeneratedModel<InvitedItemRow.InvitedItemViewHolder>, InvitedItemRowBuilder {
  private OnModelBoundListener<InvitedItemRow_, InvitedItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InvitedItemRow_, InvitedItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InvitedItemRow_, InvitedItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InvitedItemRow_, InvitedItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds this model to a {@link EpoxyController} with debug validation.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InvitedItemRow_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InvitedItemRow_ that = (InvitedItemRow_) o;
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

  @Override
  protected InvitedItemViewHolder createNewHolder(ViewParent parent) {
    return new InvitedItemViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InvitedItemViewHolder object, final int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InvitedItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(InvitedItemViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InvitedItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InvitedItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public InvitedItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InvitedItemRow_ onBind(
      OnModelBoundListener<InvitedItemRow_, InvitedItemViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public InvitedItemRow_ onUnbind(
      OnModelUnboundListener<InvitedItemRow_, InvitedItemViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public InvitedItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitedItemRow_, InvitedItemViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public InvitedItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitedItemRow_, InvitedItemViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, InvitedItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, InvitedItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InvitedItemRow_ row(RowInvited row) {
    onMutation();
    this.row = row;
    return this;
  }

  public RowInvited row() {
    return row;
  }

  @Override
  public InvitedItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InvitedItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InvitedItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InvitedItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InvitedItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InvitedItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InvitedItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InvitedItemRow_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InvitedItemRow_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    row = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    return "InvitedItemRow_{"
        + "row=" + row
        + "}"
        + super.toString();
  }
}
