/*
 * Shows an error popup with a title, a body text and one button, filled from arguments set by the
 * static getFragment factories or, on recreation, from the saved instance state. Missing argument
 * keys fall back to string resources one by one, and any exception while reading the arguments
 * falls back to a full default set. setupViews stores the view references that inflateLayout later
 * writes to, so it has to have run before onViewCreated calls inflateLayout. The stored action
 * decides whether the button also cancels the host activity's result before popping the back
 * stack.
 */
package it.hype.app.mvp.errorview;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.hype.app.R;
import it.hype.app.fragments.BasePopupFragment;
import it.hype.app.util.IconUtilKt;

public class ErrorActionPopupFragment extends BasePopupFragment {

    /**
     * Action value for which the button sets RESULT_CANCELED on the activity before popping; any
     * other value behaves like STANDARD_ACTION.
     */
    public static final int MOVE_TRANSACTION = 13;
    private static final String TAG = ErrorActionPopupFragment.class.getName();
    public static final int STANDARD_ACTION = 0;
    private static final String ERROR_MESSAGE = "error_message";
    private static final String ERROR_BUTTON = "error_button";
    private static final String ERROR_TITLE = "error_title";
    private static final String ACTION_KEY = "ACTION";
    /**
     * Empty defaults only; onViewCreated always overwrites these three strings and the action
     * before the views are filled.
     */
    private String errorMessage = "";
    private String errorTitle = "";
    private String errorButton = "";
    private int action = STANDARD_ACTION;
    private Button backToMovements;
    private TextView text;
    private TextView title;


    /**
     * No arguments are set, so getArguments() returns null in onViewCreated and the catch branch
     * supplies every default.
     */
    public static ErrorActionPopupFragment getFragment() {
        return new ErrorActionPopupFragment();
    }

    /**
     * Pushes the resolved strings into the views and picks the click handler from action; it
     * dereferences the fields assigned in setupViews.
     */
    private void inflateLayout() {
        text.setText(errorMessage);
        title.setText(errorTitle);
        backToMovements.setText(errorButton);
        if (action == MOVE_TRANSACTION) {
            backToMovements.setOnClickListener($ -> {
                requireActivity().setResult(Activity.RESULT_CANCELED);
                requireActivity().getSupportFragmentManager().popBackStack();
            });
        } else {
            backToMovements.setOnClickListener($ -> requireActivity().getSupportFragmentManager().popBackStack());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_generic_result;
    }

    @Override
    protected void setupViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Styles the shared result layout's icon as an error: a white cancel glyph on an error
        // background.
        ImageView view = this.findViewById(R.id.image_confirm);


        view.setImageDrawable(IconUtilKt.getHypeDrawable(R.drawable.icon_cancel, R.color.white));
        view.setBackground(IconUtilKt.getHypeDrawable(R.drawable.background_error_icon));

        // Converts 35dp to whole pixels by truncating the float, e.g. a density of 2.0 gives 70px
        // of padding on each side.
        int sizeInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                35,
                getResources().getDisplayMetrics());

        view.setPadding(sizeInPixel,sizeInPixel,sizeInPixel,sizeInPixel);

        // Kept in fields because inflateLayout fills them later, from onViewCreated.
        text = this.findViewById(R.id.body);
        title = this.findViewById(R.id.title_text);
        backToMovements = this.findViewById(R.id.button);
    }

    @Override
    public String getBaseTAG() {
        return TAG;
    }


    /**
     * Saves the values already resolved so recreation restores exactly what was shown instead of
     * resolving the arguments again.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ERROR_MESSAGE, errorMessage);
        outState.putString(ERROR_BUTTON, errorButton);
        outState.putString(ERROR_TITLE, errorTitle);
        outState.putInt(ACTION_KEY, action);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // On recreation the saved values win over the arguments.
        if (savedInstanceState != null) {
            errorMessage = savedInstanceState.getString(ERROR_MESSAGE);
            errorTitle = savedInstanceState.getString(ERROR_TITLE);
            errorButton = savedInstanceState.getString(ERROR_BUTTON);
            action = savedInstanceState.getInt(ACTION_KEY);

        } else {
            // Each key is checked on its own: getFragment(message) supplies only the message, so
            // title and button come from resources and action is STANDARD_ACTION. A key present
            // with a null value, as from the four-argument factory given a null, stays null.
            try {
                errorMessage = getArguments().containsKey(ERROR_MESSAGE) ? getArguments().getString(ERROR_MESSAGE) : getString(R.string.si_e_verificato_un_errore);
                errorTitle = getArguments().containsKey(ERROR_TITLE) ? getArguments().getString(ERROR_TITLE) : getString(R.string.azione_non_eseguita);
                errorButton = getArguments().containsKey(ERROR_BUTTON) ? getArguments().getString(ERROR_BUTTON) : getString(R.string.back_to_home);
                action = getArguments().containsKey(ACTION_KEY) ? getArguments().getInt(ACTION_KEY) : STANDARD_ACTION;


            } catch (Exception e) {
                errorMessage = getString(R.string.azione_non_compiuta);
                errorTitle = getString(R.string.azione_non_eseguita);
                errorButton = getString(R.string.back_to_home);
                action = STANDARD_ACTION;
            }
        }
        inflateLayout();

    }

    /**
     * Only the message is passed; title, button text and action take their defaults in
     * onViewCreated.
     */
    public static ErrorActionPopupFragment getFragment(String message) {
        ErrorActionPopupFragment fragment = new ErrorActionPopupFragment();
        Bundle args = new Bundle();
        args.putString(ERROR_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets every argument key, so none of the per-key fallbacks apply.
     */
    public static ErrorActionPopupFragment getFragment(String message, String title, String button, int action) {
        ErrorActionPopupFragment fragment = new ErrorActionPopupFragment();
        Bundle args = new Bundle();
        args.putString(ERROR_MESSAGE, message);
        args.putString(ERROR_TITLE, title);
        args.putString(ERROR_BUTTON, button);
        args.putInt(ACTION_KEY, action);
        fragment.setArguments(args);
        return fragment;
    }
}
