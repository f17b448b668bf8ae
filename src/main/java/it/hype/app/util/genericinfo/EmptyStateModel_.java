/*
 * Extends EmptyStateModel into an Epoxy model that carries three strings (title, body and url)
 * plus up to four lifecycle listeners, with chainable setters declared by EmptyStateModelBuilder.
 * The setters call onMutation() before each write. The pre-bind and post-bind hooks check that
 * state has not changed since the model was added to a controller, so all values must be set
 * before addTo. Bind, unbind and visibility events from the base class are passed on to any
 * listener that is set. equals and hashCode cover all three strings but only whether each listener
 * is present.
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

public class EmptyStateModel_ extends EmptyStateModel implements GeneratedModel<EmptyStateModel.EmptyStateHolder>, EmptyStateModelBuilder {
  /**
   * Stored by onBind and invoked from handlePostBind with the holder and its position. Null means
   * no callback.
   */
  private OnModelBoundListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Stored by onUnbind and invoked from unbind once the superclass has finished.
   */
  private OnModelUnboundListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Stored by onVisibilityStateChanged and given the visibility state ahead of the superclass.
   */
  private OnModelVisibilityStateChangedListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Stored by onVisibilityChanged and given the visible percentages and pixel sizes ahead of the
   * superclass.
   */
  private OnModelVisibilityChangedListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass step runs before addWithDebugValidation(controller), which gets the same controller.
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
    if (!(o instanceof EmptyStateModel_)) {
      return false;
    }
    // The base model's equality is required first, then this class's own fields.
    if (!super.equals(o)) {
      return false;
    }
    EmptyStateModel_ that = (EmptyStateModel_) o;
    // Only null-ness is compared, so swapping one set listener for another leaves the models
    // equal. Setting or clearing a listener makes them differ.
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
    // Each string is compared null-safely. Two null titles match, a null title against a set one
    // does not, and otherwise String.equals decides. Body and url follow the same rule.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (body != null ? !body.equals(that.body) : that.body != null) {
      return false;
    }
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals so equal models share a hash. Take a superclass hash h,
    // no listeners and all strings null: the result is h multiplied by 31 seven times. If only
    // title is set to a string whose hash is t, the result becomes h·31⁷ + t·31², because the body
    // and url steps each multiply by 31 again.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (body != null ? body.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override
  protected EmptyStateModel.EmptyStateHolder createNewHolder(ViewParent parent) {
    // The parent view is not used and the holder starts empty.
    return new EmptyStateModel.EmptyStateHolder();
  }

  @Override
  public String toString() {
    // Prints the three strings, then appends the superclass string after the brace.
    return "EmptyStateModel_{" +
        "title=" + title +
        ", body=" + body +
        ", url=" + url +
        "}" + super.toString();
  }

  @Override
  public EmptyStateModel_ title(String title) {
    // onMutation() comes before the assignment so the base model can flag a change made after the
    // model was added. The same applies to body and url.
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Getters like this one skip onMutation(), so reading is always allowed.
   */
  public String title() {
    return this.title;
  }

  @Override
  public EmptyStateModel_ body(String body) {
    onMutation();
    this.body = body;
    return this;
  }

  public String body() {
    return this.body;
  }

  @Override
  public EmptyStateModel_ url(String url) {
    onMutation();
    this.url = url;
    return this;
  }

  public String url() {
    return this.url;
  }

  @Override
  public void handlePostBind(EmptyStateModel.EmptyStateHolder object, int position) {
    // The listener is called before validation, so a model changed inside the listener fails the
    // check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Fails if the model state changed while binding
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Validation only, with no listener call. A setter used after addTo and before binding fails
   * here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EmptyStateModel.EmptyStateHolder object,
      final int position) {
    // Fails if the model state changed since it was added
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Show, hide, layout and span overrides delegate to the superclass and only narrow the return
   * type to keep chaining on this class.
   */
  @Override
  public EmptyStateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmptyStateModel_ onBind(
      OnModelBoundListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener) {
    // onMutation() first, then the listener is stored. A null argument clears it. The other
    // listener setters work the same way.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyStateModel_ onUnbind(
      OnModelUnboundListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyStateModel_ reset() {
    // Clears the three strings and every listener, then calls super.reset() for the base state. No
    // onMutation() call is made here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    body = null;
    url = null;
    super.reset();
    return this;
  }

  @Override
  public EmptyStateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyStateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyStateModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyStateModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyStateModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyStateModel_, EmptyStateModel.EmptyStateHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyStateModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(EmptyStateModel.EmptyStateHolder object) {
    // The superclass unbinds before the listener is told, so the listener observes the holder
    // after unbinding.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyStateModel.EmptyStateHolder object) {
    // Listener first, then the superclass, which is the opposite of unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyStateModel.EmptyStateHolder object) {
    // Also listener first, then the superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * All id overloads forward their arguments unchanged to the superclass and return this as
   * EmptyStateModel_, which fits the builder interface's return type.
   */
  @Override
  public EmptyStateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyStateModel_ id(long id, long secondaryId) {
    super.id(id, secondaryId);
    return this;
  }

  @Override
  public EmptyStateModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyStateModel_ id(@Nullable CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public EmptyStateModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyStateModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }
}
