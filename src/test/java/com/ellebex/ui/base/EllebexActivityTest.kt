/*
 * Checks that an EllebexActivity forwards each state of its StateViewModel to its onLoading,
 * onSuccess and onError callbacks. RecordingActivity logs each callback as a string so the order
 * of calls can be compared.
 */
package com.ellebex.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.ellebex.tools.error.NestError
import com.ellebex.tools.error.NestErrorType
import com.ellebex.ui.R
import com.ellebex.ui.viewmodel.StateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EllebexActivityTest {

    class RecordingActivity : EllebexActivity() {
        val calls = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate, which AppCompatActivity requires.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun onLoading() {
            calls += "loading"
        }

        override fun onSuccess() {
            calls += "success"
        }

        override fun onError(error: NestError) {
            calls += "error ${error.type}"
        }
    }

    @Test
    fun stateChangesOfTheActivityViewModelReachTheCallbacks() {
        val activity = Robolectric.buildActivity(RecordingActivity::class.java).setup().get()
        // The activity's view model is the one the activity-scoped provider returns, so any code
        // that asks that provider shares its state.
        assertSame(activity.uiStateViewModel, ViewModelProviders.of(activity).get(StateViewModel::class.java))
        // The starting state triggers none of the callbacks.
        assertEquals(emptyList<String>(), activity.calls)

        activity.uiStateViewModel.loading()
        activity.uiStateViewModel.success()
        activity.uiStateViewModel.error(NestError(NestErrorType.NETWORK))

        assertEquals(listOf("loading", "success", "error NETWORK"), activity.calls)
    }
}
