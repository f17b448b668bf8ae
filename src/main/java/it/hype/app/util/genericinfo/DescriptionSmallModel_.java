/*
 * Extends DescriptionSmallModel into an Epoxy model that carries one InfoDescription and up to
 * four lifecycle listeners, with chainable setters declared by DescriptionSmallModelBuilder. Every
 * setter calls onMutation() before it writes. handlePreBind and handlePostBind then check that the
 * state has not changed since the model was added to a controller, so the model must be fully
 * configured before addTo. Bind, unbind and visibility events from the base class are passed on to
 * whichever listener is set. equals and hashCode combine the description with only the presence of
 * each listener, so two models holding different listener objects can still compare equal.
 */
package it.hype.app.util.genericinfo;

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

import it.hype.core.model.vo.InfoDescription;

public class DescriptionSmallModel_ extends DescriptionSmallModel implements GeneratedModel<DescriptionSmallModel.DescriptionHolder>, DescriptionSmallModelBuilder {
  /**
   * Set through onBind and called from handlePostBind. Null means no callback.
   */
  private OnModelBoundListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called from unbind after the superclass has unbound the holder.
   */
  private OnModelUnboundListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged. It receives the integer visibility state before the
   * superclass handles it.
   */
  private OnModelVisibilityStateChangedListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged. It receives the visible percentages and pixel sizes before
   * the superclass handles them.
   */
  private OnModelVisibilityChangedListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass step runs before addWithDebugValidation(controller), and both get the same controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DescriptionSmallModel_)) {
      return false;
    }
    // The superclass comparison runs first, so the base model's own state must also match before
    // this class's fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    DescriptionSmallModel_ that = (DescriptionSmallModel_) o;
    // Listeners count only by whether they are set. A model with listener A and one with listener
    // B are equal here, but a model with a listener and one without are not.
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
    // Null-safe comparison: two null descriptions match, and a null against a non-null one does
    // not. Otherwise InfoDescription.equals decides.
    if (descriptionSmall != null ? !descriptionSmall.equals(that.descriptionSmall) : that.descriptionSmall != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal models hash alike. Each listener adds 1 if set and
    // 0 if not, and the description adds its hash or 0. With superclass hash h, no listeners and a
    // null description, the result is h multiplied by 31 five times. With only the bound listener
    // set, it is (31h + 1) multiplied by 31 four times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (descriptionSmall != null ? descriptionSmall.hashCode() : 0);
    return result;
  }

  @Override
  protected DescriptionSmallModel.DescriptionHolder createNewHolder(ViewParent parent) {
    // The parent view is ignored and the holder is created empty.
    return new DescriptionSmallModel.DescriptionHolder();
  }

  @Override
  public String toString() {
    // Only the description is printed. The superclass string is appended after the closing brace.
    return "DescriptionSmallModel_{" +
        "descriptionSmall=" + descriptionSmall +
        "}" + super.toString();
  }

  @Override
  public DescriptionSmallModel_ descriptionSmall(InfoDescription descriptionSmall) {
    // Called before the write so the base model can flag a change made after the model was added
    // to a controller. Returning this keeps calls chainable and matches the builder's return type.
    onMutation();
    this.descriptionSmall = descriptionSmall;
    return this;
  }

  /**
   * A plain read with no onMutation() call, so it can be used at any time.
   */
  public InfoDescription descriptionSmall() {
    return this.descriptionSmall;
  }

  @Override
  public void handlePostBind(DescriptionSmallModel.DescriptionHolder object, int position) {
    // The listener runs before the validation below, so a listener that changes the model while
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Fails if the model state changed while binding
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only validates and calls no listener. Any setter used between addTo and binding makes this
   * check fail.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DescriptionSmallModel.DescriptionHolder object,
      final int position) {
    // Fails if the model state changed since it was added
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Visibility, layout and span overrides pass straight to the superclass and only narrow the
   * return type so chaining keeps this class.
   */
  @Override
  public DescriptionSmallModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DescriptionSmallModel_ onBind(
      OnModelBoundListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener) {
    // Each listener setter follows the same steps: onMutation() first, then the store. Passing
    // null removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DescriptionSmallModel_ onUnbind(
      OnModelUnboundListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DescriptionSmallModel_ reset() {
    // Clears the description and all four listeners, then lets the superclass reset its own state.
    // Unlike the setters, this does not call onMutation().
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    descriptionSmall = null;
    super.reset();
    return this;
  }

  @Override
  public DescriptionSmallModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DescriptionSmallModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DescriptionSmallModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DescriptionSmallModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DescriptionSmallModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DescriptionSmallModel_, DescriptionSmallModel.DescriptionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DescriptionSmallModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(DescriptionSmallModel.DescriptionHolder object) {
    // The superclass unbinds first, so the listener sees the holder after that step.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DescriptionSmallModel.DescriptionHolder object) {
    // Here the listener runs before the superclass call, the reverse of the order in unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DescriptionSmallModel.DescriptionHolder object) {
    // Same order as above: listener first, then the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Each id overload passes its arguments unchanged to the superclass and returns this typed as
   * DescriptionSmallModel_, which satisfies the builder interface.
   */
  @Override
  public DescriptionSmallModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DescriptionSmallModel_ id(long id, long secondaryId) {
    super.id(id, secondaryId);
    return this;
  }

  @Override
  public DescriptionSmallModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DescriptionSmallModel_ id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public DescriptionSmallModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DescriptionSmallModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }
}
