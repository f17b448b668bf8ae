/*
 * Declares the three roles of a simple-message screen: a logic whose saveChecking(boolean, String)
 * returns an Observable of Boolean, a presenter attached through subscribe and detached through
 * unsubscribe, and a view that shows a title and message and runs an action.
 */
package it.hype.app.mvp.simplemessages.interfaces;

import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;

public interface SimpleMessagesContract {

    interface ISimpleMessageLogic {
        Observable<Boolean> saveChecking(boolean inizialValue, String promotion_id);
    }

    interface ISimpleMessagePresenter {
        void onSaveInstanceState(Bundle outState);

        void setInstanceState(Intent intent, Bundle savedInstanceState);

        void populateLayout();

        void onClick(boolean isDestination);

        void subscribe(ISimpleMessageView view);

        void unsubscribe();
    }

    interface ISimpleMessageView {
        void setMessages(String mTitle, String mMessage);

        void executeAction();
    }

}
