/*
 * Stand-in for SlimAdapter (net.idik:slimadapter), which no registry here serves. Written from
 * the app's calls; only the members the app uses.
 */
package net.idik.lib.slimadapter.viewinjector;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Chainable setters on the views of one row, looked up by id. */
public interface IViewInjector<V extends IViewInjector> {

    <T extends View> T findViewById(int id);

    V text(int id, CharSequence text);

    V text(int id, int stringRes);

    V image(int id, Drawable drawable);

    V image(int id, int drawableRes);

    V visibility(int id, int visibility);

    V clicked(int id, View.OnClickListener listener);

    <T extends View> V with(int id, Action<T> action);

    interface Action<T extends View> {
        void action(T view);
    }
}
