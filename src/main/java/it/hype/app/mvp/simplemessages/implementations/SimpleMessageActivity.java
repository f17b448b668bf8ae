/*
 * Shows a screen with a title, a message, a checkbox and a confirm button, and hands all decisions
 * to a SimpleMessagePresenter. setupContent first restores the presenter's message from saved
 * state or the launching Intent and binds the views. onStart then attaches this activity to the
 * presenter and fills in the texts, and onStop detaches it. Both the toolbar close icon and the
 * presenter's executeAction end the screen through onBackPressed.
 */
package it.hype.app.mvp.simplemessages.implementations;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import it.hype.app.HypeActivity;
import it.hype.app.R;
import it.hype.app.mvp.simplemessages.interfaces.SimpleMessagesContract;
import it.hype.app.util.IconUtilKt;

public class SimpleMessageActivity extends HypeActivity implements SimpleMessagesContract.ISimpleMessageView {

    /**
     * The activity is passed as the Context, which SimpleMessageLogic keeps and uses to reach
     * preferences only when a save runs.
     */
    private final SimpleMessagesContract.ISimpleMessagePresenter smPreseter = new SimpleMessagePresenter(this);

    private CheckBox checkBox;
    private TextView message;
    private TextView title;

    @Override
    public void executeAction() {
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_message;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

        // This must run before onStart, because populateLayout reads the message restored here.
        smPreseter.setInstanceState(getIntent(), savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationOnClickListener(v -> SimpleMessageActivity.this.executeAction());
        toolbar.setNavigationIcon(IconUtilKt.getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue));

        ImageView check = findViewById(R.id.image_confirm);
        check.setImageDrawable(IconUtilKt.getHypeDrawable(R.drawable.icon_check, R.color.white));
        // Converts 35dp to pixels by multiplying by the display density and truncating: at density
        // 1.5 this gives 52.5, cast to 52.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, SimpleMessageActivity.this.getResources().getDisplayMetrics());
        check.setPadding(padding, padding, padding, padding);

        title = findViewById(R.id.title);
        message = findViewById(R.id.puoi_spendere);

        Button confirm = findViewById(R.id.button);
        checkBox = findViewById(R.id.check);

        // The checkbox is read at click time: when checked, the presenter saves the choice before
        // closing; when unchecked, it only closes.
        confirm.setOnClickListener(v -> smPreseter.onClick(checkBox.isChecked()));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        smPreseter.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        smPreseter.subscribe(this);
        smPreseter.populateLayout();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this, the presenter talks to a no-op view, so a save that completes while stopped
        // does not close the screen.
        smPreseter.unsubscribe();
    }

    @Override
    public void setMessages(String title, String message) {
        this.title.setText(title);
        this.message.setText(message);
    }
}
