/*
 * Base for popup fragments: the close listener acts like a Back press, and addFragment accepts
 * only other popup fragments, which it routes through addPopUpFragment.
 */
package it.hype.app.fragments;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasePopupFragment extends BaseFragment {

    public final View.OnClickListener closeClickListener = (view) -> {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    };

    @Override
    public void addFragment(BaseFragment fragment) {
        // Any non-popup fragment is rejected with IllegalArgumentException.
        if (false == fragment instanceof BasePopupFragment)
            throw new IllegalArgumentException("From BasePopUp Fragment can get only a BasePopUpFragment");
        addPopUpFragment(fragment);
    }
}
