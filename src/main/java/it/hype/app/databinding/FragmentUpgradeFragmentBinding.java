/*
 * Binds the upgrade screen's layout: a ConstraintLayout root holding a WebView and an included
 * toolbar whose own views are wrapped in a nested ToolbarDefaultTrasparentBinding. inflate creates
 * the views and hands them to bind, which resolves the toolbar first and the WebView second and
 * throws NullPointerException naming the first absent id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FragmentUpgradeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarDefaultTrasparentBinding toolbarActionbar;

    @NonNull
    public final WebView webView;

    private FragmentUpgradeFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbarActionbar = toolbarActionbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that the root is added to parent once, in the
        // lines below; parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_upgrade_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradeFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar_actionbar;
            View toolbarActionbar = rootView.findViewById(id);
            if (toolbarActionbar == null) {
              break missingId;
            }
            // The included toolbar's root is passed on to the nested binding, which does its own
            // lookups inside that subtree; anything it throws is not caught here and leaves this
            // method before webView is looked up.
            ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

            id = R.id.webView;
            WebView webView = (WebView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentUpgradeFragmentBinding((ConstraintLayout) rootView,
              binding_toolbarActionbar, webView);
        }
        // Reached only through a break, so id is the first absent view's id; getResourceName turns
        // it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
