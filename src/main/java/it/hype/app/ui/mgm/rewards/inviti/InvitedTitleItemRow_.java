/*
 * Holds the InvitedTitle value, a more-info click function and four optional listener callbacks
 * for one Epoxy list row, on top of the InvitedTitleItemRow base model. The setters from
 * InvitedTitleItemRowBuilder call onMutation before storing their value, and they return this for
 * chaining. equals and hashCode take in title and moreInfoClick by value but the listeners only by
 * presence. They decide whether two models for the same row count as the same. Bind and unbind
 * hooks call the stored listeners around the base class behaviour and check the model was not
 * changed after being added.
 */
package it.hype.app.ui.mgm.rewards.inviti;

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

import it.hype.core.model.vo.InvitedTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InvitedTitleItemRow_ extends InvitedTitleItemRow
    implements GeneratedModel<InvitedTitleItemRow.InvitedTitleItemViewHolder>, InvitedTitleItemRowBuilder {
  /**
   * Run from handlePostBind after binding; null means no callback.
   */
  private OnModelBoundListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run from unbind once the base class has unbound the holder.
   */
  private OnModelUnboundListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Run before the base class handles a visibility state change.
   */
  private OnModelVisibilityStateChangedListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Run with the visible percentages and view sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InvitedTitleItemRow_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, addWithDebugValidation records its state. Both bind
    // hooks check against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    // Calling super.equals is also allowed in order to add equality for base Epoxy properties.
    if (this == o) return true;
    // Also rejects null, since instanceof is false for null.
    if (!(o instanceof InvitedTitleItemRow_)) return false;
    if (!super.equals(o)) return false;
    InvitedTitleItemRow_ that = (InvitedTitleItemRow_) o;
    // The four checks test only whether each listener is present on both sides. Different listener
    // objects still compare equal.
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
    // Two null titles are equal; otherwise InvitedTitle.equals decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // The function is compared with its own equals. Whether two click handlers count as equal
    // depends on that implementation.
    if (moreInfoClick != null ? !moreInfoClick.equals(that.moreInfoClick) : that.moreInfoClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 when set and 0 when null. For example, a base hash of 0 with only the
    // unbound listener set, and null title and function, gives 0, 1, 31, 961, 29791, 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (moreInfoClick != null ? moreInfoClick.hashCode() : 0);
    return result;
  }

  @Override
  protected InvitedTitleItemRow.InvitedTitleItemViewHolder createNewHolder(ViewParent parent) {
    // Ignores parent and returns a new holder on each call.
    return new InvitedTitleItemRow.InvitedTitleItemViewHolder();
  }

  @Override
  public String toString() {
    // Only title is printed; moreInfoClick and the listeners are left out before the base class
    // text.
    return "InvitedTitleItemRow_{"
        + "title=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(InvitedTitleItemRow.InvitedTitleItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so changes made by the listener itself are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final InvitedTitleItemRow.InvitedTitleItemViewHolder object, final int position) {
    // Catches changes made between adding the model and binding it, before any binding work.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InvitedTitleItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public InvitedTitleItemRow_ moreInfoClick(
      Function1<? super InvitedTitle, Unit> moreInfoClick) {
    // onMutation comes first, so a model already in a controller is rejected before its field
    // changes.
    onMutation();
    this.moreInfoClick = moreInfoClick;
    return this;
  }

  @Override
  public InvitedTitleItemRow_ onBind(
      OnModelBoundListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedTitleItemRow_ onUnbind(
      OnModelUnboundListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedTitleItemRow_ reset() {
    // Nulls the listeners, title and click function, then resets the base class.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.moreInfoClick = null;
    super.reset();
    return this;
  }

  @Override
  public InvitedTitleItemRow_ title(InvitedTitle title) {
    // Feeds both the equality check and the text from toString.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public InvitedTitleItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InvitedTitleItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public InvitedTitleItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(InvitedTitleItemRow.InvitedTitleItemViewHolder object) {
    // The base unbind finishes before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Returns null until a function is set, and again after reset.
   */
  public Function1<? super InvitedTitle, Unit> moreInfoClick() {
    return moreInfoClick;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, InvitedTitleItemRow.InvitedTitleItemViewHolder object) {
    // The listener hears the change before the base class reacts to it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      InvitedTitleItemRow.InvitedTitleItemViewHolder object) {
    // Same order as onVisibilityChanged: the listener first, then the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InvitedTitleItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Returns null until title(InvitedTitle) is called, and again after reset.
   */
  public InvitedTitle title() {
    return title;
  }

  @Override
  public InvitedTitleItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedTitleItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InvitedTitleItemRow_, InvitedTitleItemRow.InvitedTitleItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public InvitedTitleItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InvitedTitleItemRow_ id(@Nullable Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public InvitedTitleItemRow_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InvitedTitleItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InvitedTitleItemRow_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public InvitedTitleItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
