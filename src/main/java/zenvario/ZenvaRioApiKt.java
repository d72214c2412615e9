package zenvario;

import http.ApiProvider;

import app.utils.DeviceUtils;

import common.Poolable;

import U2.h_2;

import kotlin.Lazy;

public final class ZenvaRioApiKt {
    /**
     * Only getApiFor reads lazyApi. Lazy builds the value once and hands that same instance to
     * every later call.
     */
    private static final Lazy lazyApi = I1.c_2.s(new Poolable(5));

    /**
     * Bypasses lazyApi and runs loadApi again on every call.
     */
    public static ZenvaRioApi getApi() {
        return loadApi();
    }

    public static final ZenvaRioApi getApiFor(ApiProvider provider) {
        h_2.f(provider, "<this>");
        Object value = lazyApi.getValue();
        h_2.e(value, "getValue(...)");
        return (ZenvaRioApi) value;
    }

    private static final ZenvaRioApi loadApi() {
        return (ZenvaRioApi) DeviceUtils.getSettings().b(ZenvaRioApi.class);
    }
}
