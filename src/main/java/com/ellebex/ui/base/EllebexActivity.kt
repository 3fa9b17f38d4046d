package com.ellebex.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ellebex.tools.error.NestError
import com.ellebex.ui.interfaces.UIStateFlow
import com.ellebex.ui.model.State
import com.ellebex.ui.viewmodel.StateViewModel

/**
 * Abstract Class EllebexActivity
 *
 * EllebexActivity is an abstract class that implements [UIStateFlow] , allowing to handle different states.
 * To use it, create an subclass activity inheriting from EllebexActivity and override
 * opcional methods.
 */

abstract class EllebexActivity : AppCompatActivity(),
    UIStateFlow {

    lateinit var uiStateViewModel: StateViewModel

    /**
     * OnCreate -> Do in childs of this class calling super.OnCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider scopes the ViewModel to this activity, so the same instance and its state
        // outlive configuration changes.
        uiStateViewModel = ViewModelProviders.of(this).get(StateViewModel::class.java)
        // Passing this activity as the owner ties delivery of state changes to its lifecycle.
        uiStateViewModel.state.observe(this, Observer { onStateChange(it) })
    }

    /**
     * onStateChange
     * Listens for state chages and handle them.
     *
     * @param state
     */
    protected fun onStateChange(state: State?) {
        // A null state is ignored and no callback runs.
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

    /**
     * Defaults are empty so subclasses override only the states they care about.
     */
    override fun onLoading() {
        //Default implementation
    }

    override fun onSuccess() {
        //Default implementation
    }

    override fun onError(error: NestError) {
        //Default implementation
    }
}
