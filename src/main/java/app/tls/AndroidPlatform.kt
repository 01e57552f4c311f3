package app.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.tls.adapter.Android22SocketAdapter
import app.tls.adapter.CertificateChainCleanerFactory
import app.tls.adapter.ConscryptPlatform
import app.tls.adapter.Jdk9SocketAdapter
import app.tls.adapter.ProviderSocketAdapter
import app.tls.adapter.SocketAdapterFactory
import app.tls.cleaner.CertificateChainCleaner
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/**
 * Platform using Android-provided APIs.
 */
class AndroidPlatform : Platform() {

    // Only the adapters supported on this device are kept.
    private val socketAdapters = listOfNotNull(
        SocketAdapterFactory.create(),
        ProviderSocketAdapter(ConscryptPlatform.buildIfSupported()),
        ProviderSocketAdapter(Jdk9SocketAdapter.buildIfSupported()),
        ProviderSocketAdapter(Android22SocketAdapter.buildIfSupported())
    ).filter { it.isSupported() }

    /**
     * Falls back to the base cleaner when the factory returns null for this trust manager.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        CertificateChainCleanerFactory.buildIfSupported(trustManager) ?:
            super.buildCertificateChainCleaner(trustManager)

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The first adapter in list order that matches the socket is used. If none matches, the
        // socket is left unconfigured.
        socketAdapters.find { it.matchesSocket(sslSocket) }?.configureTls(sslSocket, hostname, protocols)
    }


    override fun selectProtocol(sslSocket: SSLSocket): String? {
        // Null when no adapter matches the socket.
        return socketAdapters.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    /**
     * buildIfSupported only creates this platform on API 29 or above, which covers the API level
     * this call needs.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Returns an instance of the Android platform if one is available.
         */
        fun buildIfSupported(): Platform? {
            return if (isSupported2) {
                AndroidPlatform()
            } else null
        }

        /**
         * Evaluated once, when the companion object is initialised.
         */
        val isSupported2: Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
