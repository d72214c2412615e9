package app.http;

import app.util.CommonHelper;
import android.util.Log;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import factory.IndexedFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared defaults: lazy values, plus a client config built once at class load.
 */
public abstract class Defaults {
    public static final Lazy lazyFirst = LazyKt.lazy(new IndexedFactory(3));
    public static final Lazy lazySecond = LazyKt.lazy(new IndexedFactory(4));
    public static final HttpLoggingInterceptor defaultClient;

    static {
        HttpLoggingInterceptor.Logger callback = message -> Log.d("HttpClient", message);
        HttpLoggingInterceptor config = new HttpLoggingInterceptor(callback);
        // Mode is set before the config is published through defaultClient.
        config.setLevel(HttpLoggingInterceptor.Level.NONE);
        defaultClient = config;
    }

    /**
     * The first call creates the value from factory 3; the cast throws if that value is not a
     * Retrofit.
     */
    public static final Retrofit getSettings() {
        return (Retrofit) lazyFirst.getValue();
    }
}
