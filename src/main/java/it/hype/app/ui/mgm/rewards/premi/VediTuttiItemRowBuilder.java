package it.hype.app.ui.mgm.rewards.premi;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.VediTutti;
import it.hype.core.model.vo.movement.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for configuring instances of {@link VediTuttiItemRow_}.
 */
public interface VediTuttiItemRowBuilder {

    /**
     * Every id overload returns this builder so calls can be chained. Epoxy uses the resulting id
     * to match rows across rebuilds.
     */
    VediTuttiItemRowBuilder id(long id);

    VediTuttiItemRowBuilder id(long id, long id2);

    VediTuttiItemRowBuilder id(@Nullable CharSequence id);

    VediTuttiItemRowBuilder id(@Nullable CharSequence id, long id2);

    /**
     * Several keys are combined into one id, so the same keys give the same id on each rebuild.
     */
    VediTuttiItemRowBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    VediTuttiItemRowBuilder id(@Nullable Number... ids);

    VediTuttiItemRowBuilder layout(@LayoutRes int layoutRes);

    VediTuttiItemRowBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * This value takes part in model equality, so a changed value makes the row rebind.
     */
    VediTuttiItemRowBuilder vedi(VediTutti vedi);

    /**
     * The handler receives the Action raised from the row. It is compared with equals, so a new
     * handler instance on each build makes the model differ.
     */
    VediTuttiItemRowBuilder vediTuttiClick(Function1<? super Action, Unit> vediTuttiClick);

    /**
     * Set a listener to be called whenever a view is bound. Passing null clears it.
     */
    VediTuttiItemRowBuilder onBind(
            OnModelBoundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

    /**
     * Set a listener to be called whenever a view is unbound. Passing null clears it.
     */
    VediTuttiItemRowBuilder onUnbind(
            OnModelUnboundListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

    /**
     * Set a listener to be called whenever the visible portion of a view changes. Passing null clears it.
     */
    VediTuttiItemRowBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);

    /**
     * Set a listener to be called whenever a view's visibility state changes. Passing null clears it.
     */
    VediTuttiItemRowBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VediTuttiItemRow_, VediTuttiItemRow.VediTuttiItemViewHolder> listener);
}
