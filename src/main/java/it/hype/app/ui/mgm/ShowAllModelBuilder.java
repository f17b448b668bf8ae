/*
 * Fluent setter contract for the show-all list item. Every method stores one setting and returns
 * the builder, so a controller can set the whole item in one chain. ShowAllModel_ implements it,
 * returning itself from each method.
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
public interface ShowAllModelBuilder {
    ShowAllModelBuilder id(long arg0);

    ShowAllModelBuilder id(long arg0, long arg1);

    ShowAllModelBuilder id(@Nullable CharSequence arg0);

    ShowAllModelBuilder id(@Nullable CharSequence arg0, long arg1);

    ShowAllModelBuilder id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1);

    ShowAllModelBuilder id(@Nullable Number... arg0);

    ShowAllModelBuilder layout(@LayoutRes int arg0);

    ShowAllModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

    /**
     * Sets the row data that ShowAllModel_ uses in equals and hashCode, so a new row marks the
     * item as changed when diffed.
     */
    ShowAllModelBuilder showAllRow(InvitedElement.ShowAllRow showAllRow);

    /**
     * Listener generics name ShowAllModel_ and ShowAllHolder, giving callbacks the concrete model
     * and holder.
     */
    ShowAllModelBuilder onBind(
            OnModelBoundListener<ShowAllModel_, ShowAllModel.ShowAllHolder> listener);

    ShowAllModelBuilder onUnbind(
            OnModelUnboundListener<ShowAllModel_, ShowAllModel.ShowAllHolder> listener);

    ShowAllModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShowAllModel_, ShowAllModel.ShowAllHolder> listener);

    ShowAllModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ShowAllModel_, ShowAllModel.ShowAllHolder> listener);
}
