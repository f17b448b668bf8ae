/*
 * Holds a section header row's title view, found once when the holder is created.
 */
package it.hype.app.ui.p2p

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.hype.app.R

class SectionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var title : TextView = itemView.findViewById(R.id.title_section)
}
