/*
 * Adds a listener to a TabLayout that forwards only tab selections to the callback as a position,
 * falling back to 1 for a null tab.
 */
package it.hype.app.components.extra

import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedCallback(block: (tabPosition: Int) -> Unit) {
    this.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                block(tab?.position ?: 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        },
    )
}
