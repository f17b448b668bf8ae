/*
 * Base for the app's fragments. onCreateView inflates the layout named by getLayoutResId into
 * rootView and then calls setupViews, so the findViewById helper works only from setupViews
 * onward. Adding fragments is forwarded to the hosting HypeActivity. Tapping the root view or
 * pausing the fragment hides the soft keyboard.
 */
package it.hype.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.hype.app.HypeActivity;
import it.hype.app.util.AndroidExtentionsKt;

public abstract class BaseFragment extends Fragment {

    private View rootView;

    public abstract String getBaseTAG();

    /**
     * The cast is unchecked: if V does not match the real view type, a ClassCastException surfaces
     * where the result is assigned. Before onCreateView, rootView is null.
     */
    public <V extends View> V findViewById(int id) {
        return (V) rootView.findViewById(id);
    }

    public void addFragment(BaseFragment fragment) {
        HypeActivity activity = (HypeActivity) getActivity();
        if (activity != null) {
            activity.addFragment(fragment);
        }
    }

    public void addPopUpFragment(BaseFragment fragment) {
        HypeActivity activity = (HypeActivity) getActivity();
        if (activity != null) {
            // This cast throws ClassCastException if the fragment is not a BasePopupFragment.
            activity.addPopUpFragment((BasePopupFragment) fragment);
        }
    }


    @LayoutRes
    protected int getLayoutResId() {
        // -1 is not a valid layout resource, so subclasses must override this for inflation to
        // succeed.
        return -1;
    }

    protected abstract void setupViews(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater != null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }
        setupViews(inflater, container, savedInstanceState);
        // Taps that reach the root background, not a child view, hide the keyboard.
        rootView.setOnClickListener((view) -> {
            if (getActivity() instanceof HypeActivity)
                AndroidExtentionsKt.setSoftKeyboardVisibility(this, false);
        });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity() instanceof HypeActivity)
            AndroidExtentionsKt.setSoftKeyboardVisibility(this, false);
    }
}
