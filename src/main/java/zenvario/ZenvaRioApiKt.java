package zenvario;

import app.utils.DeviceUtils;
import app.http.ApiClient;

import app.http.Defaults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ZenvaRioApiKt {
    /**
     * Only getApiFor reads lazyApi. Lazy builds the value once and hands that same instance to
     * every later call.
     */
    private static final Lazy lazyApi = LazyKt.lazy(ZenvaRioApiKt::getApi);

    /**
     * Bypasses lazyApi and runs loadApi again on every call.
     */
    public static ZenvaRioApi getApi() {
        return loadApi();
    }

    public static final ZenvaRioApi getApiFor(ApiClient provider) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Object value = lazyApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ZenvaRioApi) value;
    }

    private static final ZenvaRioApi loadApi() {
        return (ZenvaRioApi) Defaults.getSettings().create(ZenvaRioApi.class);
    }
}
