/*
 * Extends CenteredContainer into an Epoxy model that a controller configures through chained
 * setters, each returning this typed as CenteredContainer_. Its one content field, carouselModel,
 * and four optional lifecycle listeners make up the state that equals and hashCode compare, and
 * Epoxy uses those two methods to decide whether a model changed between builds. Setters call
 * onMutation before writing. addTo registers the model and records it for debug checks.
 * handlePreBind and handlePostBind then verify that the model stayed unchanged from add through
 * bind.
 */
package it.hype.app.ui.details;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class CenteredContainer_ extends CenteredContainer implements GeneratedModel<CenteredContainer.CenteredContainerViewHolder>, CenteredContainerBuilder {
  /**
   * Each of the four listener fields starts null, is written only by its matching setter and
   * cleared by reset, and is invoked only when non-null, so an unset listener is simply skipped.
   */
  private OnModelBoundListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has handed the model to the controller; Epoxy's debug validation
    // records the model here so that the checks in handlePreBind and handlePostBind can detect a
    // later mutation.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CenteredContainer_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CenteredContainer_ that = (CenteredContainer_) o;
    // Listeners count toward equality by presence only: two models that both hold a bound listener
    // are equal even if the listeners differ, so swapping one listener for another is not seen as
    // a change, while adding or removing one is.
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
    // carouselModel is compared with its own equals; null matches only null.
    if (carouselModel != null ? !carouselModel.equals(that.carouselModel) : that.carouselModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, then carouselModel adds its own
    // hash. With super.hashCode() of 0, only the bound listener set and no carousel, the steps
    // give 1, 31, 961, 29791 and 923521; int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (carouselModel != null ? carouselModel.hashCode() : 0);
    return result;
  }

  @Override
  protected CenteredContainer.CenteredContainerViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and every call returns a new, separate holder.
    return new CenteredContainer.CenteredContainerViewHolder();
  }

  @Override
  public String toString() {
    // Only carouselModel is printed, followed by the base model's own text; the listeners are left
    // out.
    return "CenteredContainer_{"
        + "carouselModel=" + carouselModel
        + "}"
        + super.toString();
  }

  @Override
  public CenteredContainer_ carouselModel(CarouselModel_ carouselModel) {
    // onMutation runs before the write so that, with Epoxy's debug validation on, changing a model
    // that a controller already holds fails before any state changes.
    onMutation();
    this.carouselModel = carouselModel;
    return this;
  }

  @Override
  public void handlePostBind(final CenteredContainer.CenteredContainerViewHolder object,
      int position) {
    // The bound listener runs before the validation, so a listener that alters the model is
    // reported with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CenteredContainer.CenteredContainerViewHolder object, final int position) {
    // Runs before binding and fails if the model's state no longer matches what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CenteredContainer_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CenteredContainer_ onBind(
      OnModelBoundListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener) {
    // Same order as the content setter, onMutation and then the write; passing null removes the
    // listener, which also changes equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredContainer_ onUnbind(
      OnModelUnboundListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredContainer_ reset() {
    // Clears this class's fields first, then lets super.reset clear the base model's state; it
    // does not call onMutation itself.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.carouselModel = null;
    super.reset();
    return this;
  }

  @Override
  public CenteredContainer_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CenteredContainer_ show() {
    super.show();
    return this;
  }

  @Override
  public CenteredContainer_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(CenteredContainer.CenteredContainerViewHolder holder) {
    // The base unbind runs before the unbound listener, so the listener is called after the
    // model's own unbind handling.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Returns the current reference, which is null until set and after reset.
   */
  public CarouselModel_ carouselModel() {
    return carouselModel;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CenteredContainer.CenteredContainerViewHolder holder) {
    // The listener is told first and the base handling second; passing this gives the listener the
    // model typed as CenteredContainer_.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CenteredContainer.CenteredContainerViewHolder holder) {
    // Same order as onVisibilityChanged: the listener runs first, then the base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CenteredContainer_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CenteredContainer_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredContainer_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CenteredContainer_, CenteredContainer.CenteredContainerViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CenteredContainer_ id(long id) {
    // Each id overload only forwards to the base model and returns this typed as
    // CenteredContainer_, so a chain of calls keeps the subclass setters available.
    super.id(id);
    return this;
  }

  @Override
  public CenteredContainer_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CenteredContainer_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CenteredContainer_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CenteredContainer_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CenteredContainer_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
