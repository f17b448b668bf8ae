/*
 * Replaces every child of a ViewGroup with a splash loader showing the given drawable, by default
 * a grey switcho icon.
 */
package it.hype.app.ui.utilityBills

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import it.hype.app.R
import it.hype.app.databinding.SplashLoaderBinding
import it.hype.app.util.getHypeDrawable

fun ViewGroup.inflateLoader(drawable: Drawable? = getHypeDrawable(R.drawable.ic_switcho_grey)){
    SplashLoaderBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // This also drops the loader that inflate just attached; addView below restores it as the
        // sole child.
        this@inflateLoader.removeAllViews()
        logo.setImageDrawable(drawable)
        this@inflateLoader.addView(root)
    }

}
