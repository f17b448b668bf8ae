/*
 * Shows a confirmation popup with a check icon, a title, a message and one button that closes the
 * host activity with RESULT_OK. The factory methods put an action code, and optionally a title, a
 * message or a Parcelable, into the fragment arguments. setupViews reads them back, preferring the
 * saved-state bundle when there is one, and chooses the texts from the action code.
 * onSaveInstanceState writes the same keys, so a recreated popup shows the same content. While the
 * popup is started, it keeps a subscription to a balance refresh.
 */
package it.hype.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;

import it.hype.app.R;
import it.hype.app.util.IconUtilKt;
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices;
import it.hype.core.oldcore.storage.CacheDB;

import java.util.ArrayList;

import timber.log.Timber;

public class ConfirmOkActionPopupFragment extends BasePopupFragment {

    /**
     * This key holds the Parcelable in both the arguments and the saved-state bundle.
     */
    public static final String PARAM_KEY = "param_key";
    private static final String MESSAGE_KEY = "message_hey";
    private static final String ACTION_KEY = "action_key";
    private static final String TITLE_KEY = "title_key";
    private static final String ARRAY_KEY = "array_list_k";

    private static final String TAG = ConfirmOkActionPopupFragment.class.getName();

    /**
     * Any action code other than ADD_GOAL, including DEFAULT, takes the default branch of the
     * switch in setupViews.
     */
    public static final int DEFAULT = 13;

    public static final int ADD_GOAL = 8;
    /**
     * These fields are filled from a bundle in setupViews and written back under the same keys in
     * onSaveInstanceState.
     */
    private int action;
    private Parcelable param;
    private String message = "";
    private String title = "";

    private final ArrayList<String> strings = new ArrayList<>();

    /**
     * Holds the balance-refresh subscription from onStart until onStop clears it.
     */
    private final CompositeDisposable subscribtions = new CompositeDisposable();

    /**
     * No title or message is stored, so for any action except ADD_GOAL, getString returns null and
     * both texts show empty.
     */
    public static ConfirmOkActionPopupFragment getFragment(int action) {
        ConfirmOkActionPopupFragment frag = new ConfirmOkActionPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_KEY, action);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The Parcelable is restored into param and saved again, but nothing else in this class reads
     * it.
     */
    public static ConfirmOkActionPopupFragment getFragment(int action, Parcelable o) {
        ConfirmOkActionPopupFragment frag = new ConfirmOkActionPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_KEY, action);
        bundle.putParcelable(PARAM_KEY, o);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The title and message appear only in the default branch, because ADD_GOAL uses fixed string
     * resources instead.
     */
    public static ConfirmOkActionPopupFragment getFragment(int action, String title, String message) {
        ConfirmOkActionPopupFragment frag = new ConfirmOkActionPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_KEY, action);
        bundle.putString(TITLE_KEY, title);
        bundle.putString(MESSAGE_KEY, message);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public String getBaseTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_p2p_popup_layout;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, ViewGroup container, Bundle nullable) {
        // This local variable hides the title field, which is why the field is written as
        // this.title below.
        TextView title = findViewById(R.id.title);
        TextView text = findViewById(R.id.text);
        Button back2movement = findViewById(R.id.back_to_movement);

        // A non-null saved state wins over the arguments, so a recreated fragment shows what
        // onSaveInstanceState stored.
        if (nullable != null) {
            action = nullable.getInt(ACTION_KEY);
            param = nullable.getParcelable(PARAM_KEY);
            this.title = nullable.getString(TITLE_KEY);
        } else {
            action = getArguments().getInt(ACTION_KEY);
            param = getArguments().getParcelable(PARAM_KEY);
            this.title = getArguments().getString(TITLE_KEY);
            // Pointing nullable at the arguments lets the message read below come from whichever
            // bundle was chosen.
            nullable = getArguments();
        }
        message = nullable.getString(MESSAGE_KEY);

        switch (action){
            case ADD_GOAL:
                title.setText(R.string.obiettivo_creato);
                text.setText(R.string.il_nuovo_obiettivo_e_stato_creato);
                back2movement.setText(R.string.back_to_goal);
                break;
            default:
                title.setText(this.title);
                text.setText(message);
                back2movement.setText(getString(R.string.torna_ai_movimenti));
                break;
        }

        ImageView confirm_image = findViewById(R.id.image_confirm);
        confirm_image.setImageDrawable(IconUtilKt.getHypeDrawable(R.drawable.icon_check, R.color.white));
        // Converts 35dp to pixels with the screen density, so a density of 3.0 gives 105 px, and
        // the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        confirm_image.setPadding(padding, padding, padding, padding);

        back2movement.setOnClickListener(v -> {

            // Resets the stored moment-card status to 0 before the activity closes.
            CacheDB.getInstance(getActivity()).saveMomentCardStatus(0);

            // The result is set before finish so that the calling activity receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // Keeps the soft keyboard hidden while the popup is shown, and does nothing when no
            // activity is attached.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(ACTION_KEY, action);

        // param is written only when present, so a restore without it reads null.
        if (param != null) {
            outState.putParcelable(PARAM_KEY, param);
        }

        outState.putString(TITLE_KEY, title);
        outState.putString(MESSAGE_KEY, message);

        outState.putStringArrayList(ARRAY_KEY, strings);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart adds a new subscription that logs on success and prints the stack trace on
        // error.
        subscribtions.add(
                FinancialSituationServices.INSTANCE.updateBalanceAndStore()
                    .subscribe(result -> Timber.i("Balance updated"), Throwable::printStackTrace)
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // clear disposes the current subscriptions but leaves the container usable for the
            // next onStart, and any exception is printed instead of rethrown.
            subscribtions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setupViews reassigns action, title and message from a bundle, so values set here before the
     * views are built are replaced.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
