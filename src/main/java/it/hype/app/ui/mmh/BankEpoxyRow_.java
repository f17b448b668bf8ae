/*
 * Implements the bank row builder on top of BankEpoxyRow, adding four optional lifecycle listeners
 * and Epoxy's change checks. Each setter that changes row content or a listener first calls
 * onMutation, then stores the value and returns this for chaining. After addTo registers the
 * model, handlePreBind and handlePostBind compare its state with the state recorded at add time,
 * so the model must be fully configured before it is added. Binding, unbinding and visibility
 * callbacks forward to the stored listener, if any, alongside the parent behaviour.
 */
package it.hype.app.ui.mmh;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mmh.BankRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class BankEpoxyRow_ extends BankEpoxyRow implements GeneratedModel<BankEpoxyRow.BankEpoxyHolder>, BankEpoxyRowBuilder {
  /**
   * Listeners stay null until set; only whether each is present, not which object it is, takes
   * part in equals and hashCode.
   */
  private OnModelBoundListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it joins the controller, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BankEpoxyRow_)) return false;
    if (!super.equals(o)) return false;
    BankEpoxyRow_ that = (BankEpoxyRow_) o;
    // Listeners are compared by null-ness only, so two models holding different listener instances
    // still count as equal, and Epoxy need not rebind the row when only a listener object was
    // recreated.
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
    if (bRow != null ? !bRow.equals(that.bRow) : that.bRow != null) {
      return false;
    }
    // The actions, unlike the listeners, are compared with equals, so a new function instance with
    // no equals of its own makes the two models unequal.
    if (getBankAction() != null ? !getBankAction().equals(that.getBankAction()) : that.getBankAction() != null) {
      return false;
    }
    if (getOtherBanksAction() != null ? !getOtherBanksAction().equals(that.getOtherBanksAction()) : that.getOtherBanksAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0; for example, a set bind listener turns a
    // parent hash of h into 31*h + 1, whatever listener object it is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bRow != null ? bRow.hashCode() : 0);
    result = 31 * result + (getBankAction() != null ? getBankAction().hashCode() : 0);
    result = 31 * result + (getOtherBanksAction() != null ? getOtherBanksAction().hashCode() : 0);
    return result;
  }

  @Override
  protected BankEpoxyRow.BankEpoxyHolder createNewHolder(ViewParent parent) {
    return new BankEpoxyRow.BankEpoxyHolder();
  }

  @Override
  public String toString() {
    // Only bRow and the parent's text are printed; actions and listeners are left out.
    return "BankEpoxyRow_{"
        + "bRow=" + bRow
        + "}"
        + super.toString();
  }

  @Override
  public BankEpoxyRow_ bRow(BankRow bRow) {
    // onMutation comes before the write so Epoxy can reject changes to a model that has already
    // been added to a controller.
    onMutation();
    this.bRow = bRow;
    return this;
  }

  @Override
  public BankEpoxyRow_ bankAction(@Nullable Function1<? super BankRow.Bank, Unit> bankAction) {
    onMutation();
    // Stored through the parent's setter, so any logic in that setter also runs; null clears the
    // action.
    super.setBankAction(bankAction);
    return this;
  }

  @Override
  public void handlePostBind(final BankEpoxyRow.BankEpoxyHolder holder, int position) {
    // The listener gets this model, the holder and the adapter position once the parent has bound
    // the holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // The check follows the listener, so a listener that changes the model during binding triggers
    // the error with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BankEpoxyRow.BankEpoxyHolder object, final int position) {
    // Catches changes made between addTo and binding, before the bind listener runs.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BankEpoxyRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BankEpoxyRow_ onBind(OnModelBoundListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankEpoxyRow_ onUnbind(OnModelUnboundListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankEpoxyRow_ otherBanksAction(@Nullable Function0<Unit> otherBanksAction) {
    onMutation();
    super.setOtherBanksAction(otherBanksAction);
    return this;
  }

  @Override
  public BankEpoxyRow_ reset() {
    // All content and listeners are cleared before the parent's reset, so the model can be reused
    // from a blank state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bRow = null;
    super.setBankAction(null);
    super.setOtherBanksAction(null);
    super.reset();
    return this;
  }

  @Override
  public BankEpoxyRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BankEpoxyRow_ show() {
    super.show();
    return this;
  }

  @Override
  public BankEpoxyRow_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(BankEpoxyRow.BankEpoxyHolder holder) {
    // The parent's unbind runs first, so the unbind listener is called only after it has finished
    // with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Plain getter with no onMutation call, since reading does not change the model.
   */
  public BankRow bRow() {
    return bRow;
  }

  @Nullable
  public Function1<? super BankRow.Bank, Unit> bankAction() {
    return super.getBankAction();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BankEpoxyRow.BankEpoxyHolder holder) {
    // Unlike unbind, the listener runs before the parent's visibility handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BankEpoxyRow.BankEpoxyHolder holder) {
    // Same order as onVisibilityChanged: the listener first, then the parent with the same state
    // value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Nullable
  public Function0<Unit> otherBanksAction() {
    return super.getOtherBanksAction();
  }

  @Override
  public BankEpoxyRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BankEpoxyRow_ onVisibilityChanged(OnModelVisibilityChangedListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener) {
    // Setting a listener counts as a mutation because its presence changes equals and hashCode.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankEpoxyRow_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BankEpoxyRow_, BankEpoxyRow.BankEpoxyHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankEpoxyRow_ id(long id) {
    // The id setters, like layout, show and spanSizeOverride, only narrow the parent's return type
    // to BankEpoxyRow_ so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public BankEpoxyRow_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BankEpoxyRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BankEpoxyRow_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BankEpoxyRow_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public BankEpoxyRow_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    // A null first key or null entries in keys are passed straight to the parent, which decides
    // how they affect the id.
    super.id(key1, keys);
    return this;
  }
}
