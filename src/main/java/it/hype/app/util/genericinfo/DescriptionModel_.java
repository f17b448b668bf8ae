/*
 * Implements the description builder on top of DescriptionModel, adding optional bind, unbind and
 * visibility listeners and the InfoDescription to show. Each setter first calls Epoxy's onMutation
 * check, which rejects changes once the model has been added to a controller, then stores the
 * value and returns this for chaining. equals and hashCode cover the description and whether each
 * listener is set. Epoxy records that hash when the model is added and compares it again before
 * and after binding, so it can catch later changes. reset clears all of these fields before the
 * base state is cleared.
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

public class DescriptionModel_ extends DescriptionModel implements GeneratedModel<DescriptionModel.DescriptionHolder>, DescriptionModelBuilder {
  /**
   * Called after each bind, through handlePostBind, with this model, its holder and the adapter
   * position.
   */
  private OnModelBoundListener<DescriptionModel_, DescriptionHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base class's unbind has run.
   */
  private OnModelUnboundListener<DescriptionModel_, DescriptionHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DescriptionModel_, DescriptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DescriptionModel_, DescriptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model to the controller first. addWithDebugValidation then records
    // the model's hash so that later changes can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected DescriptionHolder createNewHolder(ViewParent parent) {
    // Each new view holder is a plain DescriptionHolder, and the parent view is not used.
    return new DescriptionHolder();
  }

  @Override
  public DescriptionModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Set the binding listener for this model. When this happens right after regular bind method is called.
   */
  @Override
  public DescriptionModel_ onBind(OnModelBoundListener<DescriptionModel_, DescriptionHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Rejects the change if the model is already added to a controller, so listeners must be set
    // before the model is added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(DescriptionHolder holder) {
    // The base unbind runs first, and only then is the listener told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Set a listener for when this model has been unbound from a view.
   */
  @Override
  public DescriptionModel_ onUnbind(OnModelUnboundListener<DescriptionModel_, DescriptionHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DescriptionHolder descriptionHolder) {
    // The listener is told of the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, descriptionHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, descriptionHolder);
  }

  /**
   * Set a listener for when the visibility state of this model has changed.
   */
  @Override
  public DescriptionModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DescriptionModel_, DescriptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DescriptionHolder descriptionHolder) {
    // Same order as the state callback: listener first, then the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, descriptionHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, descriptionHolder);
  }

  /**
   * Set a listener for when the visibility of this model has changed.
   */
  @Override
  public DescriptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DescriptionModel_, DescriptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Plain getter outside the builder interface. It returns null after reset or if no description
   * was ever set.
   */
  public InfoDescription description() {
    return description;
  }

  /**
   * The description to show
   */
  @Override
  public DescriptionModel_ description(InfoDescription description) {
    // A change here would alter the hash recorded at add time, so onMutation blocks it once the
    // model has been added.
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public DescriptionModel_ id(long id) {
    // Every id overload delegates to the base id method and only narrows the return type to this
    // class, so chaining keeps working.
    super.id(id);
    return this;
  }

  @Override
  public DescriptionModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DescriptionModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DescriptionModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DescriptionModel_ id(@Nullable CharSequence key, @Nullable CharSequence... other) {
    super.id(key, other);
    return this;
  }

  @Override
  public DescriptionModel_ id(@Nullable CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public DescriptionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DescriptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DescriptionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DescriptionModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null and any other model class.
    if (!(o instanceof DescriptionModel_)) {
      return false;
    }
    // The base comparison covers the state kept by EpoxyModel, such as the id and layout.
    if (!super.equals(o)) {
      return false;
    }
    DescriptionModel_ that = (DescriptionModel_) o;
    // listeners are compared only by presence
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
    // Null-safe comparison: two null descriptions are equal, and otherwise InfoDescription's own
    // equals decides.
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal models hash alike. With a base hash h, no listeners
    // and no description, the result is h times 31^5 (28,629,151), wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model's own field comes first, followed by the base class's text.
    return "DescriptionModel_{"
        + "description=" + description
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, DescriptionHolder dataBindingHolder,
      final int position) {
    // Reports the given message if the current hash differs from the one recorded when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DescriptionHolder dataBindingHolder, final int position) {
    // The bound listener runs after the bind itself. The following check catches any change that
    // the bind or this listener made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DescriptionModel_ reset() {
    // Listeners and description are cleared here, and then the base reset clears the state it
    // owns.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    description = null;
    super.reset();
    return this;
  }

}
