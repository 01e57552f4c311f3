/*
 * An OkHttp Platform for Android API 29 and above. For each SSLSocket it finds the first socket
 * adapter that matches, and that adapter sets the TLS extensions and reads the negotiated
 * protocol. Cleartext permission comes from Android's NetworkSecurityPolicy. Certificate chain
 * cleaning uses CertificateChainCleanerFactory and falls back to the base Platform when that
 * factory gives null. The companion's buildIfSupported returns an instance only when isSupported
 * holds.
 */
package app.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.platform.android.StandardAndroidSocketAdapter
import app.tls.adapter.CertificateChainCleanerFactory
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/**
 * Platform using Android-provided APIs.
 */
class AndroidPlatform : Platform() {

    // Only the adapters supported on this device are kept.
    private val socketAdapters = listOfNotNull(
        Android10SocketAdapter.buildIfSupported(),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        StandardAndroidSocketAdapter.buildIfSupported()
    ).filter { it.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        CertificateChainCleanerFactory.buildIfSupported(trustManager) ?:
            super.buildCertificateChainCleaner(trustManager)

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The order of socketAdapters sets which adapter takes precedence. If no adapter matches,
        // nothing is configured and no error is raised.
        socketAdapters.find { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }


    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This returns null when no adapter matches the socket, or when the matching adapter gives
        // no protocol.
        return socketAdapters.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    /**
     * The hostname overload needs API 24, and buildIfSupported builds this platform only on API 29
     * or above, so the lint check is suppressed.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Returns an instance of the Android platform if one is available.
         */
        fun buildIfSupported(): Platform? {
            return if (isSupported) {
                AndroidPlatform()
            } else null
        }

        /**
         * This is computed once, when the companion object is initialized.
         */
        val isSupported: Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
