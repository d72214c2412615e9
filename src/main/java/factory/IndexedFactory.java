package factory;

import app.gson.GsonConverterFactory;
import app.http.Defaults;
import app.signing.SignatureInterceptor;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * The lazy values of app.http, by id: 2 the random source of HttpUtils.randomHexString, 3 the
 * Retrofit of Defaults.getSettings, 4 the OkHttpClient that Retrofit calls through.
 */
public final class IndexedFactory implements Function0 {
    /**
     * System property naming a server ("http://127.0.0.1:8080") that every request is sent to
     * instead of its own host; paths and queries stay as they are.
     */
    public static final String SERVER_PROPERTY = "bsgamecenter.server";

    public final int id;

    public IndexedFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 2:
                return Random.Default;
            case 3:
                // The endpoints carry absolute URLs, so the base URL is never used for them.
                return new Retrofit.Builder()
                        .baseUrl("https://account.migc.g.mi.com/")
                        .client((OkHttpClient) Defaults.lazySecond.getValue())
                        .addConverterFactory(new GsonConverterFactory(new Gson()))
                        .build();
            default:
                // Field signing (3) and JSON signing (5) come before the case swap (4), which
                // encodes the values they signed.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .addInterceptor(new SignatureInterceptor(3))
                        .addInterceptor(new SignatureInterceptor(5))
                        .addInterceptor(new SignatureInterceptor(4));
                String server = System.getProperty(SERVER_PROPERTY);
                if (server != null) {
                    HttpUrl base = HttpUrl.get(server);
                    builder.addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    });
                }
                return builder.addInterceptor(Defaults.defaultClient).build();
        }
    }
}
