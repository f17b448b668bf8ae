/*
 * Returns the OkHttp client used by ApiHypeV2, configured according to the environment. In
 * production, the client from PrivateHypeHttpClientBuilder only gets its connect and read timeouts
 * set. Otherwise, the same client also receives a custom SSL socket factory, a hostname verifier
 * and the default certificate pinner. All settings are applied by mutating the instance returned
 * by getClient.
 */
package it.hype.core.oldcore.data;

import android.annotation.SuppressLint;

import com.squareup.okhttp.CertificatePinner;
import com.squareup.okhttp.OkHttpClient;

import it.hype.core.generics.environment.UrlEnvironment;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HypeHttpClientBuilder {

    /**
     * timeOut is in seconds and is unboxed for the setters, so passing null throws
     * NullPointerException.
     */
    public static OkHttpClient getOkHttpClient(Integer timeOut) {
        OkHttpClient okHttpClient;
        if (UrlEnvironment.INSTANCE.isProduction()) {
            okHttpClient = PrivateHypeHttpClientBuilder.INSTANCE.getClient();
            okHttpClient.setConnectTimeout(timeOut, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(timeOut, TimeUnit.SECONDS);
        } else {
            okHttpClient = getUnsafeOkHttpClient(timeOut);
        }

        return okHttpClient;

    }

    private static OkHttpClient getUnsafeOkHttpClient(Integer timeOut) {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @SuppressLint("TrustAllX509TrustManager")
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                        }

                        @SuppressLint("TrustAllX509TrustManager")
                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new java.security.cert.X509Certificate[]{};
                        }
                    }
            };

            // Install the all-trusting trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Starts from the same client as the production branch, then overrides its TLS-related
            // settings below.
            OkHttpClient OkHttpClient = PrivateHypeHttpClientBuilder.INSTANCE.getClient();
            OkHttpClient.setConnectTimeout(timeOut, TimeUnit.SECONDS);
            // CertificatePinner.DEFAULT has no pins, so it replaces any pinning the client came
            // with.
            OkHttpClient.setCertificatePinner(CertificatePinner.DEFAULT);
            OkHttpClient.setReadTimeout(timeOut, TimeUnit.SECONDS);
            OkHttpClient.setSslSocketFactory(sslSocketFactory);
            OkHttpClient.setHostnameVerifier((s, sslSession) -> true);

            return OkHttpClient;
        } catch (Exception e) {
            // Wraps checked failures from SSLContext.getInstance or init, so getOkHttpClient
            // declares no checked exception.
            throw new RuntimeException(e);
        }
    }
}
