/*
 * Builds TLS pieces for an HTTP client: a hostname verifier and an SSL socket factory whose single
 * trust manager hands every certificate check to the platform default X509 trust manager. That
 * default manager is looked up again on each check through getDefaultTrustManager.
 * getDefaultTrustManager returns null when the platform does not supply exactly one
 * X509TrustManager, and the check then fails with a CertificateException.
 */
package app.net;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    public static HostnameVerifier createHostnameVerifier() {
        // Delegates each hostname check to the default HttpsURLConnection verifier via verify.
        return (s, sslSession) -> verify(s, sslSession);
    }

    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered; trust comes only from
            // createTrustManagers.
            sc.init(null, createTrustManagers(), new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure, such as an unknown protocol name, surfaces as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }

        return ssfFactory;
    }

    public static TrustManager[] createTrustManagers() {

        TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        // No issuers are listed; acceptance is decided only by the delegated
                        // checks below.
                        return new java.security.cert.X509Certificate[]{};
                    }

                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        X509TrustManager defaultManager = getDefaultTrustManager();
                        if (defaultManager == null) {
                            throw new CertificateException("No default trust manager");
                        }
                        defaultManager.checkClientTrusted(certs, authType);
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        X509TrustManager defaultManager = getDefaultTrustManager();
                        if (defaultManager == null) {
                            throw new CertificateException("No default trust manager");
                        }
                        defaultManager.checkServerTrusted(certs, authType);
                    }
                }
        };
        return trustManagers;
    }

    public static X509TrustManager getDefaultTrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is expected; any other result throws, is caught below,
            // printed, and yields null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trustManager;
    }

    public static boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
