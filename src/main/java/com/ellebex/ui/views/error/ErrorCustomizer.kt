/*
 * Maps error types to the image, message and optional button shown for them, and passes the chosen
 * set to a caller's view updater. Items come from newItemBuilder, get built, then are registered
 * with addItem. Building copies the customizer's style into items lacking one.
 */
package com.ellebex.ui.views.error

import com.ellebex.tools.error.NestErrorType
import com.ellebex.ui.model.ErrorButton
import com.ellebex.ui.model.ErrorImage
import com.ellebex.ui.model.ErrorMessage

class ErrorCustomizer {

    /**
     * Searched in insertion order, so the first item added for a type wins over later duplicates.
     */
    var options = ArrayList<Item>()
    internal var style: Int? = null

    fun addItem(item: Item) {
        options.add(item)
    }

    fun addStyle(style: Int) {
        this.style = style
    }

    fun customizeError(
        errorType: NestErrorType,
        updateViews: (image: ErrorImage, message: ErrorMessage, button: ErrorButton?) -> Unit
    ) {
        // Falls back to the default item when no item matches the error type
        val item = options.find { it.type == errorType } ?: options.find { it.isDefault }
        // With neither a matching nor a default item, this throws IllegalStateException.
        check(item != null) { "The customizer must have almost one item by default if not define an item for each NestErrorType" }
        item.apply {
            updateViews(errorImage, errorMessage, errorButton)
        }
    }

    /**
     * The built item is not registered here; pass the result of build to addItem.
     */
    fun newItemBuilder(type: NestErrorType) = Item.Builder(this, type)

    class Item {
        internal lateinit var errorImage: ErrorImage
        internal lateinit var errorMessage: ErrorMessage
        internal lateinit var type: NestErrorType
        internal var errorButton: ErrorButton? = null
        internal var isDefault: Boolean = false

        class Builder internal constructor(private val customizer: ErrorCustomizer, private val type: NestErrorType) {
            private val item = Item()

            fun addImage(image: ErrorImage) = apply {
                item.errorImage = image
            }

            fun addMessage(message: ErrorMessage) = apply {
                item.errorMessage = message
            }

            fun addButton(button: ErrorButton) = apply {
                item.errorButton = button
            }

            fun setByDefault() = apply {
                item.isDefault = true
            }

            /**
             * Image and message must be added first; the style is read now, so addStyle must
             * precede build to affect this item.
             */
            fun build(): Item {
                item.type = type
                checkNotNull(item.errorImage) { "Can not be null the image of an ErrorView" }
                checkNotNull(item.errorMessage) { "Can not be empty the text, the user must to know what is happening" }
                // Only null style ids get filled: with style 5, a message lacking one gets 5, an
                // explicit id stays, and a missing button is skipped.
                customizer.style?.let {
                    if (item.errorMessage.styleId == null) {
                        item.errorMessage.styleId = it
                    }
                    if (item.errorButton?.styleId == null) {
                        item.errorButton?.styleId = it
                    }
                }
                return item
            }
        }
    }
}
