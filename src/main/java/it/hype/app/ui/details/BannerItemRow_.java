/*
 * Concrete Epoxy model for a banner row that adds chained setters, optional lifecycle listeners,
 * and the equals and hashCode Epoxy uses to diff models. Every setter calls onMutation before
 * changing state. handlePreBind and handlePostBind check that nothing changed between adding and
 * binding, or during bind. Listeners run from the bind, unbind and visibility callbacks, and reset
 * clears every field.
 */
package it.hype.app.ui.details;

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

import it.hype.core.model.vo.movement.DetailButton;
import it.hype.core.model.vo.movement.FooterBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BannerItemRow_ extends BannerItemRow implements GeneratedModel<BannerItemRow.BannerItemViewHolder>, BannerItemRowBuilder {
  /**
   * Optional listeners that stay null until set. equals and hashCode look only at whether each one
   * is set, not at which instance it is.
   */
  private OnModelBoundListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BannerItemRow_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, then addWithDebugValidation records the state that the
    // validate calls at bind time compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerItemRow.BannerItemViewHolder object, final int position) {
    // Compares the model's current hash with the one taken when it was added, so any setter used
    // in between fails here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BannerItemRow.BannerItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model is
      // caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected BannerItemRow.BannerItemViewHolder createNewHolder(ViewParent parent) {
    return new BannerItemRow.BannerItemViewHolder();
  }

  @Override
  public void unbind(BannerItemRow.BannerItemViewHolder holder) {
    // The superclass unbind runs before the listener, which is the reverse of the visibility
    // callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public BannerItemRow_ bannerRow(FooterBanner bannerRow) {
    // onMutation runs before the field is written, so a model that may no longer change is
    // rejected before any state is touched.
    onMutation();
    this.bannerRow = bannerRow;
    return this;
  }

  /**
   * Reading does not call onMutation, so this getter can be used after the model has been added.
   */
  public FooterBanner bannerRow() {
    return this.bannerRow;
  }

  @Override
  public BannerItemRow_ clickAction(Function1<? super DetailButton, Unit> clickAction) {
    onMutation();
    this.clickAction = clickAction;
    return this;
  }

  public Function1<? super DetailButton, Unit> clickAction() {
    return this.clickAction;
  }

  @Override
  public BannerItemRow_ onBind(OnModelBoundListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener) {
    onMutation();
    // Setting a listener counts as a mutation because its presence is part of hashCode and would
    // otherwise fail the bind-time check.
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerItemRow_ onUnbind(OnModelUnboundListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerItemRow_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerItemRow_ onVisibilityChanged(OnModelVisibilityChangedListener<BannerItemRow_, BannerItemRow.BannerItemViewHolder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerItemRow.BannerItemViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's own listener sees the change before the superclass handler runs.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerItemRow.BannerItemViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public BannerItemRow_ reset() {
    // Clears the fields this class owns, then lets the superclass clear its own, returning the
    // model to its unset state for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    bannerRow = null;
    clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public BannerItemRow_ id(long id) {
    // Each id overload only narrows the return type to BannerItemRow_, so chains keep access to
    // this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public BannerItemRow_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public BannerItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerItemRow_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerItemRow_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BannerItemRow_ id(@Nullable Number... p0) {
    super.id(p0);
    return this;
  }

  @Override
  public BannerItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BannerItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerItemRow_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerItemRow_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public String toString() {
    // Only bannerRow is printed, and the listeners and clickAction are left out.
    return "BannerItemRow_{" +
        "bannerRow=" + bannerRow +
        "}" + super.toString();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof BannerItemRow_)) {
        return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    BannerItemRow_ that = (BannerItemRow_) o;
    // Listeners are compared by presence only, so two models that each hold a different bound
    // listener are still equal when diffing.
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
    if (bannerRow != null ? !bannerRow.equals(that.bannerRow) : that.bannerRow != null) {
      return false;
    }
    // clickAction uses its own equals, which for a lambda without its own equals is identity, so a
    // fresh lambda makes otherwise equal models differ.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not. For example, with a super hash of 0 and only
    // the bound listener set, result goes 1, 31, 961, 29791 before bannerRow and clickAction are
    // mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bannerRow != null ? bannerRow.hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }
}
