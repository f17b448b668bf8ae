/*
 * Stand-in for SlimAdapter (net.idik:slimadapter), which no registry here serves. Written from
 * the app's calls; only the members the app uses.
 */
package net.idik.lib.slimadapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The items of a SlimAdapter. Written in Java so that Kotlin callers may read data both as
 * nullable (it is null before the first updateData) and as not null, as the app does.
 */
public abstract class SlimAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<?> items;

    public List<?> getData() {
        return items;
    }
}
