/*
 * Keeps one arrow drawable for the whole process, so views share it rather than reloading the
 * resource.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import it.hype.app.R

@StabilityInferred(parameters = 0)
object ArrowGenerator {

    private var arrow: Drawable? = null

    /**
     * The first successful load is cached, and later calls return it whatever context they pass.
     */
    fun getArrow(context: Context): Drawable? =
        arrow ?: ContextCompat.getDrawable(context, R.drawable.icon_right_angle).also { arrow = it }
}
