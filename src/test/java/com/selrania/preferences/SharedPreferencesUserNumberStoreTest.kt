/*
 * Checks under Robolectric that SharedPreferencesUserNumberStore reads 0 for a mail address with
 * nothing stored, and keeps one number for each mail address.
 */
package com.selrania.preferences

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesUserNumberStoreTest {

    @Test
    fun keepsOneNumberPerUserMailAndZeroWhenNone() {
        val context = RuntimeEnvironment.getApplication()
        val anna = SharedPreferencesUserNumberStore(context, "anna@example.org")
        assertEquals(0, anna.getNumber())
        anna.setNumber(42)
        SharedPreferencesUserNumberStore(context, "ben@example.org").setNumber(7)
        // New instances read back what earlier ones wrote, so the value lives beyond the object,
        // and ben's 7 did not overwrite anna's 42.
        assertEquals(42, SharedPreferencesUserNumberStore(context, "anna@example.org").getNumber())
        assertEquals(7, SharedPreferencesUserNumberStore(context, "ben@example.org").getNumber())
    }
}
