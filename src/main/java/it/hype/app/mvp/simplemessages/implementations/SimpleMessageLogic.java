/*
 * Saves the checkbox choice for a message type through the SimpleMessagesStorage singleton, off
 * the main thread. The result is delivered back on the Android main thread.
 */
package it.hype.app.mvp.simplemessages.implementations;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.hype.app.mvp.simplemessages.interfaces.SimpleMessagesContract;

class SimpleMessageLogic implements SimpleMessagesContract.ISimpleMessageLogic {

    private final Context context;

    public SimpleMessageLogic(Context context) {
        this.context = context;
    }

    private void saveCheck(boolean check, String who){
        SimpleMessagesStorage.getInstance(context).store(check, who);
    }

    @Override
    public Observable<Boolean> saveChecking(boolean check, String who) {
        // defer runs the save only on subscription, on an io thread. A thrown exception becomes
        // onError instead of escaping, and success emits a single true.
        return Observable
                .defer(() -> {
                    try {
                        saveCheck(check, who);
                        return Observable.just(true);
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
