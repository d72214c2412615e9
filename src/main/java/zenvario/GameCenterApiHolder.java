/*
 * Supplies a GameInfoApi created from Defaults.getSettings(). The no-argument getApi builds a new
 * instance on every call. The ApiClient extension getter returns the single instance that the lazy
 * delegate builds on first use and then keeps.
 */
package zenvario;

import app.http.ApiClient;
import app.http.Defaults;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class GameCenterApiHolder {
    private static final Lazy api$delegate = LazyKt.lazy(GameCenterApiHolder::getApi);

    public static GameInfoApi getApi() {
        return createApi();
    }

    private static final GameInfoApi createApi() {
        return (GameInfoApi) Defaults.getSettings().create(GameInfoApi.class);
    }

    public static final GameInfoApi getApi(ApiClient receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Object value = api$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (GameInfoApi) value;
    }
}
