/*
 * Holds a RecyclerView view holder that looks up and keeps each row's title TextView once, when
 * the holder is created.
 */
package it.hype.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FooAdapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the platform's text1 id, so the row layout needs a TextView with that id, or
            // the field stays null.
            txtViewTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
