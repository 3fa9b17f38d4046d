/*
 * Adds helpers to the state-holding view model for creating empty LiveData holders, switching to
 * loading before running work, and reporting errors.
 */
package com.ellebex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ellebex.tools.error.NestError
import com.ellebex.ui.model.State

abstract class DynamicViewModel : StateViewModel() {
    protected fun <T> newData(): MutableLiveData<T> = MutableLiveData()

    protected fun <T> newListData(): MutableLiveData<List<T>> = MutableLiveData()

    /**
     * Sets Loading first, then runs the work synchronously on the calling thread.
     */
    protected fun requestLoading(executable: () -> Unit) {
        loading()
        executable()
    }

    protected fun defaultError(error: NestError) {
        state.setValue(State.Error(error))
    }
}
