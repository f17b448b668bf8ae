/*
 * Shows an assistance text and a button. When pressed, the button fetches the user profile through
 * BuyOnCoroutineHelper and opens an email chooser with a mailto addressed to the email on that
 * profile, using a subject and body from string resources. setupViews wires the views.
 * onViewCreated caches the host activity, which the loading toast uses. onStart installs the
 * toolbar as the action bar with an up button, and onDestroy calls dispose on the helper.
 */
package it.hype.app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.BuyonAssistenceActivity;
import it.hype.app.HypeActivity;
import it.hype.app.R;
import it.hype.app.util.IconUtilKt;

import kotlin.Unit;

public class BuyonAssistenceFragment extends BaseFragment {

    private static final String TAG = BuyonAssistenceFragment.class.getName();

    @Override
    protected void setupViews(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The toolbar is kept in a field because onStart, which runs after the view exists,
        // installs it as the action bar.
        mToolbar = findViewById(R.id.toolbar_actionbar);

        mToolbar.setNavigationIcon(IconUtilKt.getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue));

        final TextView agreementText = findViewById(R.id.txt_agreement);
        final TextView agreementTwoText = findViewById(R.id.txt_agreement_two);
        final TextView titleTwo = findViewById(R.id.title_page);
        final Button agree = findViewById(R.id.btn_agree);
        progressView = findViewById(R.id.progress_view);



        agreementTwoText.setVisibility(View.GONE);
        // The resource text is parsed as HTML markup, so tags in the string render as formatting.
        agreementText.setText(Html.fromHtml(getResources().getString(R.string.buyon_assistence)));

        agree.setText(R.string.inviami_le_instruzioni);
        titleTwo.setText(R.string.buyon_assistenza);

        agree.setOnClickListener((clickedView)->{
            // activity is assigned in onViewCreated, which runs after setupViews, so it is set by
            // the time any click happens.
            Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
            // The callback returns Unit.INSTANCE because it implements a Kotlin function type
            // returning Unit. A null profile opens nothing beyond the toast.
            coroutineHelper.collectUserProfile((data) -> {
                if (data != null) {
                    // Uri.encode percent-encodes spaces, '&' and '?' so the subject and body
                    // cannot break the mailto query string.
                    final String doneIntentEncodedSubject = Uri.encode(getString(R.string.email_cachbak_assistance_subject));
                    final String doneIntentEncodedText = Uri.encode(getString(R.string.email_chacback_assistance_text));
                    final String mailto = "mailto:" + data.getEmail() + "?subject=" + doneIntentEncodedSubject + "&body=" + doneIntentEncodedText;
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse(mailto));
                    try {
                        // If no app can handle the chooser intent, the catch below shows a toast
                        // instead of crashing.
                        startActivity(Intent.createChooser(emailIntent, "Invia A"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), "Non c'\u00e8 nessun client email installato", Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
            });
        });
    }

    @Override
    public String getBaseTAG() {
        return TAG;
    }

    CircularProgressView progressView;
    BuyonAssistenceFragment child;
    String argument;
    BuyonAssistenceActivity activity;

    /**
     * Despite its name, this is an instance method: it creates a new fragment, records it in this
     * fragment's child field, and stores the argument only in a field, not in a Bundle.
     */
    public BuyonAssistenceFragment newInstance(String argument) {
        BuyonAssistenceFragment f = new BuyonAssistenceFragment();
        this.child = f;
        f.argument = argument;
        return f;
    }

    private Toolbar mToolbar;
    private final BuyOnCoroutineHelper coroutineHelper = new BuyOnCoroutineHelper();

    public static BuyonAssistenceFragment getInstance() {
        return new BuyonAssistenceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose is called from onDestroy, so the helper created with the field is closed when
        // the fragment is destroyed.
        coroutineHelper.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The host must be a HypeActivity. getSupportActionBar returns the toolbar just installed, so
     * the later calls act on it.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((HypeActivity) getActivity()).setSupportActionBar(mToolbar);
        ((HypeActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((HypeActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((HypeActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (BuyonAssistenceActivity) getActivity();
    }

    @Override
    protected int getLayoutResId() {
        // The layout is the agreement screen; setupViews hides the second text and replaces the
        // title and button labels.
        return R.layout.activity_buyon_agreement;
    }


}
