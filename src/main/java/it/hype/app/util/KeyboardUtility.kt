/*
 * Detects the soft keyboard by comparing the window's visible frame with the root view height, and
 * reshapes buttons while it is open. keyboardVisibilityListener attaches a global-layout listener
 * that reports only state changes, and removes it on ON_DESTROY. keyboardChangeButtonStyle routes
 * those changes to buttonExpansion, which saves a button's margins once and restores them on
 * close.
 */
package it.hype.app.util

import android.app.Activity
import android.view.ViewGroup.MarginLayoutParams
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import it.hype.app.components.dls.HypeBottomButton
import it.hype.components.views.HypeButton

/**
 * A gap over 15% of the root height counts as a keyboard, so smaller gaps such as system bars
 * don't.
 */
private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

private fun Activity.getActivityRoot(): View? = getContentRoot()?.getChildAt(0)

private fun Activity.getContentRoot(): ViewGroup? = findViewById(android.R.id.content)

private fun Activity.isKeyboardVisible(): Boolean {
    val r = Rect()

    val activityRoot = getActivityRoot()
    activityRoot?.getWindowVisibleDisplayFrame(r)

    val location = IntArray(2)

    val contentRoot = getContentRoot()
    contentRoot?.getLocationOnScreen(location)

    val screenHeight = activityRoot?.rootView?.height ?: 0
    // The gap is the screen height minus the visible height minus the content's top. Screen 2000,
    // visible 1100 and top 80 give 820 > 300, so the keyboard is open; visible 1840 gives 80, so
    // it is closed. With no root views every term is 0 and the result is false.
    val heightDiff = screenHeight - r.height() - location[1]

    return heightDiff > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
}

fun AppCompatActivity.keyboardVisibilityListener(callback: (Boolean) -> Unit) {
    // No listener is added when the soft-input adjust bits are ADJUST_NOTHING, so the callback
    // then never fires.
    if (window.attributes.softInputMode and SOFT_INPUT_MASK_ADJUST and SOFT_INPUT_ADJUST_NOTHING != SOFT_INPUT_ADJUST_NOTHING) {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts false, so a keyboard that is closed at first is never reported; only the
            // first open and later changes are.
            private var wasOpened = false

            override fun onGlobalLayout() {
                val isOpen = isKeyboardVisible()

                if (isOpen == wasOpened) return

                wasOpened = isOpen
                callback(isOpen)
            }
        }

        getActivityRoot()?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    getActivityRoot()?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                }
            }
        })
    }
}

/**
 * While the soft keyboard is open the button spreads over the full width, without margins, right
 * above the keyboard; [onKeyboardChange] gets true when the keyboard opens, false when it closes.
 * Needs an AppCompatActivity; with any other activity nothing changes.
 */
fun View.keyboardChangeButtonStyle(activity: Activity?, onKeyboardChange: (Boolean) -> Unit = {}) {
    (activity as? AppCompatActivity)?.keyboardVisibilityListener { open ->
        when (this) {
            is HypeButton -> buttonExpansion(open)
            is HypeBottomButton -> buttonExpansion(open)
        }
        onKeyboardChange(open)
    }
}

/** Drops the button's margins while [expansion] is true, and gives the first ones back after. */
fun HypeButton.buttonExpansion(expansion: Boolean) {
    val params = layoutParams as? MarginLayoutParams ?: return
    if (expansion) {
        // The copy is taken only once, so later opens don't overwrite the saved margins with
        // zeros.
        if (originLayoutParams == null) originLayoutParams = MarginLayoutParams(params)
        params.setMargins(0, 0, 0, 0)
    } else {
        // A close with nothing saved leaves the margins as they are.
        val origin = originLayoutParams as? MarginLayoutParams ?: return
        params.setMargins(origin.leftMargin, origin.topMargin, origin.rightMargin, origin.bottomMargin)
    }
    layoutParams = params
}
