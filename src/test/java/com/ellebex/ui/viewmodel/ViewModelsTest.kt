/*
 * Tests of the view model base classes, using a bare ViewModelProvider over a new store.
 * StateViewModel is checked for the order of its states. EllebexViewModel is checked for what
 * requestData does before and after calling requestBaseData. DynamicViewModel is checked for
 * requestLoading and defaultError. The test subclasses record the state they saw while their own
 * code ran.
 */
package com.ellebex.ui.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ellebex.tools.error.NestError
import com.ellebex.tools.error.NestErrorType
import com.ellebex.ui.model.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    class NameViewModel : EllebexViewModel<String>() {
        var stateAtRequest: State? = null
        var received: List<Any> = emptyList()

        override fun requestBaseData(vararg params: Any) {
            stateAtRequest = state.value
            received = params.toList()
            data.value = params.joinToString("-")
            success()
        }
    }

    class ListViewModel : DynamicViewModel() {
        val items = newListData<String>()
        val name = newData<String>()
        var stateInBlock: State? = null

        fun load() = requestLoading {
            stateInBlock = state.value
            items.value = listOf("a", "b")
            name.value = "ab"
        }

        fun fail(error: NestError) = defaultError(error)
    }

    /**
     * NewInstanceFactory builds each view model with its no-argument constructor.
     */
    private val provider = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())

    @Test
    fun stateViewModelMovesFromStartThroughEachState() {
        val viewModel = provider.get(StateViewModel::class.java)
        val seen = mutableListOf<State>()
        // observeForever needs no lifecycle owner, and the observer first receives the current
        // value, so Start is recorded before any call.
        viewModel.state.observeForever { seen += it }
        val error = NestError(NestErrorType.SERVER)

        viewModel.loading()
        viewModel.success()
        viewModel.error(error)

        assertEquals(listOf(State.Start, State.Loading, State.Success, State.Error(error)), seen)
    }

    @Test
    fun requestDataSetsLoadingThenHandsTheSameParamsToTheSubclass() {
        val viewModel = provider.get(NameViewModel::class.java)

        viewModel.requestData("user", 7)

        // requestData had already set Loading by the time requestBaseData ran.
        assertEquals(State.Loading, viewModel.stateAtRequest)
        assertEquals(listOf<Any>("user", 7), viewModel.received)
        // The params are joined in order, so "user" and 7 give "user-7".
        assertEquals("user-7", viewModel.data.value)
        assertEquals(State.Success, viewModel.state.value)
    }

    @Test
    fun requestLoadingRunsTheBlockUnderLoadingAndDefaultErrorSetsError() {
        val viewModel = provider.get(ListViewModel::class.java)

        viewModel.load()
        // requestLoading set Loading before running the block.
        assertEquals(State.Loading, viewModel.stateInBlock)
        assertEquals(listOf("a", "b"), viewModel.items.value)
        assertEquals("ab", viewModel.name.value)

        val error = NestError(NestErrorType.NETWORK)
        viewModel.fail(error)
        assertEquals(State.Error(error), viewModel.state.value)
    }
}
