/*
 * Extends the card row with the Epoxy glue it needs: it keeps four optional lifecycle listeners
 * next to the inherited row and revocaClickRow fields, and offers builder setters that call
 * onMutation before each change, so Epoxy rejects edits to a model already added to a controller.
 * On bind, pre-bind and post-bind hooks check that the model's state has not changed, with the
 * bound listener invoked in between; unbind and visibility callbacks forward to the matching
 * listener. equals and hashCode combine the parent's values with the card and the callback, but
 * count only whether each listener is present, which shapes how Epoxy diffs one build against the
 * next.
 */
package it.hype.app.ui.mmh.management.thirdpart;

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

import it.hype.core.model.vo.bed.Card;
import it.hype.core.model.vo.movement.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy generated model for {@link CardItemRow}.
 */
public class CardItemRow_ extends CardItemRow
        implements GeneratedModel<CardItemRow.CardItemViewHolder>, CardItemRowBuilder {

    /**
     * Listener fields start null, are set through their builder methods and are cleared by reset;
     * only their null-ness takes part in equals and hashCode.
     */
    private OnModelBoundListener<CardItemRow_, CardItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CardItemRow_, CardItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<CardItemRow_, CardItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<CardItemRow_, CardItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The parent's addTo runs first, then the model registers with the controller through
        // Epoxy's debug-validating add.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardItemRow_)) return false;
        if (!super.equals(o)) return false;
        CardItemRow_ that = (CardItemRow_) o;
        // Listeners are compared by presence only: two models with different non-null bound
        // listeners still count as equal, so swapping one listener for another does not by itself
        // make them differ.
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
        // The card and the callback use their own equals; null on both sides counts as equal, null
        // on one side as different.
        if (row != null ? !row.equals(that.row) : that.row != null) {
            return false;
        }
        if (revocaClickRow != null ? !revocaClickRow.equals(that.revocaClickRow) : that.revocaClickRow != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set or 0 if not, matching equals; with parent hash h, only the
        // bound listener set, and row and callback null, the result is (h*31+1)*31^5 in wrapping
        // int arithmetic.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (row != null ? row.hashCode() : 0);
        result = 31 * result + (revocaClickRow != null ? revocaClickRow.hashCode() : 0);
        return result;
    }

    @Override
    protected CardItemViewHolder createNewHolder(ViewParent parent) {
        // The parent argument is ignored; a new holder is created on every call.
        return new CardItemViewHolder();
    }

    @Override
    public String toString() {
        // Only the card and the parent's string are printed; the listeners and the callback are
        // left out.
        return "CardItemRow_{" +
                "row=" + row +
                "}" + super.toString();
    }

    @Override
    public void handlePostBind(final CardItemViewHolder object, int position) {
        // The bound listener runs before the check, so a listener that changes the model is caught
        // by the validation that follows.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final CardItemViewHolder object,
                              final int position) {
        // Runs before binding, to detect changes made after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CardItemRow_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CardItemRow_ onBind(
            OnModelBoundListener<CardItemRow_, CardItemViewHolder> onModelBoundListener) {
        // onMutation comes before the assignment, so a model already added to a controller is
        // rejected before its state changes.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public CardItemRow_ onUnbind(
            OnModelUnboundListener<CardItemRow_, CardItemViewHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public CardItemRow_ reset() {
        // Clears every field this class sets, including the inherited row and callback, then
        // delegates to the parent's reset.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.row = null;
        this.revocaClickRow = null;
        super.reset();
        return this;
    }

    @Override
    public CardItemRow_ revocaClickRow(Function1<? super Action, Unit> revocaClickRow) {
        // Guarded by onMutation like every state setter; the value takes part in equals and
        // hashCode.
        onMutation();
        this.revocaClickRow = revocaClickRow;
        return this;
    }

    /**
     * Plain getter with no mutation check.
     */
    public Function1<? super Action, Unit> revocaClickRow() {
        return revocaClickRow;
    }

    @Override
    public CardItemRow_ row(Card row) {
        onMutation();
        this.row = row;
        return this;
    }

    public Card row() {
        return row;
    }

    @Override
    public CardItemRow_ layout(@LayoutRes int layoutRes) {
        // Delegating setters like this one return this typed as CardItemRow_, so chained calls
        // keep the subclass type.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CardItemRow_ show() {
        super.show();
        return this;
    }

    @Override
    public CardItemRow_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(CardItemViewHolder holder) {
        // The parent's unbind runs before the listener, the reverse of the visibility callbacks
        // below, which notify the listener first.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int totalViewHeight, int totalViewWidth, CardItemViewHolder holder) {
        // The listener receives the same percentages and sizes before the parent's handler runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CardItemViewHolder holder) {
        // Same order as above: listener first, then the parent.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public CardItemRow_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CardItemRow_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CardItemRow_, CardItemViewHolder> onModelVisibilityChangedListener) {
        // Setting a visibility listener also counts as a mutation.
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public CardItemRow_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardItemRow_, CardItemViewHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public CardItemRow_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CardItemRow_ id(@Nullable Number... ids) {
        // The varargs number ids go straight to the parent, which derives one id from them.
        super.id(ids);
        return this;
    }

    @Override
    public CardItemRow_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CardItemRow_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CardItemRow_ id(@Nullable CharSequence key1,
                           @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public CardItemRow_ id(@Nullable CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

}
