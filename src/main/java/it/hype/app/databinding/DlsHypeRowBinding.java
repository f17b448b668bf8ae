/*
 * Holds typed references to the views of the dls_hype_row layout, whose root is a
 * ConstraintLayout, so callers reach its texts, icons, checkbox, switch, status area and bottom
 * banner without their own lookups. Both inflate overloads end in bind. bind resolves each child
 * by id in a fixed order and builds the holder only after all 28 are found; otherwise it throws,
 * naming the absent id. Every field is final and set once in the private constructor, so an
 * instance stays tied to the single view tree it was bound from.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRowBottomBanner;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeTextView;

public final class DlsHypeRowBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object as the public row field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeTextView amount;

    @NonNull
    public final ImageView checkAccounted;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayoutCompat containerRight;

    @NonNull
    public final HypeTextView dateMovement;

    /**
     * Typed as a custom component, so the layout's view with this id must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final HypeRowBottomBanner hypeRowBottomBanner;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconLeftCenter;

    @NonNull
    public final ImageView iconLeftSmall;

    @NonNull
    public final LinearLayoutCompat iconText;

    @NonNull
    public final ImageView iconTextImage;

    @NonNull
    public final HypeTextView iconTextText;

    @NonNull
    public final HypeTextView incoming;

    @NonNull
    public final LinearLayoutCompat left;

    @NonNull
    public final ImageView leftColoredPoint;

    @NonNull
    public final LinearLayoutCompat linearLayout6;

    @NonNull
    public final HypeTextView link;

    /**
     * A nested ConstraintLayout found by id in bind, distinct from row and rootView.
     */
    @NonNull
    public final ConstraintLayout margin24;

    @NonNull
    public final HypeTextView percentage;

    /**
     * Not looked up by id: bind casts the root view to ConstraintLayout and stores it here as well
     * as in rootView, so row and getRoot refer to one view.
     */
    @NonNull
    public final ConstraintLayout row;

    /**
     * Kept as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayoutCompat status;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final HypeTextView statusText;

    @NonNull
    public final HypeTextView subtitle;

    @NonNull
    public final ImageView subtitleImage;

    @NonNull
    public final EnhancedSwitch switchS;

    @NonNull
    public final HypeTextView title;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Arguments follow the field order, and rootView and row receive the same object.
     */
    private DlsHypeRowBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView amount,
            @NonNull ImageView checkAccounted, @NonNull CheckBox checkbox,
            @NonNull LinearLayoutCompat containerRight, @NonNull HypeTextView dateMovement,
            @NonNull HypeRowBottomBanner hypeRowBottomBanner, @NonNull ImageView icon,
            @NonNull ImageView iconLeft, @NonNull ImageView iconLeftCenter,
            @NonNull ImageView iconLeftSmall, @NonNull LinearLayoutCompat iconText,
            @NonNull ImageView iconTextImage, @NonNull HypeTextView iconTextText,
            @NonNull HypeTextView incoming, @NonNull LinearLayoutCompat left,
            @NonNull ImageView leftColoredPoint, @NonNull LinearLayoutCompat linearLayout6,
            @NonNull HypeTextView link, @NonNull ConstraintLayout margin24,
            @NonNull HypeTextView percentage, @NonNull ConstraintLayout row,
            @NonNull View separator, @NonNull LinearLayoutCompat status,
            @NonNull ImageView statusImage, @NonNull HypeTextView statusText,
            @NonNull HypeTextView subtitle, @NonNull ImageView subtitleImage,
            @NonNull EnhancedSwitch switchS, @NonNull HypeTextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.checkAccounted = checkAccounted;
        this.checkbox = checkbox;
        this.containerRight = containerRight;
        this.dateMovement = dateMovement;
        this.hypeRowBottomBanner = hypeRowBottomBanner;
        this.icon = icon;
        this.iconLeft = iconLeft;
        this.iconLeftCenter = iconLeftCenter;
        this.iconLeftSmall = iconLeftSmall;
        this.iconText = iconText;
        this.iconTextImage = iconTextImage;
        this.iconTextText = iconTextText;
        this.incoming = incoming;
        this.left = left;
        this.leftColoredPoint = leftColoredPoint;
        this.linearLayout6 = linearLayout6;
        this.link = link;
        this.margin24 = margin24;
        this.percentage = percentage;
        this.row = row;
        this.separator = separator;
        this.status = status;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.subtitle = subtitle;
        this.subtitleImage = subtitleImage;
        this.switchS = switchS;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout rather than View, so callers need no cast for
        // constraint-specific calls.
        return rootView;
    }

    @NonNull
    public static DlsHypeRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlsHypeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create matching layout params; attachToRoot is
        // false, so the view is not added yet. When attachToParent is true, parent must not be
        // null, since addView is called on it.
        View root = inflater.inflate(R.layout.dls_hype_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a failed lookup throws with the view already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static DlsHypeRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block with id left at the missing view's
        // id. The only normal exit is the return at the end of the block.
        missingId: {
            // Lookups run in this order, so when several views are missing the one reported is the
            // earliest here, not necessarily the earliest in the layout. For example, with both
            // amount and title absent, the message names amount.
            id = R.id.amount;
            HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.check_accounted;
            ImageView checkAccounted = ViewBindings.findChildViewById(rootView, id);
            if (checkAccounted == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.container_right;
            LinearLayoutCompat containerRight = ViewBindings.findChildViewById(rootView, id);
            if (containerRight == null) {
                break missingId;
            }

            id = R.id.date_movement;
            HypeTextView dateMovement = ViewBindings.findChildViewById(rootView, id);
            if (dateMovement == null) {
                break missingId;
            }

            id = R.id.hypeRowBottomBanner;
            // The lookup's generic result is cast on assignment, so a view with this id of another
            // class fails with ClassCastException here instead of a missing-id message.
            HypeRowBottomBanner hypeRowBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (hypeRowBottomBanner == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.iconLeftCenter;
            ImageView iconLeftCenter = ViewBindings.findChildViewById(rootView, id);
            if (iconLeftCenter == null) {
                break missingId;
            }

            id = R.id.iconLeftSmall;
            ImageView iconLeftSmall = ViewBindings.findChildViewById(rootView, id);
            if (iconLeftSmall == null) {
                break missingId;
            }

            id = R.id.icon_text;
            LinearLayoutCompat iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.icon_text_image;
            ImageView iconTextImage = ViewBindings.findChildViewById(rootView, id);
            if (iconTextImage == null) {
                break missingId;
            }

            id = R.id.icon_text_text;
            HypeTextView iconTextText = ViewBindings.findChildViewById(rootView, id);
            if (iconTextText == null) {
                break missingId;
            }

            id = R.id.incoming;
            HypeTextView incoming = ViewBindings.findChildViewById(rootView, id);
            if (incoming == null) {
                break missingId;
            }

            id = R.id.left;
            LinearLayoutCompat left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.leftColoredPoint;
            ImageView leftColoredPoint = ViewBindings.findChildViewById(rootView, id);
            if (leftColoredPoint == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayoutCompat linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.link;
            HypeTextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.margin24;
            ConstraintLayout margin24 = ViewBindings.findChildViewById(rootView, id);
            if (margin24 == null) {
                break missingId;
            }

            id = R.id.percentage;
            HypeTextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            // The cast needs no id, but a root that is not a ConstraintLayout throws
            // ClassCastException here, only after the twenty lookups above have succeeded.
            ConstraintLayout row = (ConstraintLayout) rootView;

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.status;
            LinearLayoutCompat status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_image;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.status_text;
            HypeTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitleImage;
            ImageView subtitleImage = ViewBindings.findChildViewById(rootView, id);
            if (subtitleImage == null) {
                break missingId;
            }

            id = R.id.switchS;
            EnhancedSwitch switchS = ViewBindings.findChildViewById(rootView, id);
            if (switchS == null) {
                break missingId;
            }

            id = R.id.title;
            // Last lookup; passing it means all 28 ids resolved and the holder can be built.
            HypeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object already
            // stored in row.
            return new DlsHypeRowBinding((ConstraintLayout) rootView, amount, checkAccounted,
                    checkbox, containerRight, dateMovement, hypeRowBottomBanner, icon, iconLeft,
                    iconLeftCenter, iconLeftSmall, iconText, iconTextImage, iconTextText, incoming,
                    left, leftColoredPoint, linearLayout6, link, margin24, percentage, row,
                    separator, status, statusImage, statusText, subtitle, subtitleImage, switchS,
                    title);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing
        // status_text yields a message naming that id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so code
        // handling a missing layout view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
