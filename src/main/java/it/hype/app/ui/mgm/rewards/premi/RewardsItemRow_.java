/*
 * Adds listener storage, change tracking and chainable setters on top of RewardsItemRow so it can
 * be used as an Epoxy list model for a rewards row. Each setter calls onMutation before writing a
 * field, and addTo records the model's state when it joins a controller. handlePreBind and
 * handlePostBind then compare the current state against that record, using the hashCode defined
 * here. The four optional listeners live in private fields and are invoked from the post-bind,
 * unbind and visibility callbacks. equals and hashCode count only whether each listener is set,
 * but compare askPermission and row by value.
 */
package it.hype.app.ui.mgm.rewards.premi;

import android.view.ViewParent;

import androidx.activity.result.ActivityResultLauncher;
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

import it.hype.core.model.vo.mgm.RowRewards;

public class RewardsItemRow_ extends RewardsItemRow implements GeneratedModel<RewardsItemRow.RewardsItemViewHolder>, RewardsItemRowBuilder {
  /**
   * Listener fields stay null until set through onBind, onUnbind, onVisibilityStateChanged or
   * onVisibilityChanged, and reset clears all four.
   */
  private OnModelBoundListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller first, then records its current state so the later bind
   * checks can detect changes made after adding.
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
    if (!(o instanceof RewardsItemRow_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RewardsItemRow_ that = (RewardsItemRow_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // callback for another of the same kind keeps two models equal.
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
    // Both data fields use null-safe value equality: two nulls match, while a null and a non-null
    // never do.
    ActivityResultLauncher<String> _askPermission = this.askPermission;
    if (_askPermission != null ? !_askPermission.equals(that.askPermission) : that.askPermission != null) {
      return false;
    }
    RowRewards _row = this.row;
    if (_row != null ? !_row.equals(that.row) : that.row != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 0 or 1, and each data field adds its own hash or 0. For
   * example, with a base hash of 0, only the unbound listener set and both data fields null, the
   * steps give 0, 1, 31, 961, 29791 and finally 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (askPermission != null ? askPermission.hashCode() : 0);
    result = 31 * result + (row != null ? row.hashCode() : 0);
    return result;
  }

  /**
   * The parent argument is ignored, and each call returns a fresh holder.
   */
  @Override
  protected RewardsItemRow.RewardsItemViewHolder createNewHolder(ViewParent parent) {
    return new RewardsItemRow.RewardsItemViewHolder();
  }

  @Override
  public String toString() {
    return "RewardsItemRow_{"
        + "askPermission=" + askPermission
        + ", row=" + row
        + "}"
        + super.toString();
  }

  /**
   * Runs after the view is bound. The bound listener, if any, is called first, and the check that
   * follows compares the state with the one recorded in addTo.
   */
  @Override
  public void handlePostBind(final RewardsItemRow.RewardsItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, verifies that the model still matches what addTo recorded; the holder
   * arguments are not used here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final RewardsItemRow.RewardsItemViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RewardsItemRow_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each setter calls onMutation before writing, which gives Epoxy the chance to reject changes to
   * a model already added to a controller, then returns this for chaining.
   */
  @Override
  public RewardsItemRow_ onBind(
      OnModelBoundListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public RewardsItemRow_ onUnbind(
      OnModelUnboundListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * Clears the listeners and both data fields, then lets the base class reset its own state so the
   * same instance can be configured again from scratch.
   */
  @Override
  public RewardsItemRow_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    askPermission = null;
    row = null;
    super.reset();
    return this;
  }

  /**
   * The launcher is compared with equals, so passing a different launcher instance makes the model
   * unequal to its previous version unless the two launchers compare equal.
   */
  @Override
  public RewardsItemRow_ askPermission(ActivityResultLauncher<String> askPermission) {
    onMutation();
    this.askPermission = askPermission;
    return this;
  }

  @Override
  public RewardsItemRow_ row(RowRewards row) {
    onMutation();
    this.row = row;
    return this;
  }

  /**
   * layout, show, hide and spanSizeOverride only delegate to the base class and narrow the return
   * type, so chains keep the RewardsItemRow_ type.
   */
  @Override
  public RewardsItemRow_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public RewardsItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public RewardsItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  /**
   * The base class unbinds first, and the unbound listener is notified afterwards.
   */
  @Override
  public void unbind(RewardsItemRow.RewardsItemViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Reads the field without calling onMutation, so it can be called at any time, including after
   * the model was added.
   */
  public ActivityResultLauncher<String> askPermission() {
    return this.askPermission;
  }

  /**
   * The visibility listener is notified before the base class handles the event, which is the
   * reverse of the order used in unbind.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RewardsItemRow.RewardsItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Same order as onVisibilityChanged: listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      RewardsItemRow.RewardsItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public RowRewards row() {
    return this.row;
  }

  @Override
  public RewardsItemRow_ show(boolean arg0) {
    super.show(arg0);
    return this;
  }

  @Override
  public RewardsItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public RewardsItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RewardsItemRow_, RewardsItemRow.RewardsItemViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * The six id overloads forward unchanged to the base class and return this typed as
   * RewardsItemRow_.
   */
  @Override
  public RewardsItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RewardsItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RewardsItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RewardsItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RewardsItemRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RewardsItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
