/*
 * Passes the trust manager straight to OkHttp's Android chain cleaner builder and returns its
 * answer unchanged, so any caller must handle the null result itself.
 */
package app.tls.adapter;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * OkHttp 4's AndroidCertificateChainCleaner, which Kotlin cannot reach (it is internal to OkHttp's
 * module); Java can. Null when this Android has no X509TrustManagerExtensions for the manager.
 */
public final class CertificateChainCleanerFactory {
   public static CertificateChainCleaner buildIfSupported(X509TrustManager trustManager) {
      return AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
   }
}
