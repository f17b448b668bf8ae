/*
 * Binds the goal_fragment_layout views, namely an add button, a collapsing toolbar, a plain
 * Toolbar, a title, a RecyclerView and a SwipeRefreshLayout, into final fields. inflate creates
 * the tree and calls bind, which looks up six of the views by id and throws NullPointerException
 * naming the first one not found. The seventh field, goalListLayout, is not looked up at all: it
 * is the root view itself, so it and getRoot() return the same object.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class GoalFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HypeButton btnAddGoal;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout goalListLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final HypeTextView title;

    @NonNull
    public final Toolbar toolbar2;

    /**
     * goalListLayout and rootView receive the same reference from bind, so changes made through
     * one field are seen through the other.
     */
    private GoalFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull HypeButton btnAddGoal, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull ConstraintLayout goalListLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HypeTextView title,
            @NonNull Toolbar toolbar2) {
        this.rootView = rootView;
        this.btnAddGoal = btnAddGoal;
        this.collapsingToolbar = collapsingToolbar;
        this.goalListLayout = goalListLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.title = title;
        this.toolbar2 = toolbar2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call so the root is added once, by the lines
        // below; parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.goal_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalFragmentLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Any break leaves id at the last value assigned, which is the id of the view whose lookup
        // returned null.
        missingId: {
            id = R.id.btn_add_goal;
            HypeButton btnAddGoal = (HypeButton) rootView.findViewById(id);
            if (btnAddGoal == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // No id is assigned or checked here because the root is used directly; a root of
            // another type fails this cast with ClassCastException before recyclerView is looked
            // up.
            ConstraintLayout goalListLayout = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.title;
            HypeTextView title = (HypeTextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar2;
            Toolbar toolbar2 = (Toolbar) rootView.findViewById(id);
            if (toolbar2 == null) {
                break missingId;
            }

            return new GoalFragmentLayoutBinding((ConstraintLayout) rootView, btnAddGoal,
                    collapsingToolbar, goalListLayout, recyclerView, swipeRefreshLayout, title,
                    toolbar2);
        }
        // Converts the id that was not found to its full resource name, for example the
        // swipe_refresh_layout entry when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
