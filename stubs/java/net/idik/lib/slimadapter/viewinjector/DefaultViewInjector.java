/*
 * Stand-in for SlimAdapter (net.idik:slimadapter), which no registry here serves. Written from
 * the app's calls; only the members the app uses.
 */
package net.idik.lib.slimadapter.viewinjector;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The injector of one row: finds each view once and keeps it. */
public class DefaultViewInjector implements IViewInjector<DefaultViewInjector> {
    private final View root;
    private final SparseArray<View> views = new SparseArray<>();

    public DefaultViewInjector(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    @Override
    public DefaultViewInjector text(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    @Override
    public DefaultViewInjector text(int id, int stringRes) {
        ((TextView) findViewById(id)).setText(stringRes);
        return this;
    }

    @Override
    public DefaultViewInjector image(int id, Drawable drawable) {
        ((ImageView) findViewById(id)).setImageDrawable(drawable);
        return this;
    }

    @Override
    public DefaultViewInjector image(int id, int drawableRes) {
        ((ImageView) findViewById(id)).setImageResource(drawableRes);
        return this;
    }

    @Override
    public DefaultViewInjector visibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    @Override
    public DefaultViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }

    @Override
    public <T extends View> DefaultViewInjector with(int id, Action<T> action) {
        action.action(this.<T>findViewById(id));
        return this;
    }
}
