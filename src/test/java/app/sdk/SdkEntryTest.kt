/*
 * Checks SdkEntry's guard before init and that the id it returns stays the same.
 */
package app.sdk

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdkcore.SdkState

@RunWith(RobolectricTestRunner::class)
class SdkEntryTest {

    @Test
    fun refusesBeforeInitAndAnswersAfter() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Resetting the shared flag keeps the test independent of any earlier init in the same
        // process.
        SdkState.initialized = false
        assertThrows(RuntimeException::class.java) { SdkEntry.isEnabled() }
        assertThrows(RuntimeException::class.java) { SdkEntry.getOuid(app) }

        SdkEntry.init(app)
        assertTrue(SdkEntry.isEnabled())
        val ouid = SdkEntry.getOuid(app)
        assertTrue(ouid.isNotEmpty())
        // A second call must return the identical id, not a new one.
        assertEquals(ouid, SdkEntry.getOuid(app))
    }
}
