/*
 * Checks BaseActionBarView's setters against the views it inflates: the title text, the logo image
 * and the action image, each looked up once by id when the test instance is built. The title takes
 * a string or string resource, a colour resource and a text style. The logo and title visibility
 * toggle against each other, and the action image passes clicks to the listener.
 */
package com.ellebex.ui.views

import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import org.robolectric.RuntimeEnvironment
import com.ellebex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActionBarViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)
    private val view = BaseActionBarView(context)
    private val title = view.findViewById<AppCompatTextView>(R.id.actionBarTitle)
    private val logo = view.findViewById<ImageView>(R.id.logoImage)
    private val action = view.findViewById<ImageView>(R.id.actionImage)

    @Test
    fun titleTakesTextResourceColourAndStyle() {
        view.setTitleContent("Home")
        assertEquals("Home", title.text.toString())
        view.setTitleContent(R.string.abc_action_mode_done)
        assertEquals(context.getString(R.string.abc_action_mode_done), title.text.toString())
        view.setTitleColor(R.color.black_transparent_19)
        // The colour resource resolves to 0x30000000, read back as the title's text colour.
        assertEquals(0x30000000, title.currentTextColor)
        view.setTitleStyle(R.style.TextAppearance_AppCompat_Large)
        // The size is compared with the one the style itself declares, which textSizeOf reads.
        assertEquals(textSizeOf(R.style.TextAppearance_AppCompat_Large), title.textSize)
    }

    @Test
    fun visibilitySettersAndTheLogoTitleToggle() {
        view.toggleLogoTextVisibility(true)
        // Each call of the toggle leaves exactly one of logo and title visible.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(logo.visibility, title.visibility))
        view.toggleLogoTextVisibility(false)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(logo.visibility, title.visibility))

        view.setLogoVisiblility(true)
        view.setActionImageVisibility(false)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(logo.visibility, action.visibility))
        view.setLogoVisiblility(false)
        view.setActionImageVisibility(true)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(logo.visibility, action.visibility))
    }

    @Test
    fun actionImageClickReachesTheListener() {
        // A click before any listener is set must not throw, and it is not counted later.
        action.performClick()
        var clicks = 0
        view.setOnActionImageClickListener(object : BaseActionBarView.OnActionImageClickListener {
            override fun onClickActionImage() {
                clicks++
            }
        })

        action.performClick()

        assertEquals(1, clicks)
    }

    private fun textSizeOf(style: Int): Float {
        val attributes = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textSize))
        // The typed array is recycled after the size is read, and 0 is returned if the style has
        // no textSize.
        return attributes.getDimension(0, 0f).also { attributes.recycle() }
    }
}
