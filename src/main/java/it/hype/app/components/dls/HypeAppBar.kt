/*
 * Builds an app bar from XML attributes in one of two forms: a plain toolbar with its own title
 * view, or a collapsing toolbar whose title uses a medium typeface. The init block reads the mode
 * first, inflates the matching layout, then finds the views and applies the title, navigation icon
 * and background. Afterwards the title property routes to whichever form is active. Without
 * attributes nothing is inflated, so the view references stay null and the setters and listeners
 * do nothing.
 */
package it.hype.app.components.dls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView
import it.hype.components.views.isDarkTheme

@SuppressLint("CutPasteId")
class HypeAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {
    /**
     * This is read from attributes before inflating, so it picks the layout; changing it later
     * does not re-inflate, but it still redirects the title setter.
     */
    var isOnlyToolbar = false
    var toolbarTitle: HypeTextView? = null
    var collapsingToolbarLayout: CollapsingToolbarLayout? = null
    var toolbarLayout: Toolbar? = null

    private val layout: Int
        get() = if (isOnlyToolbar) R.layout.dls_appbar_toolbar else R.layout.dls_appbar

    private fun setProperties(
        toolbar: Toolbar, title: String? = "", drawable: Drawable? = null
    ) = toolbar.apply {
        // In collapsing mode the title argument is ignored here, since that title belongs to the
        // collapsing layout.
        if (isOnlyToolbar) {
            toolbarTitle?.text = title
        }
        // A null drawable keeps whatever navigation icon the toolbar already has.
        if (drawable != null) setNavigationIcon(drawable)
    }

    private fun setProperties(toolbar: CollapsingToolbarLayout, title: String?) = toolbar.apply {
        setCollapsedTitleTypeface(FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM))
        setExpandedTitleTypeface(FontUtil.getTypeFace(context, FontUtil.FontType.MEDIUM))
        this.title = title
    }

    var title: String? = null
        set(value) {
            field = value
            if (isOnlyToolbar) {
                toolbarLayout?.apply {
                    setProperties(this, value)
                }
            } else {
                collapsingToolbarLayout?.apply {
                    setProperties(this, value)
                }
            }
        }

    var iconSx: Int? = null
        set(value) {
            // A null value removes the navigation icon.
            toolbarLayout?.setNavigationIcon(value?.let { getHypeDrawable(it) })
        }

    fun hideBackButton() {
        toolbarLayout?.navigationIcon = null
    }

    fun setNavigationOnClickListener(onClick: (View) -> Unit) {
        toolbarLayout?.setNavigationOnClickListener {
            onClick(it)
        }
    }

    fun setsupportActionBar(activity: AppCompatActivity) {
        activity.setSupportActionBar(toolbarLayout)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // The built-in title is hidden, leaving the text to this bar's own title views.
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setHomeButtonEnabled(true)
    }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.HypeAppBar)
            isOnlyToolbar = a.getBoolean(R.styleable.HypeAppBar_onlyToolbar, false)

            inflate(context, layout, this)

            if (isOnlyToolbar) {
                toolbarTitle = findViewById(R.id.title)
                // The toolbar reference is still null at this point, so this only stores the
                // field; the text is shown by the setProperties call further down.
                title = a.getText(R.styleable.HypeAppBar_title)?.toString() ?: ""
            } else {
                collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar)
                collapsingToolbarLayout?.apply {
                    setProperties(this, a.getText(R.styleable.HypeAppBar_title)?.toString() ?: "")
                }
            }
            toolbarLayout = findViewById(R.id.toolbar_actionbar)
            toolbarLayout?.apply {
                setProperties(this, a.getString(R.styleable.HypeAppBar_title),
                    try {
                        // The drawable attribute wins; otherwise the icon name is resolved, and if
                        // reading the drawable throws, the name is tried instead.
                        a.getDrawable(R.styleable.HypeAppBar_appBarIcon) ?: a.getString(R.styleable.HypeAppBar_appBarIconName)?.let { getHypeDrawable(it) }
                    } catch (e: Exception) {
                        getHypeDrawable(a.getString(R.styleable.HypeAppBar_appBarIconName))
                    }
                )
            }
            // appBarBackground overrides the background; otherwise the default colour follows the
            // current theme.
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    a.getResourceId(
                        R.styleable.HypeAppBar_appBarBackground,
                        if (context.isDarkTheme()) R.color.primary_dark
                        else R.color.grey_light
                    )
                )
            )
            // The TypedArray is recycled only after its last read.
            a.recycle()
        }
    }
}
