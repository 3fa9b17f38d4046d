/*
 * Checks ErrorCustomizer: items are built per error type, customizeError picks between a matching
 * item and the default one, and a customizer style fills styles the parts lack. shown calls
 * customizeError and returns what its callback received, as image, message and button.
 */
package com.ellebex.ui.views.error

import com.ellebex.tools.error.NestErrorType
import com.ellebex.ui.model.ErrorButton
import com.ellebex.ui.model.ErrorImage
import com.ellebex.ui.model.ErrorMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorCustomizerTest {

    private val customizer = ErrorCustomizer()

    private fun shown(type: NestErrorType): List<Any?> {
        var shown = emptyList<Any?>()
        // The callback runs before customizeError returns, so shown can read the result directly.
        customizer.customizeError(type) { image, message, button -> shown = listOf(image, message, button) }
        return shown
    }

    @Test
    fun theMatchingItemElseTheDefaultOneIsHandedToTheCaller() {
        customizer.addItem(
            customizer.newItemBuilder(NestErrorType.NETWORK)
                .addImage(ErrorImage(1)).addMessage(ErrorMessage(2)).addButton(ErrorButton(3)).build()
        )
        customizer.addItem(
            customizer.newItemBuilder(NestErrorType.SERVER)
                .addImage(ErrorImage(4)).addMessage(ErrorMessage(5)).setByDefault().build()
        )

        assertEquals(listOf(ErrorImage(1), ErrorMessage(2), ErrorButton(3)), shown(NestErrorType.NETWORK))
        // UNKNOWN has no item, so the SERVER item marked by setByDefault is used. That item had no
        // button, so the button is null.
        assertEquals(listOf(ErrorImage(4), ErrorMessage(5), null), shown(NestErrorType.UNKNOWN))
    }

    @Test(expected = IllegalStateException::class)
    fun withNoMatchAndNoDefaultCustomizeErrorFails() {
        customizer.addItem(
            customizer.newItemBuilder(NestErrorType.NETWORK).addImage(ErrorImage(1)).addMessage(ErrorMessage(2)).build()
        )
        // There is no item for SERVER and none set as default, so customizeError throws.
        shown(NestErrorType.SERVER)
    }

    @Test(expected = RuntimeException::class)
    fun anItemNeedsAMessage() {
        // build fails when no message was added.
        customizer.newItemBuilder(NestErrorType.NETWORK).addImage(ErrorImage(1)).build()
    }

    @Test
    fun theCustomizerStyleFillsOnlyUnsetStyles() {
        customizer.addStyle(9)
        val item = customizer.newItemBuilder(NestErrorType.NETWORK)
            .addImage(ErrorImage(1)).addMessage(ErrorMessage(2)).addButton(ErrorButton(3, styleId = 8)).build()
        val bare = customizer.newItemBuilder(NestErrorType.SERVER)
            .addImage(ErrorImage(1)).addMessage(ErrorMessage(2, styleId = 7)).addButton(ErrorButton(3)).build()

        // The message had no style and takes 9, while the button keeps its own 8.
        assertEquals(listOf(9, 8), listOf(item.errorMessage.styleId, item.errorButton?.styleId))
        // Here the message keeps its 7, and the button, which has no style of its own, takes 9.
        assertEquals(listOf(7, 9), listOf(bare.errorMessage.styleId, bare.errorButton?.styleId))
    }
}
