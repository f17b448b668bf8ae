/*
 * Holds the state of one VediTuttiItemRow list entry, adds four optional lifecycle listeners and
 * implements the chainable builder. Setters call onMutation before writing, and addTo,
 * handlePreBind and handlePostBind check that the state has not changed since the model was added,
 * so all setters must be called before addTo. The list's diffing relies on equals and hashCode:
 * listeners count only by presence, while vedi, vediTuttiClick and psdAccounts count by value.
 * Bind, unbind and visibility callbacks forward to the matching listener, if one is set, around
 * the base class handling.
 */
package it.hype.app.ui.statistiche;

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

import it.hype.core.model.vo.bed.Button;
import it.hype.core.model.vo.movement.Action;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The type parameters tie every listener to this class and VediTuttiItemViewHolder, so callbacks
 * receive the concrete model and holder without casting.
 */
public class VediTuttiItemRow_ extends VediTuttiItemRow implements GeneratedModel<VediTuttiItemRow.VediTuttiItemViewHolder>, VediTuttiItemRowBuilder {
  private OnModelBoundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller through super first, then calls addWithDebugValidation, whose
    // recorded state the validateStateHasNotChangedSinceAdded calls in the bind hooks are checked
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VediTuttiItemRow_)) return false;
    if (!super.equals(o)) return false;
    VediTuttiItemRow_ that = (VediTuttiItemRow_) o;
    // Listeners are compared only on whether they are null: two rows with different bound
    // listeners are equal, but a row with a bound listener and one without are not.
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
    // Unlike the listeners, vedi and vediTuttiClick are compared with their own equals, so a new
    // callback object that does not override equals makes otherwise identical rows unequal.
    if (vedi != null ? !vedi.equals(that.vedi) : that.vedi != null) {
      return false;
    }
    if (vediTuttiClick != null ? !vediTuttiClick.equals(that.vediTuttiClick) : that.vediTuttiClick != null) {
      return false;
    }
    // Arrays.equals compares contents: two null arrays are equal, and {1, 2} equals a separate {1,
    // 2}, but {1, 2} does not equal {2, 1}.
    if (!Arrays.equals(psdAccounts, that.psdAccounts)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same fields as equals, so equal rows hash alike. For example, with base hash h
    // and only the bound listener set, the four listener steps give 31*(31*(31*(31h+1))) = 923521h
    // + 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (vedi != null ? vedi.hashCode() : 0);
    result = 31 * result + (vediTuttiClick != null ? vediTuttiClick.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(psdAccounts);
    return result;
  }

  @Override
  protected VediTuttiItemRow.VediTuttiItemViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and each call returns a new, empty holder.
    return new VediTuttiItemRow.VediTuttiItemViewHolder();
  }

  @Override
  public String toString() {
    return "VediTuttiItemRow_{" +
        "vedi=" + vedi +
        ", psdAccounts=" + psdAccounts +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(final VediTuttiItemRow.VediTuttiItemViewHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes this model makes
    // validation fail with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eH,
      final VediTuttiItemRow.VediTuttiItemViewHolder object, final int position) {
    // Only validates: it fails with this message if a setter changed the model after addTo and
    // before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VediTuttiItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VediTuttiItemRow_ onBind(
      OnModelBoundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    // Setters call onMutation before writing; it is the base class hook for guarding state changes
    // once the model is in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ onUnbind(
      OnModelUnboundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ psdAccounts(int[] psdAccounts) {
    onMutation();
    // Keeps the caller's array itself, so changing that array after addTo changes the contents
    // that equals and hashCode read.
    this.psdAccounts = psdAccounts;
    return this;
  }

  @Override
  public VediTuttiItemRow_ reset() {
    // Clears this class's fields to null before super.reset handles the base class state, so the
    // object can be reused as a fresh model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    vedi = null;
    vediTuttiClick = null;
    psdAccounts = null;
    super.reset();
    return this;
  }

  @Override
  public VediTuttiItemRow_ vedi(Button vedi) {
    onMutation();
    this.vedi = vedi;
    return this;
  }

  @Override
  public VediTuttiItemRow_ vediTuttiClick(
      Function2<? super Action, ? super int[], Unit> vediTuttiClick) {
    onMutation();
    this.vediTuttiClick = vediTuttiClick;
    return this;
  }

  @Override
  public VediTuttiItemRow_ layout(@LayoutRes int layoutRes) {
    // Delegates and narrows the return type to VediTuttiItemRow_ so chains keep the concrete type;
    // hide, show and spanSizeOverride do the same.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VediTuttiItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public VediTuttiItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(VediTuttiItemRow.VediTuttiItemViewHolder object) {
    // The base unbind runs before the unbound listener, which is the reverse of the visibility
    // hooks, where the listener is called first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      VediTuttiItemRow.VediTuttiItemViewHolder object) {
    // The listener receives this model and the holder first, followed by the four visibility
    // values in their original order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VediTuttiItemRow.VediTuttiItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The getters return the stored references as they are, which is null if a value was never set
   * or after reset.
   */
  public int[] psdAccounts() {
    return psdAccounts;
  }

  @Override
  public VediTuttiItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  public Button vedi() {
    return vedi;
  }

  public Function2<? super Action, ? super int[], Unit> vediTuttiClick() {
    return vediTuttiClick;
  }

  @Override
  public VediTuttiItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VediTuttiItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to the base model and returns this, so chained calls keep the
   * concrete type.
   */
  @Override
  public VediTuttiItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VediTuttiItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
