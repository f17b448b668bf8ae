/*
 * Wraps LinkDescriptionSmallModel as an Epoxy model with a fluent builder. Callers set linkSmall,
 * activity, ids and lifecycle listeners, then add the model to an EpoxyController. Every state
 * setter calls onMutation first, and the bind hooks recheck that the state did not change after
 * adding, so the model must be fully configured before addTo. Four optional listeners are stored
 * here and fired from unbind, post-bind and the two visibility callbacks. equals and hashCode
 * cover the parent state, linkSmall, activity and only whether each listener is set, which decides
 * how Epoxy's diffing compares two models.
 */
package it.hype.app.util.genericinfo;

import android.app.Activity;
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

import it.hype.core.model.vo.InfoLink;

public class LinkDescriptionSmallModel_ extends LinkDescriptionSmallModel implements GeneratedModel<LinkDescriptionSmallModel.LinkDescriptionHolder>, LinkDescriptionSmallModelBuilder {
  /**
   * Each listener field is null until its setter runs and is cleared again by reset; a null field
   * means that callback is skipped.
   */
  private OnModelBoundListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LinkDescriptionSmallModel_, LinkDescriptionSmallModel.LinkDescriptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's addTo so that, when debug validation is on, Epoxy can later detect
    // state changes in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LinkDescriptionSmallModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LinkDescriptionSmallModel_ that = (LinkDescriptionSmallModel_) o;
    // Listeners count only by presence. Two models holding different listener instances, such as
    // fresh lambdas from each build, still compare equal, while a model with a listener and one
    // without do not.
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
    InfoLink linkSmall2 = this.linkSmall;
    if (linkSmall2 == null ? that.linkSmall != null : !linkSmall2.equals(that.linkSmall)) {
      return false;
    }
    Activity activity2 = this.activity;
    if (activity2 == null ? that.activity != null : !activity2.equals(that.activity)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set or 0 if not. With parent hash h and only the
    // bound listener set, the four steps give 31h+1, 961h+31, 29791h+961, then 923521h+29791 in
    // wrapping int arithmetic, before linkSmall and activity are folded in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (linkSmall != null ? linkSmall.hashCode() : 0);
    result = 31 * result + (activity != null ? activity.hashCode() : 0);
    return result;
  }

  @Override
  protected LinkDescriptionHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new, empty holder.
    return new LinkDescriptionHolder();
  }

  @Override
  public void unbind(LinkDescriptionHolder holder) {
    // The parent unbinds first, so the listener sees the holder after the model's own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "LinkDescriptionSmallModel_{" +
        "linkSmall=" + linkSmall +
        ", activity=" + activity +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LinkDescriptionHolder object,
      final int position) {
    // Epoxy reports a failure here if the model's state differs from when it was added, with the
    // position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LinkDescriptionHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check on the next line, so a bound listener that changes this
      // model is caught there.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LinkDescriptionSmallModel_ linkSmall(InfoLink linkSmall) {
    // onMutation comes before the assignment so Epoxy can reject a change to an already added
    // model before the field is altered.
    onMutation();
    this.linkSmall = linkSmall;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public InfoLink linkSmall() {
    return linkSmall;
  }

  @Override
  public LinkDescriptionSmallModel_ activity(Activity activity) {
    onMutation();
    this.activity = activity;
    return this;
  }

  public Activity activity() {
    return activity;
  }

  @Override
  public LinkDescriptionSmallModel_ onBind(
      OnModelBoundListener<LinkDescriptionSmallModel_, LinkDescriptionHolder> listener) {
    onMutation();
    // Replacing one non-null listener with another does not change equals or hashCode; only
    // switching between null and non-null does.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ onUnbind(
      OnModelUnboundListener<LinkDescriptionSmallModel_, LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LinkDescriptionSmallModel_, LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LinkDescriptionSmallModel_, LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LinkDescriptionHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is told before the parent's own handling runs; onVisibilityStateChanged keeps
      // the same order.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LinkDescriptionHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LinkDescriptionSmallModel_ reset() {
    // Clears the listeners and both fields before the parent's reset, so a reset model keeps none
    // of the values set through this builder.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.linkSmall = null;
    this.activity = null;
    super.reset();
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ id(long id) {
    // Each id, layout, show, hide and spanSizeOverride override only delegates to the parent and
    // returns this as LinkDescriptionSmallModel_, so chained calls keep the builder's own setters
    // available.
    super.id(id);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LinkDescriptionSmallModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
