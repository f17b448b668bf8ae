/*
 * Confirmation popup showing an amount, a "sent" label and a button that finishes the host
 * activity. getInstance stores the amount both in a field and in the arguments. onCreate reads it
 * back from the arguments, falling back to the field, so setupViews still has it after the
 * fragment is re-created.
 */
package it.hype.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.hype.app.R;
import it.hype.app.util.IconUtilKt;

public class BuyonConfirmFragment extends BasePopupFragment {

    private static final String TAG = BuyonConfirmFragment.class.getName();

    @Override
    protected void setupViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView txtAmount = findViewById(R.id.txt_cashback_amount);
        Button btnBack = findViewById(R.id.back_to_buyon);
        ImageView confirm = findViewById(R.id.image_confirm);
        confirm.setImageDrawable(IconUtilKt.getHypeDrawable(R.drawable.icon_check, R.color.white));

        // For example, amount "10" shows "10" plus a space and the localized label; a null amount
        // prints as "null".
        txtAmount.setText(this.amount + " " + getString(R.string.inviati));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This finishes the whole host activity, not only this popup.
                getActivity().finish();
            }
        });
    }

    @Override
    public String getBaseTAG() {
        return TAG;
    }

    String amount;

    /**
     * Unlike getInstance, this creates a fragment with no amount and no arguments.
     */
    public BuyonConfirmFragment newInstance() {
        return new BuyonConfirmFragment();
    }

    public static BuyonConfirmFragment getInstance(String amount) {
        BuyonConfirmFragment bc = new BuyonConfirmFragment();
        // Stored in a field and in the fragment arguments, so it survives recreation.
        bc.amount = amount;
        Bundle args = new Bundle();
        args.putString("amount", amount);
        bc.setArguments(args);
        return bc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The two-argument getString returns the current field value when the key is absent.
            amount = getArguments().getString("amount", amount);
        }
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.buyon_confirm_request_layout;
    }
}
