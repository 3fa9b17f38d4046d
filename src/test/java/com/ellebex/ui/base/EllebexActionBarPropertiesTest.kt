/*
 * Checks that EllebexActionBarProperties survives being written to a parcel and read back. Set
 * fields come back equal, unset ones come back null, and each has* check is true exactly for the
 * fields that were set.
 */
package com.ellebex.ui.base

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EllebexActionBarPropertiesTest {

    @Test
    fun parcelRoundTripKeepsValuesAndNulls() {
        val parcel = Parcel.obtain()
        EllebexActionBarProperties(title = "Home", titleContentDrawable = 5, actionsMenuResourceId = 7)
            .writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start, not from where writing
        // ended.
        parcel.setDataPosition(0)

        val copy = EllebexActionBarProperties.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("Home", copy.title)
        assertNull(copy.titleColor)
        assertEquals(5, copy.titleContentDrawable)
        assertNull(copy.flowIconResource)
        assertEquals(7, copy.actionsMenuResourceId)
        assertTrue(copy.hasTitle() && copy.hasTitleContentDrawable() && copy.hasActionsMenuResourceId())
        assertFalse(copy.hasTitleColor() || copy.hasFlowIconResource())
    }
}
