/*
 * Relays amount strings from one shared instance to any subscribers. pushAmount emits each string
 * through a PublishSubject, and getObservable returns that same subject. A subscriber only
 * receives strings pushed after it subscribes, because earlier values are not replayed.
 */
package it.hype.app.mvp.goal.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@Deprecated
public class InfoGoalBuffer {

    private static InfoGoalBuffer INSTANCE;
    private final PublishSubject<String> subject = PublishSubject.create();


    private InfoGoalBuffer(){}

    /**
     * The instance is created on the first call and reused after that. The null check and
     * assignment are not synchronized.
     */
    public static InfoGoalBuffer getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new InfoGoalBuffer();
        }

        return INSTANCE;
    }

    public Observable<String> getObservable() {
        return subject;
    }

    public void pushAmount(String str) {
        subject.onNext(str);
    }
}
