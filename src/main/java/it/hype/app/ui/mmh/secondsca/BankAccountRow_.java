/*
 * Row model for a bank account that a list controller builds, adds and binds. Its setters store
 * the account, the click callback and four optional lifecycle listeners, and each calls onMutation
 * before assigning. equals and hashCode cover the account, the callback and only whether each
 * listener is set. The bind hooks compare the model against the state recorded when addTo ran, so
 * its fields must stay fixed from addTo until binding finishes. Lifecycle callbacks forward to the
 * stored listeners and to the base model's own handling.
 */
package it.hype.app.ui.mmh.secondsca;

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

import it.hype.core.model.vo.mmh.BankAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BankAccountRow_ extends BankAccountRow implements GeneratedModel<BankAccountRow.BankAccountHolder>, BankAccountRowBuilder {
  /**
   * Optional listener that fires after binding; null means none. Like the three fields below, it
   * is cleared by reset and compared only by whether it is null.
   */
  private OnModelBoundListener<BankAccountRow_, BankAccountRow.BankAccountHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BankAccountRow_, BankAccountRow.BankAccountHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BankAccountRow_, BankAccountRow.BankAccountHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BankAccountRow_, BankAccountRow.BankAccountHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo registers the model first. addWithDebugValidation then records the state that
    // the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BankAccountRow_)) return false;
    if (!super.equals(o)) return false;
    BankAccountRow_ that = (BankAccountRow_) o;
    // Listeners count only by being set or not. Two rows holding different non-null bound
    // listeners still compare equal, so swapping one listener for another does not register as a
    // change.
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
    // The account and the click callback are compared with their own equals, and two nulls count
    // as equal.
    if (bankAccount != null ? !bankAccount.equals(that.bankAccount) : that.bankAccount != null) {
      return false;
    }
    if (bankAccountClick != null ? !bankAccountClick.equals(that.bankAccountClick) : that.bankAccountClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring equals. Example: with every field null the result is
    // super.hashCode() multiplied by 31 six times. Setting only a bound listener adds 1 at this
    // step, and the five later multiplications scale it to 31^5 = 28629151 more.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bankAccount != null ? bankAccount.hashCode() : 0);
    result = 31 * result + (bankAccountClick != null ? bankAccountClick.hashCode() : 0);
    return result;
  }

  @Override
  protected BankAccountHolder createNewHolder(ViewParent parent) {
    // Each call creates a new, empty holder, so no two views share one.
    return new BankAccountHolder();
  }

  @Override
  public String toString() {
    // Only the account is listed, followed by the base model's string; the listeners and the
    // callback are left out.
    return "BankAccountRow_{"
        + "bankAccount=" + bankAccount
        + "}" + super.toString();
  }

  @Override
  public BankAccountRow_ bankAccount(BankAccount bankAccount) {
    // onMutation runs before the assignment, as in every setter here. The value is then stored and
    // the model returned for chaining.
    onMutation();
    this.bankAccount = bankAccount;
    return this;
  }

  @Override
  public BankAccountRow_ bankAccountClick(
      Function2<? super BankAccount, ? super Boolean, Unit> bankAccountClick) {
    onMutation();
    this.bankAccountClick = bankAccountClick;
    return this;
  }

  @Override
  public void handlePostBind(BankAccountHolder object, int position) {
    // The bound listener runs first, so if it changes the model, the check that follows catches
    // the changed state at this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BankAccountHolder object,
      final int position) {
    // Before binding, the state must still match what was recorded at addTo; otherwise the base
    // model reports the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This override, like the show, layout, span and id overrides, only delegates to the base and
   * narrows the return type, so a chain keeps access to this row's own setters.
   */
  @Override
  public BankAccountRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BankAccountRow_ onBind(
      OnModelBoundListener<BankAccountRow_, BankAccountRow.BankAccountHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankAccountRow_ onUnbind(
      OnModelUnboundListener<BankAccountRow_, BankAccountRow.BankAccountHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankAccountRow_ reset() {
    // Every field of this class is cleared before the base reset runs, which returns the model to
    // an unset state. Unlike the setters, reset does not call onMutation.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.bankAccount = null;
    this.bankAccountClick = null;
    super.reset();
    return this;
  }

  @Override
  public BankAccountRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BankAccountRow_ show() {
    super.show();
    return this;
  }

  @Override
  public BankAccountRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(BankAccountHolder holder) {
    // The base unbind runs before the unbound listener is told. The two visibility hooks work the
    // other way and notify their listener before the base handler.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Plain getters with no onMutation call, so reading a value never counts as a change.
   */
  public BankAccount bankAccount() {
    return bankAccount;
  }

  public Function2<? super BankAccount, ? super Boolean, Unit> bankAccountClick() {
    return bankAccountClick;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BankAccountHolder object) {
    // The listener receives this model and the holder along with both percentages and pixel sizes;
    // the base handler runs afterwards.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BankAccountHolder object) {
    // The state listener gets the raw visibilityState int unchanged, then the base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BankAccountRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BankAccountRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BankAccountRow_, BankAccountRow.BankAccountHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BankAccountRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankAccountRow_, BankAccountRow.BankAccountHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload passes its arguments unchanged to the base and returns this typed model.
   */
  @Override
  public BankAccountRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BankAccountRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BankAccountRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BankAccountRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BankAccountRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public BankAccountRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
