/*
 * An Epoxy model for one wallet card row. It extends CardItemRow with chained setters for the
 * card, the click and remove callbacks and four lifecycle listeners, and forwards Epoxy's bind,
 * unbind and visibility events to those listeners. The card, callback and listener setters call
 * onMutation before writing, and the bind hooks check that state has not changed since addTo.
 * equals and hashCode compare the card and both callbacks by value, but compare listeners only by
 * whether they are set, which shapes Epoxy's diffing.
 */
package it.hype.app.ui.wallet.list;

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

import it.hype.core.model.vo.WalletCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify!
 */
public class CardItemRow_ extends CardItemRow
        implements GeneratedModel<CardItemRow.CardItemViewHolder>, CardItemRowBuilder {
  /**
   * Null means no listener is registered; equals and hashCode look only at whether each of these
   * is null, never at which instance it holds.
   */
  private OnModelBoundListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CardItemRow_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model with the controller; addWithDebugValidation then records
    // its state so the later validateStateHasNotChangedSinceAdded checks have something to compare
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardItemRow_)) {
      return false;
    }
    // The base comparison covers the state held by EpoxyModel itself, such as id and layout,
    // before the fields of this row are checked.
    if (!super.equals(o)) {
      return false;
    }
    CardItemRow_ that = (CardItemRow_) o;
    // Listeners match when both are set or both are null, so swapping one listener lambda for
    // another leaves two models equal and does not by itself make Epoxy rebind the row.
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
    if (card != null ? !card.equals(that.card) : that.card != null) {
      return false;
    }
    // Callbacks use their own equals; a function object that does not override it is equal only to
    // itself, so passing a new lambda on each build makes otherwise identical models differ.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    if (removeAction != null ? !removeAction.equals(that.removeAction) : that.removeAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each listener adds 1 if set and 0 if not. For
    // example, with only the bound listener set, the four listener steps fold in 1, 0, 0, 0, each
    // after multiplying by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (card != null ? card.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (removeAction != null ? removeAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the card is printed here; the base string follows the closing brace.
    return "CardItemRow_{" +
        "card=" + card +
        "}" + super.toString();
  }

  @Override
  public void unbind(CardItemRow.CardItemViewHolder holder) {
    // The base unbind runs before the listener, so the listener sees the holder after the row's
    // own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CardItemRow_ id(long id) {
    // Each id overload delegates to the base and returns this typed as CardItemRow_, so a builder
    // chain keeps its concrete type.
    super.id(id);
    return this;
  }

  @Override
  public CardItemRow_ id(@Nullable Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public CardItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardItemRow_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CardItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardItemRow_ clickAction(Function1<? super WalletCard, Unit> clickAction) {
    // onMutation runs before the field changes so that Epoxy can reject a change made after the
    // model has been added to a controller.
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  /**
   * Plain getter with no onMutation call; reading never counts as a change.
   */
  public Function1<? super WalletCard, Unit> clickAction() {
    return this.clickAction;
  }

  @Override
  public CardItemRow_ removeAction(
      Function2<? super Integer, ? super Boolean, Unit> removeAction) {
    onMutation();
    this.removeAction = removeAction;
    return this;
  }

  public Function2<? super Integer, ? super Boolean, Unit> removeAction() {
    return this.removeAction;
  }

  @Override
  public CardItemRow_ card(WalletCard card) {
    onMutation();
    this.card = card;
    return this;
  }

  public WalletCard card() {
    return this.card;
  }

  @Override
  public CardItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegated to the base without a local onMutation call; only the return type is narrowed.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CardItemRow_ onBind(
      OnModelBoundListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelBoundListener) {
    onMutation();
    // Stored here and invoked from handlePostBind.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public CardItemRow_ onUnbind(
      OnModelUnboundListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CardItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public CardItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardItemRow_, CardItemRow.CardItemViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CardItemRow.CardItemViewHolder object, final int position) {
    // Runs before the view is bound. The position only labels the error raised if the model
    // changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardItemRow.CardItemViewHolder object, int position) {
    // The bound listener runs first so that the validation that follows also catches a listener
    // that changes the model during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardItemRow_ show() {
    // show and hide only narrow the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public CardItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CardItemRow_ reset() {
    // Clears every field of this row and each listener before the base reset, so a reused instance
    // carries no callbacks or card from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickAction = null;
    this.removeAction = null;
    this.card = null;
    super.reset();
    return this;
  }

  @Override
  protected CardItemRow.CardItemViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder is a new CardItemViewHolder each time.
    return new CardItemRow.CardItemViewHolder();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CardItemRow.CardItemViewHolder object) {
    // The listener is notified before the base handler, with the model itself passed as its first
    // argument.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardItemRow.CardItemViewHolder object) {
    // Same order as onVisibilityChanged: listener first, then the base.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
