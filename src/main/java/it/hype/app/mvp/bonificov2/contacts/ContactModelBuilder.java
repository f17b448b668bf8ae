/*
 * Lists the chained setters for the Epoxy model that shows one transfer contact, and each setter
 * returns the builder so calls can be strung together. ContactModel_ implements it and narrows
 * each return type to itself.
 */
package it.hype.app.mvp.bonificov2.contacts;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import it.hype.core.model.vo.bonifico.BonificoContact;

public interface ContactModelBuilder {
    /**
     * These id overloads set the model id, which Epoxy uses to match models across rebuilds when
     * it diffs the list, so each contact row needs an id that differs from its siblings.
     */
    ContactModelBuilder id(long id);

    ContactModelBuilder id(long id1, long id2);

    ContactModelBuilder id(@Nullable CharSequence key);

    ContactModelBuilder id(@Nullable CharSequence key, long id2);

    ContactModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ContactModelBuilder id(@Nullable Number... ids);

    ContactModelBuilder layout(@LayoutRes int layoutRes);

    ContactModelBuilder contact(BonificoContact contact);

    ContactModelBuilder listener(OnContactActionListener listener);

    /**
     * The lifecycle and visibility callbacks receive the concrete ContactModel_ and its
     * ContactViewHolder, so a handler can read the contact and listener of that row.
     */
    ContactModelBuilder onBind(OnModelBoundListener<ContactModel_, ContactModel.ContactViewHolder> listener);

    ContactModelBuilder onUnbind(OnModelUnboundListener<ContactModel_, ContactModel.ContactViewHolder> listener);

    ContactModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactModel_, ContactModel.ContactViewHolder> listener);

    ContactModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactModel_, ContactModel.ContactViewHolder> listener);

    ContactModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
