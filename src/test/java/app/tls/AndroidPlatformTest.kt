/*
 * Checks that the app's AndroidPlatform, built under a faked VM name, sets ALPN on a Conscrypt
 * socket and answers the protocol and cleartext queries.
 */
package app.tls

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidPlatformTest {

    @Test
    fun configuresAlpnOnARealSocket() {
        // OkHttp knows Android only by java.vm.name; Robolectric runs on OpenJDK. Settle OkHttp's own
        // platform first, then name the VM Dalvik just while the Android platform is built.
        Platform.get()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // finally restores the real VM name even if building throws, so later code in the process
        // sees the true value.
        val platform = try { AndroidPlatform.buildIfSupported()!! } finally { System.setProperty("java.vm.name", vm) }

        val socket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        platform.configureTlsExtensions(socket, "localhost", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        // Robolectric's default SSLContext is Conscrypt's: the Conscrypt adapter matches and sets ALPN.
        assertEquals(listOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(socket).toList())
        // No handshake has run, so no protocol was negotiated and null is expected.
        assertNull(platform.getSelectedProtocol(socket))
        // The platform must permit plain HTTP to localhost.
        assertTrue(platform.isCleartextTrafficPermitted("localhost"))
    }
}
