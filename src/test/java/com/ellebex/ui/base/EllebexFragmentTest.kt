/*
 * Checks that an EllebexFragment takes its id and title from its arguments and keeps a changed id
 * across activity recreation. It also checks that the fragment passes its view model's loading
 * state to onLoading. addFragment puts the fragment into the activity's content view under a tag.
 * current looks the fragment up again each time, since recreation replaces the fragment instance.
 */
package com.ellebex.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ellebex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EllebexFragmentTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    class RecordingFragment : EllebexFragment() {
        var loadings = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onLoading() {
            loadings++
        }
    }

    /**
     * One activity controller exists per test instance, and JUnit builds a fresh instance for each
     * test.
     */
    private val controller = Robolectric.buildActivity(HostActivity::class.java).setup()

    private fun addFragment() {
        val fragment = RecordingFragment()
        fragment.arguments = Bundle().apply {
            putString(EllebexFragment.FRAGMENT_ID, "home")
            putInt(EllebexFragment.FRAGMENT_TITLE_RES, R.string.abc_action_mode_done)
        }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "tag").commitNow()
    }

    private fun current() = controller.get().supportFragmentManager.findFragmentByTag("tag") as RecordingFragment

    @Test
    fun argumentsGiveIdAndTitleThatSurviveRecreationAndStateReachesTheFragment() {
        addFragment()
        val title = controller.get().getString(R.string.abc_action_mode_done)
        assertEquals("home", current().id)
        assertEquals(title, current().title)
        // The id is changed after creation to show that the current id survives recreation, not
        // only the argument.
        current().id = "profile"

        controller.recreate()

        assertEquals("profile", current().id)
        assertEquals(title, current().title)
        // The resource id is kept as well, not just the resolved string.
        assertEquals(R.string.abc_action_mode_done, current().titleResourceId)
        // This goes through the view model of the recreated fragment.
        current().uiStateViewModel.loading()
        assertEquals(1, current().loadings)
    }
}
