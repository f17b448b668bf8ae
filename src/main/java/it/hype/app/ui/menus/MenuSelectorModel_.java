/*
 * Provides the concrete Epoxy model for a menu selector row. It holds the MenuRowModel and click
 * callback inherited from MenuSelectorModel, plus four optional lifecycle listeners, and each
 * setter calls onMutation before writing its field. After addTo, handlePreBind and handlePostBind
 * check that the model's state hash has not changed, so every setter must run before the model is
 * added. equals and hashCode decide whether a diff rebinds the row, and reset clears every field
 * so the instance can be configured again.
 */
package it.hype.app.ui.menus;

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

import it.hype.core.model.vo.menus.MenuRowModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MenuSelectorModel_ extends MenuSelectorModel implements GeneratedModel<MenuSelectorModel.SelectorViewHolder>, MenuSelectorModelBuilder {
  /**
   * A null listener field means the matching callback is skipped; these fields are written only by
   * the setters and by reset.
   */
  private OnModelBoundListener<MenuSelectorModel_, SelectorViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MenuSelectorModel_, SelectorViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MenuSelectorModel_, SelectorViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MenuSelectorModel_, SelectorViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with Epoxy's debug validation, which later compares its state in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MenuSelectorModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MenuSelectorModel_ that = (MenuSelectorModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so passing a new
    // listener instance on each build neither makes the models differ nor forces a rebind.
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
    // menuRowModel is compared with its own equals, and two nulls count as equal.
    if (menuRowModel != null ? !menuRowModel.equals(that.menuRowModel) : that.menuRowModel != null) {
      return false;
    }
    // The click callback is compared with equals, so a function object without its own equals
    // matches only itself; a fresh lambda on each build makes the models unequal and the row is
    // rebound.
    if (onCLick != null ? !onCLick.equals(that.onCLick) : that.onCLick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null, matching equals. For example, with only the
    // bound listener set, this step is 31 * result + 1 whichever listener instance is used.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (menuRowModel != null ? menuRowModel.hashCode() : 0);
    result = 31 * result + (onCLick != null ? onCLick.hashCode() : 0);
    return result;
  }

  @Override
  protected SelectorViewHolder createNewHolder(ViewParent parent) {
    return new SelectorViewHolder();
  }

  @Override
  public String toString() {
    // Only menuRowModel is printed, followed by the base description; the callback and listeners
    // are left out.
    return "MenuSelectorModel_{" +
        "menuRowModel=" + menuRowModel +
        "}" + super.toString();
  }

  @Override
  public void handlePostBind(SelectorViewHolder object, int position) {
    // The check runs after the listener, so a change the bound listener makes to this model is
    // also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SelectorViewHolder object, int position) {
    // Reports a setter call made after addTo and before binding, detected by a changed state hash.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MenuSelectorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MenuSelectorModel_ menuRowModel(MenuRowModel menuRowModel) {
    // onMutation comes before the write, so debug validation can reject a change to a model that
    // has already been added to a controller.
    this.onMutation();
    this.menuRowModel = menuRowModel;
    return this;
  }

  @Override
  public MenuSelectorModel_ onBind(
      OnModelBoundListener<MenuSelectorModel_, SelectorViewHolder> onModelBoundListener) {
    this.onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public MenuSelectorModel_ onCLick(
      Function2<? super MenuRowModel, ? super Boolean, Unit> onCLick) {
    this.onMutation();
    this.onCLick = onCLick;
    return this;
  }

  @Override
  public MenuSelectorModel_ onUnbind(
      OnModelUnboundListener<MenuSelectorModel_, SelectorViewHolder> onModelUnboundListener) {
    this.onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public MenuSelectorModel_ reset() {
    // This class's fields are cleared first, then super.reset clears the base state; returning
    // this lets the reset model be chained straight into new setters.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.menuRowModel = null;
    this.onCLick = null;
    super.reset();
    return this;
  }

  @Override
  public MenuSelectorModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MenuSelectorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MenuSelectorModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SelectorViewHolder holder) {
    // super.unbind runs first, so the unbound listener is called only after the base class has
    // finished with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Getters do not call onMutation, so reading values after addTo does not trip validation.
   */
  public MenuRowModel menuRowModel() {
    return menuRowModel;
  }

  public Function2<? super MenuRowModel, ? super Boolean, Unit> onCLick() {
    return onCLick;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectorViewHolder object) {
    // The listener runs before super here, the reverse of the order used in unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectorViewHolder object) {
    // The state value from Epoxy is passed to the listener unchanged, then to the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MenuSelectorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MenuSelectorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MenuSelectorModel_, SelectorViewHolder> onModelVisibilityChangedListener) {
    this.onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MenuSelectorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MenuSelectorModel_, SelectorViewHolder> onModelVisibilityStateChangedListener) {
    this.onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public MenuSelectorModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MenuSelectorModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MenuSelectorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MenuSelectorModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MenuSelectorModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MenuSelectorModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
