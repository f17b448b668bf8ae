/*
 * Chainable setter contract for an invited-row list item. Each method sets one piece of model
 * state and returns the builder, so a controller can configure the item in a single expression.
 * InvitedModel_ implements it and narrows each return type to itself.
 */
package it.hype.app.ui.mgm;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.mgm.InvitedElement;

/**
 * Builder to generate a model in a {@link com.airbnb.epoxy.EpoxyController}.
 */
public interface InvitedModelBuilder {
    InvitedModelBuilder id(long id);

    InvitedModelBuilder id(long id1, long id2);

    InvitedModelBuilder id(@Nullable CharSequence key);

    InvitedModelBuilder id(@Nullable CharSequence key, long id);

    InvitedModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    InvitedModelBuilder id(@Nullable Number... arg0);

    InvitedModelBuilder layout(@LayoutRes int arg0);

    InvitedModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

    /**
     * Supplies the row data that InvitedModel_ compares in equals and hashCode, so a different row
     * makes the item differ on the next diff.
     */
    InvitedModelBuilder invitedRow(InvitedElement.InvitedRow invitedRow);

    /**
     * The listener types name InvitedModel_ and InvitedHolder, so callbacks receive the concrete
     * model and holder.
     */
    InvitedModelBuilder onBind(
            OnModelBoundListener<InvitedModel_, InvitedModel.InvitedHolder> listener);

    InvitedModelBuilder onUnbind(
            OnModelUnboundListener<InvitedModel_, InvitedModel.InvitedHolder> listener);

    InvitedModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InvitedModel_, InvitedModel.InvitedHolder> listener);

    InvitedModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InvitedModel_, InvitedModel.InvitedHolder> listener);
}
