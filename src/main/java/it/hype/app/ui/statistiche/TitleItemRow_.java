/*
 * Turns TitleItemRow into a complete Epoxy model carrying a single titleRow string and up to four
 * optional listeners for bind, unbind and visibility events. Every setter marks a mutation before
 * writing, and addTo enrols the model in debug validation. Both bind hooks then verify that the
 * state visible through hashCode is unchanged since the add. Two models are equal when their base
 * state and title match and the same listeners are set or unset. Visibility callbacks go to the
 * listener first, while unbind lets the base class finish before the listener is told.
 */
package it.hype.app.ui.statistiche;

import android.annotation.SuppressLint;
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

/**
 * A Epoxy model class.
 */
@SuppressLint({"NonConstantResourceId"})
public class TitleItemRow_ extends TitleItemRow implements GeneratedModel<TitleItemRow.TitleItemViewHolder>, TitleItemRowBuilder {
    // These four fields hold the optional callbacks; each starts null, is set only through its own
    // setter, and is nulled again by reset.
    private OnModelBoundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Calls the base add first, then has Epoxy record the model so that later pre-bind and post-bind
  // checks can detect changes made after this point.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // Returns true only for a TitleItemRow_ with equal base-class state, the same null pattern
  // across the four listeners, and an equal titleRow, where null matches null.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleItemRow_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleItemRow_ that = (TitleItemRow_) o;
    // The listener objects themselves are never compared, only whether each one is set, so a model
    // rebuilt with a fresh listener instance still equals the old one.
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
    if (titleRow != null ? !titleRow.equals(that.titleRow) : that.titleRow != null) {
      return false;
    }
    return true;
  }

  // Kept in step with equals: each listener adds 1 or 0 and titleRow adds its string hash. For
  // example, with base hash h, no listeners and titleRow "A", the result is 31^5*h + 65, with
  // overflow wrapping in int.
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleRow != null ? titleRow.hashCode() : 0);
    return result;
  }

  // Ignores the parent view and hands Epoxy a fresh, empty holder.
  @Override
  protected TitleItemRow.TitleItemViewHolder createNewHolder(ViewParent parent) {
    return new TitleItemRow.TitleItemViewHolder();
  }

  // Shows only titleRow before the base class's text, not the listeners.
  @Override
  public String toString() {
    return "TitleItemRow_{titleRow=" + titleRow + "}" + super.toString();
  }

  // The listener is told after the base class has run its own unbind.
  @Override
  public void unbind(TitleItemRow.TitleItemViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  // Runs before binding and checks the hashCode-visible state against the value captured at addTo,
  // reporting the given message and position on a mismatch.
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TitleItemRow.TitleItemViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TitleItemRow.TitleItemViewHolder object, final int position) {
    // The bound listener is called first so that any setter it calls on this model is detected by
    // the validation right after it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TitleItemRow_ titleRow(String titleRow) {
    // Every setter calls onMutation() before writing its field. Keep that order in any new setter.
    onMutation();
    this.titleRow = titleRow;
    return this;
  }

  // Reads the title without calling onMutation, so it is not treated as a change.
  public String titleRow() {
    return this.titleRow;
  }

  // These overrides only return this as TitleItemRow_ so that builder-style chains can continue
  // with titleRow and the listener setters.
  @Override
  public TitleItemRow_ show() {
    super.show();
    return this;
  }

  @Override
  public TitleItemRow_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TitleItemRow_ hide() {
    super.hide();
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public TitleItemRow_ onBind(
      OnModelBoundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener) {
    onMutation();
    // Because equals and hashCode see only whether a listener is present, replacing it with
    // another non-null listener leaves the hash the same.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public TitleItemRow_ onUnbind(
      OnModelUnboundListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that is called when the visibility state of this model's view changes.
   */
  @Override
  public TitleItemRow_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that is called when the visibility amount changes for this model's view.
   */
  @Override
  public TitleItemRow_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleItemRow_, TitleItemRow.TitleItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  // The registered listener sees the visibility numbers before the base class processes them.
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      TitleItemRow.TitleItemViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  // Mirrors onVisibilityChanged by informing the listener first, then the base class.
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TitleItemRow.TitleItemViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  // Clears every listener and the title, then lets the base class reset its own fields, so the
  // model can be reused from a blank state.
  @Override
  public TitleItemRow_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    titleRow = null;
    super.reset();
    return this;
  }

  // Every id overload, plus layout and spanSizeOverride, passes straight to the base class and
  // only narrows the return type for chaining.
  @Override
  public TitleItemRow_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleItemRow_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TitleItemRow_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TitleItemRow_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TitleItemRow_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TitleItemRow_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public TitleItemRow_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TitleItemRow_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
