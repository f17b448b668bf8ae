/*
 * Concrete Epoxy model for a link-description row. On top of LinkDescriptionModel it adds
 * chainable setters for link, activity, id, layout, visibility and span size, and it stores up to
 * four optional lifecycle listeners. Each setter that changes model state first calls onMutation,
 * so Epoxy can detect a change made after the model was added to a controller. It then returns
 * this so calls can be chained. Epoxy's bind, unbind and visibility callbacks pass through here to
 * the matching listener when one is set. equals and hashCode let Epoxy's diffing decide when a row
 * must be rebound.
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

/**
 * The link and activity fields are inherited from LinkDescriptionModel. The four listener fields
 * below live only here and stay null until their setter is called.
 */
public class LinkDescriptionModel_ extends LinkDescriptionModel implements GeneratedModel<LinkDescriptionModel.LinkDescriptionHolder>, LinkDescriptionModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position. Null means no
   * callback runs.
   */
  private OnModelBoundListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LinkDescriptionModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first and the debug validation second. The checks in handlePreBind and
    // handlePostBind compare against the state the model had when it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LinkDescriptionModel_)) return false;
    if (!super.equals(o)) return false;
    LinkDescriptionModel_ that = (LinkDescriptionModel_) o;
    // Listeners are compared only by whether they are set. Two models holding different non-null
    // listeners of the same kind are equal, so swapping one listener for another does not by
    // itself make the diff rebind the row.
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
    // link and activity are compared with their own equals. Both null counts as equal; exactly one
    // null counts as unequal.
    if (link != null ? !link.equals(that.link) : that.link != null) {
      return false;
    }
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps hashCode in step with the null-only check in equals.
    // For example, with only the bound listener set, this step yields 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (link != null ? link.hashCode() : 0);
    result = 31 * result + (activity != null ? activity.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only link and activity are printed, followed by the base model's own string; the listeners
    // are left out.
    return "LinkDescriptionModel_{" +
        "link=" + link +
        ", activity=" + activity +
        "}" + super.toString();
  }

  @Override
  protected LinkDescriptionHolder createNewHolder(ViewParent parent) {
    return new LinkDescriptionHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder_epoxyGeneratedModel, final LinkDescriptionModel.LinkDescriptionHolder object, final int position) {
    // Runs before binding. It fails with this message if the model's state differs from its state
    // when it was added, meaning it was changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LinkDescriptionModel.LinkDescriptionHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is reported
    // by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LinkDescriptionModel_ activity(Activity activity) {
    // onMutation is called before the write, so a change to an already added model is caught
    // before the field is overwritten.
    onMutation();
    this.activity = activity;
    return this;
  }

  @Override
  public LinkDescriptionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LinkDescriptionModel_ link(InfoLink link) {
    onMutation();
    this.link = link;
    return this;
  }

  @Override
  public LinkDescriptionModel_ onBind(OnModelBoundListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LinkDescriptionModel_ onUnbind(OnModelUnboundListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LinkDescriptionModel_ reset() {
    // Clears every field this class owns, then lets super.reset clear the base state. It returns
    // this so the model can be reconfigured in one chain.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.link = null;
    this.activity = null;
    super.reset();
    return this;
  }

  @Override
  public LinkDescriptionModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LinkDescriptionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LinkDescriptionModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(LinkDescriptionModel.LinkDescriptionHolder holder) {
    super.unbind(holder);
    // The listener is called only after super.unbind has finished with the holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The getters read the fields without calling onMutation, so they can be used at any time,
   * including during bind.
   */
  public Activity activity() {
    return activity;
  }

  public InfoLink link() {
    return link;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LinkDescriptionModel.LinkDescriptionHolder object) {
    // The listener sees each visibility change before the base class handles it; the same order is
    // used for visibility state at 287.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LinkDescriptionModel.LinkDescriptionHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LinkDescriptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LinkDescriptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LinkDescriptionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LinkDescriptionModel_, LinkDescriptionModel.LinkDescriptionHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads only forward to EpoxyModel. They narrow the return type to this class so a
   * chain keeps access to link and activity.
   */
  @Override
  public LinkDescriptionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LinkDescriptionModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LinkDescriptionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LinkDescriptionModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LinkDescriptionModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LinkDescriptionModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
