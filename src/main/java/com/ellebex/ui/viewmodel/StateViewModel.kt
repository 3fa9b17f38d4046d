/*
 * Tracks a screen's progress as a LiveData State that starts at Start; the setters replace it
 * through setValue, so they must run on the main thread.
 */
package com.ellebex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellebex.tools.error.NestError
import com.ellebex.ui.model.State

open class StateViewModel : ViewModel() {

    var state: MutableLiveData<State> = MutableLiveData()

    init {
        state.value = State.Start
    }

    fun loading() {
        state.value = State.Loading
    }

    fun success() {
        state.value = State.Success
    }

    fun error(error: NestError) {
        state.value = State.Error(error)
    }
}
