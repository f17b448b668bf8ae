/*
 * Base activity that turns on the action bar Up button, sends back presses through the fragment
 * back stack, and tracks whether the top back-stack entry is a popup fragment. The popup flag is
 * recomputed on every back-stack change, saved to the instance state, and restored in both
 * onCreate and setupContent. Each back-stack change also calls the inherited methods that show or
 * hide the popup container.
 */
package it.hype.app;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.hype.app.fragments.BasePopupFragment;
import it.hype.app.mvp.errorview.ErrorActionPopupFragment;
import it.hype.app.util.AndroidExtentionsKt;

import timber.log.Timber;

public abstract class SecondaryActivity extends HypeActivity implements FragmentManager.OnBackStackChangedListener {

    private boolean popup = false;
    public static final String POPUP_KEY = "popup_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(POPUP_KEY))
            popup = savedInstanceState.getBoolean(POPUP_KEY);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * Blocks back while the top back-stack entry is an ErrorActionPopupFragment. An empty stack
     * makes getBackStackEntryAt throw, and the catch then allows back.
     */
    private boolean isBackPressedAllowed() {
        FragmentManager fm = getSupportFragmentManager();

        try {
            // Finds the top fragment by using its back-stack entry name as the tag, so fragments
            // must be added with a matching tag and name.
            Fragment currentFragment = fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getName());
            return !(currentFragment instanceof ErrorActionPopupFragment);
        } catch (Exception e) {
            return true;
        }
    }
    @Override
    public void onBackStackChanged() {
        FragmentManager fm = getSupportFragmentManager();

        try {
            Fragment currentFragment = fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getName());
            if (currentFragment instanceof BasePopupFragment) {
                popup = true;
                showPopUpContainer();
            } else {
                hidePopUpContainer();
                popup = false;
            }
        }catch (Exception e){
            // An empty back stack ends up here, so the flag is cleared and the container is
            // hidden.
            popup = false;
            hidePopUpContainer();
        }
    }

    @Override
    public void onBackPressed() {
        // When an error popup is on top, the press is dropped: nothing is popped and the activity
        // is not closed.
        if (isBackPressedAllowed()) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() != 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                AndroidExtentionsKt.setSoftKeyboardVisibility(this, false);
                Timber.i("Actvity Move: %s", "home back");
                onBackPressed();
            }
        }
        // The Up case also falls through to the superclass call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(POPUP_KEY))
            popup = savedInstanceState.getBoolean(POPUP_KEY);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(POPUP_KEY, popup);
    }
}
