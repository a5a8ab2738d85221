/*
 * Caches one Retrofit per client kind in static fields and rebuilds it when the address in the
 * system property no longer matches the cached base URL. This lets a property changed after first
 * use yield fresh clients. Each getter wraps the cached Retrofit in a new ApiClient, whose
 * create() makes service proxies. Token calls use getAuthClient; everything else uses getInstance
 * or getApiClient.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import app.model.AuthInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two Retrofit clients of the app's backend, whose address is the system property
 * "stralizer.api" (default: the OAuth redirect address). The auth client (static retrofit, built by
 * init()) has no interceptor; the API client adds AuthInterceptor. Callbacks run on the main thread.
 */
public final class ApiClient {

    /**
     * Written only under init's lock. getAuthClient reads it without the lock, after init returns.
     */
    public static Retrofit retrofit;
    private static Retrofit api;

    private final Retrofit client;

    private ApiClient(Retrofit client) {
        this.client = client;
    }

    public <T> T create(Class<T> service) {
        return client.create(service);
    }

    /** Builds retrofit, the auth client, unless it is there for the current address. */
    public static synchronized void init() {
        // Compares parsed HttpUrl values, not strings. HttpUrl.get throws IllegalArgumentException
        // when the property is not an http or https URL.
        if (retrofit == null || !retrofit.baseUrl().equals(HttpUrl.get(baseUrl()))) {
            retrofit = build(new OkHttpClient());
        }
    }

    public static ApiClient getAuthClient() {
        init();
        return new ApiClient(retrofit);
    }

    public static synchronized ApiClient getInstance() {
        // Same check as init, so each client is rebuilt on its own when the address changes.
        if (api == null || !api.baseUrl().equals(HttpUrl.get(baseUrl()))) {
            api = build(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build());
        }
        return new ApiClient(api);
    }

    public static ApiClient getApiClient() {
        return getInstance();
    }

    private static String baseUrl() {
        // The value must end in a slash, because Retrofit.Builder rejects a base URL whose path
        // does not.
        return System.getProperty("stralizer.api", "https://api.company.example/v1/");
    }

    private static Retrofit build(OkHttpClient client) {
        // Posting through a main-looper Handler delivers every enqueue callback on the UI thread.
        // For that reason, a test must run the main looper before it can see an answer.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
