/*
 * Holds typed references to the views of the activity_add_goal layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which then hand the new root to bind, or call bind directly on a tree that is already inflated.
 * bind resolves every required child by resource id, wraps the included toolbar in its own binding
 * and builds the instance; the first id that cannot be found stops the process with an exception.
 * The fields are final, so each reference stays tied to the one view tree it was bound from.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class ActivityAddGoalBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the passed view to RelativeLayout,
     * so a layout whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout containerPopup;

    @NonNull
    public final HypeTextView currentDep;

    @NonNull
    public final View destinationPanelDivider;

    @NonNull
    public final HypeTextView deviRecuperare;

    @NonNull
    public final HypeEditText endDate;

    @NonNull
    public final HypeTextView importoError;

    @NonNull
    public final HypeTextView importoLabel;

    @NonNull
    public final HypeTextView labelData;

    @NonNull
    public final LinearLayout listheaderPanel;

    @NonNull
    public final FrameLayout loaderView;

    @NonNull
    public final FrameLayout messageOver;

    @NonNull
    public final CircularProgressView progressView;

    @NonNull
    public final SeekBar seekbar;

    /**
     * This field is not looked up by id: bind assigns the root view itself, so slidePane and
     * getRoot() return the same object.
     */
    @NonNull
    public final RelativeLayout slidePane;

    @NonNull
    public final HypeEditText sum;

    @NonNull
    public final HypeEditText text;

    @NonNull
    public final HypeTextView textError;

    @NonNull
    public final HypeTextView titleLabel;

    @NonNull
    public final HypeTextView titlePage;

    /**
     * This is a nested binding rather than a view. It is built from the included toolbar's root,
     * so the toolbar's own children are reached through it.
     */
    @NonNull
    public final ToolbarDefaultTrasparentBinding toolbarActionbar;

    @NonNull
    public final HypeTextView totDay;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private ActivityAddGoalBinding(@NonNull RelativeLayout rootView,
                                  @NonNull FrameLayout containerPopup, @NonNull HypeTextView currentDep,
                                  @NonNull View destinationPanelDivider, @NonNull HypeTextView deviRecuperare,
                                  @NonNull HypeEditText endDate, @NonNull HypeTextView importoError,
                                  @NonNull HypeTextView importoLabel, @NonNull HypeTextView labelData,
                                  @NonNull LinearLayout listheaderPanel, @NonNull FrameLayout loaderView,
                                  @NonNull FrameLayout messageOver, @NonNull CircularProgressView progressView,
                                  @NonNull SeekBar seekbar, @NonNull RelativeLayout slidePane,
                                  @NonNull HypeEditText sum, @NonNull HypeEditText text,
                                  @NonNull HypeTextView textError, @NonNull HypeTextView titleLabel,
                                  @NonNull HypeTextView titlePage,
                                  @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar,
                                  @NonNull HypeTextView totDay) {
        this.rootView = rootView;
        this.containerPopup = containerPopup;
        this.currentDep = currentDep;
        this.destinationPanelDivider = destinationPanelDivider;
        this.deviRecuperare = deviRecuperare;
        this.endDate = endDate;
        this.importoError = importoError;
        this.importoLabel = importoLabel;
        this.labelData = labelData;
        this.listheaderPanel = listheaderPanel;
        this.loaderView = loaderView;
        this.messageOver = messageOver;
        this.progressView = progressView;
        this.seekbar = seekbar;
        this.slidePane = slidePane;
        this.sum = sum;
        this.text = text;
        this.textError = textError;
        this.titleLabel = titleLabel;
        this.titlePage = titlePage;
        this.toolbarActionbar = toolbarActionbar;
        this.totDay = totDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the view is not attached, and the inflater has no container from
        // which to build the root's layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false is always passed so that the inflater returns the layout's own root rather than
        // the parent. The parent is still passed so the layout parameters match its type.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_add_goal, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddGoalBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Labeled block: each failed lookup breaks out past the return, leaving only the throw
        // below reachable. Lookups run in a fixed order and stop at the first missing view, so
        // only that one is reported even if several are absent.
        missingId: {
            id = R.id.container_popup;
            FrameLayout containerPopup = (FrameLayout) rootView.findViewById(id);
            if (containerPopup == null) {
                break missingId;
            }

            id = R.id.current_dep;
            HypeTextView currentDep = (HypeTextView) rootView.findViewById(id);
            if (currentDep == null) {
                break missingId;
            }

            id = R.id.destination_panel_divider;
            View destinationPanelDivider = rootView.findViewById(id);
            if (destinationPanelDivider == null) {
                break missingId;
            }

            id = R.id.devi_recuperare;
            HypeTextView deviRecuperare = (HypeTextView) rootView.findViewById(id);
            if (deviRecuperare == null) {
                break missingId;
            }

            id = R.id.end_date;
            HypeEditText endDate = (HypeEditText) rootView.findViewById(id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.importo_error;
            HypeTextView importoError = (HypeTextView) rootView.findViewById(id);
            if (importoError == null) {
                break missingId;
            }

            id = R.id.importo_label;
            HypeTextView importoLabel = (HypeTextView) rootView.findViewById(id);
            if (importoLabel == null) {
                break missingId;
            }

            id = R.id.label_data;
            HypeTextView labelData = (HypeTextView) rootView.findViewById(id);
            if (labelData == null) {
                break missingId;
            }

            id = R.id.listheader_panel;
            LinearLayout listheaderPanel = (LinearLayout) rootView.findViewById(id);
            if (listheaderPanel == null) {
                break missingId;
            }

            id = R.id.loader_view;
            FrameLayout loaderView = (FrameLayout) rootView.findViewById(id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.message_over;
            FrameLayout messageOver = (FrameLayout) rootView.findViewById(id);
            if (messageOver == null) {
                break missingId;
            }

            id = R.id.progress_view;
            CircularProgressView progressView = (CircularProgressView) rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = (SeekBar) rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            // The root itself serves as this pane, with no lookup and no null check. A root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout slidePane = (RelativeLayout) rootView;

            id = R.id.sum;
            HypeEditText sum = (HypeEditText) rootView.findViewById(id);
            if (sum == null) {
                break missingId;
            }

            id = R.id.text;
            HypeEditText text = (HypeEditText) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_error;
            HypeTextView textError = (HypeTextView) rootView.findViewById(id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.title_label;
            HypeTextView titleLabel = (HypeTextView) rootView.findViewById(id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.title_page;
            HypeTextView titlePage = (HypeTextView) rootView.findViewById(id);
            if (titlePage == null) {
                break missingId;
            }

            id = R.id.toolbar_actionbar;
            View toolbarActionbar = rootView.findViewById(id);
            if (toolbarActionbar == null) {
                break missingId;
            }
            // The included view is passed to the nested binding's bind, which checks the toolbar's
            // own children and can itself throw if one of them is missing.
            ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

            id = R.id.tot_day;
            HypeTextView totDay = (HypeTextView) rootView.findViewById(id);
            if (totDay == null) {
                break missingId;
            }

            return new ActivityAddGoalBinding((RelativeLayout) rootView, containerPopup, currentDep,
                    destinationPanelDivider, deviRecuperare, endDate, importoError, importoLabel,
                    labelData, listheaderPanel, loaderView, messageOver, progressView, seekbar,
                    slidePane, sum, text, textError, titleLabel, titlePage, binding_toolbarActionbar,
                    totDay);
        }
        // getResourceName turns the numeric id back into its full name. For example, a missing
        // seekbar gives a message ending in ":id/seekbar" after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
