/*
 * Binds a bottom dialog layout: a LinearLayout root holding an app bar and a RecyclerView list,
 * both stored as non-null fields. Callers get an instance from either inflate overload or by
 * passing an inflated view to bind; bind checks bottomsheet_topbar then botton_list and throws
 * NullPointerException naming the first one absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;

public final class LayoutGenericBottomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HypeAppBar bottomsheetTopbar;

    @NonNull
    public final RecyclerView bottonList;

    /**
     * Private; bind is the only caller and passes only views it has checked.
     */
    private LayoutGenericBottomDialogBinding(@NonNull LinearLayout rootView,
            @NonNull HypeAppBar bottomsheetTopbar, @NonNull RecyclerView bottonList) {
        this.rootView = rootView;
        this.bottomsheetTopbar = bottomsheetTopbar;
        this.bottonList = bottonList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGenericBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGenericBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call so the root is added once, by the lines
        // below; parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_generic_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGenericBottomDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.bottomsheet_topbar;
            HypeAppBar bottomsheetTopbar = (HypeAppBar) rootView.findViewById(id);
            if (bottomsheetTopbar == null) {
                break missingId;
            }

            // id is overwritten only after bottomsheetTopbar has been found, so a missing list is
            // reported as botton_list and never as the app bar.
            id = R.id.botton_list;
            RecyclerView bottonList = (RecyclerView) rootView.findViewById(id);
            if (bottonList == null) {
                break missingId;
            }

            return new LayoutGenericBottomDialogBinding((LinearLayout) rootView, bottomsheetTopbar,
                    bottonList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
