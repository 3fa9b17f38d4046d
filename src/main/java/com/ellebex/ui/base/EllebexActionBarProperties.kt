package com.ellebex.ui.base

import android.os.Parcel
import android.os.Parcelable

/**
 * Class EllebexActionBarProperties
 *
 * EllebexActionBarProperties is a property object that holds the action bar properties.
 *
 * @property title Title text.
 * @property titleColor Title color.
 * @property titleContentDrawable Title drawable if you want to include a logo besides the title.
 * @property flowIconResource The flow icon resource.
 * @property actionsMenuResourceId The actions menu resource id.
 */
class EllebexActionBarProperties(
    var title: String? = null,
    var titleColor: String? = null,
    var titleContentDrawable: Int? = null,
    var flowIconResource: Int? = null,
    var actionsMenuResourceId: Int? = null
) :
    Parcelable {

    /**
     * Reads must match the write order in writeToParcel: two strings, then three values. The as?
     * cast turns null, or any value that is not an Int, into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleColor)
        // writeValue is used instead of writeInt so that a null resource id survives the round
        // trip. writeInt cannot encode null.
        parcel.writeValue(titleContentDrawable)
        parcel.writeValue(flowIconResource)
        parcel.writeValue(actionsMenuResourceId)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun hasTitle(): Boolean {
        return (title != null)
    }

    fun hasTitleColor(): Boolean {
        return (titleColor != null)
    }

    fun hasTitleContentDrawable(): Boolean {
        return (titleContentDrawable != null)
    }

    fun hasFlowIconResource(): Boolean {
        return (flowIconResource != null)
    }

    fun hasActionsMenuResourceId(): Boolean {
        return (actionsMenuResourceId != null)
    }

    companion object CREATOR : Parcelable.Creator<EllebexActionBarProperties> {

        /**
         * Create from parcel.
         *
         * @param parcel The parcel.
         * @return an EllebexActionBarProperties object.
         */
        override fun createFromParcel(parcel: Parcel): EllebexActionBarProperties {
            return EllebexActionBarProperties(parcel)
        }

        /**
         * Create a new array of EllebexActionBarProperties.
         *
         * @param size The size of the array.
         * @return an array of EllebexActionBarProperties.
         */
        override fun newArray(size: Int): Array<EllebexActionBarProperties?> {
            return arrayOfNulls(size)
        }
    }
}
