/*
 * Builds and caches one Retrofit service for APIInterface. getInterface rereads the base address
 * on every call and rebuilds the service only when the address differs from the one the cache was
 * built for.
 */
package apps.maxx.multimedia.atomx.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The template server's client. Its base address is the system property "atomx.api.url", by
 * default the product's server. Callbacks run on the main thread.
 */
public class APIClient {
    public static final String BASE_URL_PROPERTY = "atomx.api.url";
    private static final String DEFAULT_BASE_URL = "https://templates.example/aeropanel/";

    private static APIInterface service;
    private static String serviceBaseUrl;

    /** The server's base address: the setting, or the product's server. */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static synchronized APIInterface getInterface() {
        String baseUrl = getBaseUrl();
        // Rebuilding when the property changes lets the address be switched at run time; callers
        // that still hold the old service keep using the old address.
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(APIInterface.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }
}
