/*
 * Robolectric tests of the activity, text view and toast extensions, each run on a fresh
 * HostActivity. They check the toolbar setup done by setActionBar and that setBarsBackground skips
 * a zero id. They also check the view sizes and window flags from configCoordinatorStatusBar, text
 * appearance through setTextAppearanceSafe, and the text and duration of toasts from showToast.
 */
package com.ellebex.ui.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.ellebex.tools.android.AndroidUtils
import com.ellebex.ui.R
import com.ellebex.ui.base.EllebexFragmentTest.HostActivity
import com.ellebex.ui.views.BaseActionBarView
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun setActionBarSetsTheToolbarZeroesItsInsetsAndHandsOnTheListener() {
        val toolbar = Toolbar(activity)
        val bar = BaseActionBarView(activity)
        // setActionBar casts the bar's parent to Toolbar, so the bar must sit directly inside it.
        toolbar.addView(bar)
        activity.setContentView(toolbar)
        var clicks = 0

        activity.setActionBar(toolbar, bar, object : BaseActionBarView.OnActionImageClickListener {
            override fun onClickActionImage() {
                clicks++
            }
        })
        // A click on the bar's action image must reach the listener passed to setActionBar.
        bar.findViewById<ImageView>(R.id.actionImage).performClick()

        assertNotNull(activity.supportActionBar)
        assertEquals(listOf(0, 0), listOf(toolbar.contentInsetStart, toolbar.contentInsetEnd))
        assertEquals(1, clicks)
    }

    @Test
    fun setBarsBackgroundColoursBothBarsAndZeroLeavesThem() {
        val appBar = AppBarLayout(activity)
        val statusBar = View(activity)
        appBar.setBackgroundColor(Color.BLUE)
        statusBar.setBackgroundColor(Color.BLUE)

        // An id of 0 leaves both blue backgrounds in place.
        activity.setBarsBackground(0, appBar, statusBar)
        assertEquals(Color.BLUE, (appBar.background as ColorDrawable).color)
        assertEquals(Color.BLUE, (statusBar.background as ColorDrawable).color)

        activity.setBarsBackground(R.color.black_transparent_19, appBar, statusBar)
        // The colour resource resolves to 0x30000000, and both views end up with a ColorDrawable
        // of that colour.
        assertEquals(0x30000000, (appBar.background as ColorDrawable).color)
        assertEquals(0x30000000, (statusBar.background as ColorDrawable).color)
    }

    @Test
    fun configCoordinatorStatusBarPlacesRootBelowACustomStatusBar() {
        val root = CoordinatorLayout(activity)
        val statusBar = View(activity)
        // Both views get FrameLayout parents, since configCoordinatorStatusBar gives them
        // FrameLayout.LayoutParams.
        activity.setContentView(FrameLayout(activity).apply { addView(statusBar); addView(root) })
        val height = AndroidUtils.getStatusBarHeight(activity)

        activity.configCoordinatorStatusBar(root, statusBar)

        // This is asserted so that the margin and height checks compare a real, nonzero size.
        assertTrue(height > 0)
        assertEquals(height, (root.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(height, statusBar.layoutParams.height)
        assertFalse(root.fitsSystemWindows)
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The value is masked because the decor view may carry other flags, and only the two
        // layout flags are checked.
        assertEquals(flags, activity.window.decorView.systemUiVisibility and flags)
        // The window's status bar colour comes from the same colour resource.
        assertEquals(0x30000000, activity.window.statusBarColor)

        // A second call with a drawer turns fitsSystemWindows back on after the first call turned
        // it off.
        activity.configCoordinatorStatusBar(root, statusBar, hasNavigationDrawer = true)
        assertTrue(root.fitsSystemWindows)
    }

    @Test
    fun setTextAppearanceSafeAppliesAStyleAndNullChangesNothing() {
        val text = TextView(activity)
        text.setTextAppearanceSafe(R.style.TextAppearance_AppCompat_Large)
        val large = text.textSize
        // The Large appearance is 22sp, so the expected size in px is 22 times scaledDensity.
        assertEquals(22 * activity.resources.displayMetrics.scaledDensity, large)

        text.setTextAppearanceSafe(null)
        // Null must leave the earlier appearance in place rather than reset it.
        assertEquals(large, text.textSize)
    }

    @Test
    fun showToastFromActivityAndFragment() {
        activity.showToast(message = "text")
        assertEquals("text", ShadowToast.getTextOfLatestToast())
        // showToast without a duration uses LENGTH_LONG.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        // The lambda form takes its message from the block.
        activity.showToast { "lambda" }
        assertEquals("lambda", ShadowToast.getTextOfLatestToast())

        val fragment = Fragment()
        // The fragment is added with no view, so it is attached to the activity before showToast
        // is called on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "toast").commitNow()
        fragment.showToast(Toast.LENGTH_SHORT, "fragment text")
        assertEquals("fragment text", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        fragment.showToast { "fragment lambda" }
        assertEquals("fragment lambda", ShadowToast.getTextOfLatestToast())
    }
}
