/*
 * Stand-in for SlimAdapter (net.idik:slimadapter), which no registry here serves. Written from
 * the app's calls; only the members the app uses.
 */
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/** Binds one item of type T to the row views reached through the injector. */
public interface SlimInjector<T> {
    void onInject(T data, IViewInjector<? extends IViewInjector> injector);
}
