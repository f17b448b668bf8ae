/*
 * Shows a popup telling the user there is no network, with a toolbar close icon that pops the
 * host's fragment back stack and a button that opens the system wireless settings. Each resume
 * sets a no-network visibility flag in SessionDB to true, and destruction sets it to false, so the
 * flag stays true from the first resume until the fragment is destroyed, including while it is
 * paused.
 */
package it.hype.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import it.hype.app.R;
import it.hype.app.util.IconUtilKt;
import it.hype.core.oldcore.storage.SessionDB;

public class NoNetworkErrorPopupFragment extends BasePopupFragment {

    private static final String TAG = NoNetworkErrorPopupFragment.class.getName();

    /**
     * No arguments are needed, because the content is fixed by the layout.
     */
    public static NoNetworkErrorPopupFragment getFragment() {
        return new NoNetworkErrorPopupFragment();
    }

    @Override
    public String getBaseTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_no_network_popup;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, ViewGroup container, Bundle nullable) {
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        // Back navigation pops the support fragment back stack rather than finishing the activity.
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        toolbar.setNavigationIcon(IconUtilKt.getHypeDrawable(R.drawable.icon_cancel, R.color.cancel_icon_state_color));

        Button okay_got_it = findViewById(R.id.ho_capito_button);
        // The button only opens the wireless settings screen, so the popup stays in place when the
        // user comes back.
        okay_got_it.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the flag here, and not in onPause, keeps it set while the popup is paused.
        SessionDB.getSessionDB(getActivity().getApplicationContext()).setNoNetworkVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        SessionDB.getSessionDB(getActivity().getApplicationContext()).setNoNetworkVisibility(true);
    }
}
