/*
 * Holds one LiveData result; requestData marks the state Loading, then hands its arguments to the
 * subclass fetch.
 */
package com.ellebex.ui.viewmodel

import androidx.lifecycle.MutableLiveData

abstract class EllebexViewModel<T> : StateViewModel() {

    var data = MutableLiveData<T>()

    protected abstract fun requestBaseData(vararg params: Any)

    fun requestData(vararg params: Any) {
        loading()
        requestBaseData(*params)
    }
}
