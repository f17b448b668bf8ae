/*
 * Holds the message the screen shows and keeps it across recreation through Bridge. It lends the
 * message to whichever view is attached and saves the checkbox choice on confirm. Between
 * unsubscribe and subscribe, the view is a no-op object, so calls made then do nothing.
 */
package it.hype.app.mvp.simplemessages.implementations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;
import com.livefront.bridge.Bridge;

import it.hype.app.mvp.model.simplemessages.SimpleMessages;
import it.hype.app.mvp.simplemessages.interfaces.SimpleMessagesContract;

@SuppressWarnings("WeakerAccess")
class SimpleMessagePresenter implements SimpleMessagesContract.ISimpleMessagePresenter {

    @State
    SimpleMessages simpleMessage;

    private final SimpleMessagesContract.ISimpleMessageLogic logic;
    /**
     * Starts as the no-op view, so calls made before subscribe are ignored safely.
     */
    private SimpleMessagesContract.ISimpleMessageView view = new NullSimpleMessageView();

    public SimpleMessagePresenter(Context c) {
        this.logic = new SimpleMessageLogic(c);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(boolean check) {
        // Only a checked box writes to storage. On success or error alike, the view still closes,
        // so a failed save never keeps the user on the screen.
        if (check) {
            logic
                .saveChecking(check, simpleMessage.getType())
                .subscribe(
                    savedResult -> view.executeAction(),
                    error -> {
                        error.printStackTrace();
                        view.executeAction();
                    });
        } else {
            view.executeAction();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void populateLayout() {
        view.setMessages(simpleMessage.getTitle(), simpleMessage.getMessage());
    }

    @Override
    public void setInstanceState(Intent intent, Bundle savedInstanceState) {
        // Saved state wins. The Intent is read only when nothing was restored, as on first launch.
        Bridge.restoreInstanceState(this, savedInstanceState);
        if (simpleMessage == null) {
            simpleMessage = intent.getParcelableExtra("s_m_k");
        }
    }

    @Override
    public void subscribe(SimpleMessagesContract.ISimpleMessageView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        // Drops the state Bridge holds for this presenter, then detaches the view.
        Bridge.clear(this);
        view = new NullSimpleMessageView();
    }
}
