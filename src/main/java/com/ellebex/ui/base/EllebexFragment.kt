package com.ellebex.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ellebex.tools.error.NestError
import com.ellebex.ui.interfaces.UIStateFlow
import com.ellebex.ui.model.State
import com.ellebex.ui.viewmodel.StateViewModel

/**
 * Abstract Class EllebexFragment
 *
 * EllebexFragment is an abstract class that implements [UIStateFlow] , allowing to handle different states.
 * To use it, create an subclass fragment inheriting from EllebexFragment and override
 * opcional methods.
 *
 * @property id Fragment id.
 * @property title Fragment title.
 * @property titleResourceId Fragment title id resource.
 */
abstract class EllebexFragment : Fragment(), UIStateFlow {

    lateinit var id: String
    var title: String? = null
    var titleResourceId: Int? = null
        set(value) {
            value?.let {
                title = getString(value)
                field = value
            }
        }

    lateinit var uiStateViewModel: StateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments. On first creation the arguments supply id and title.
        val bundle = savedInstanceState ?: arguments
        restoreProperties(bundle)

        uiStateViewModel = ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // id must be assigned before state is saved, since reading an unset lateinit throws.
        outState.putString(FRAGMENT_ID, id)
        outState.putString(FRAGMENT_TITLE, title)
        // This is written only when set. Restore then reads the default 0 and skips it.
        titleResourceId?.let { outState.putInt(FRAGMENT_TITLE_RES, it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The bundle is null on first creation, so this only reapplies saved values.
        savedInstanceState?.let { restoreProperties(it) }
    }

    private fun restoreProperties(bundle: Bundle?) {
        bundle?.let {
            it.getString(FRAGMENT_ID)?.let {
                id = it
            }
            it.getString(FRAGMENT_TITLE)?.let {
                title = it
            }
            // getInt returns 0 for a missing key and 0 is never a valid resource id, so 0 means
            // absent. Assigning through the setter also replaces title.
            if (it.getInt(FRAGMENT_TITLE_RES) != 0) titleResourceId =
                it.getInt(FRAGMENT_TITLE_RES)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This registration is paired with the removal in onDestroyView.
        uiStateViewModel.state.observe(this, observer)
    }

    /**
     * onStateChange
     * Listens for state changes and handle them.
     *
     * @param state the current state.
     */
    protected fun onStateChange(state: State?) {
        if (state != null) {
            when (state) {
                is State.Start -> {}
                is State.Loading -> {
                    onLoading()
                }
                is State.Success -> {
                    onSuccess()
                }
                is State.Error -> {
                    onError(state.error)
                }
            }
        }
    }

    override fun onLoading() {
        // Default implementation
    }

    override fun onSuccess() {
        // Default implementation
    }

    override fun onError(error: NestError) {
        // Default implementation
    }

    /**
     * Contains the fields used by the EllebexFragment.
     */
    companion object {
        const val FRAGMENT_TITLE = "ellebex_fragment_title"
        const val FRAGMENT_TITLE_RES = "ellebex_fragment_title_resource"
        const val FRAGMENT_ID = "fragment_id"
    }

    /**
     * A single stored instance lets removeObserver find the exact object that was registered.
     */
    private val observer: Observer<State> = object : Observer<State> {
        override fun onChanged(state: State?) {
            onStateChange(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uiStateViewModel.state.removeObserver(observer)
    }
}
