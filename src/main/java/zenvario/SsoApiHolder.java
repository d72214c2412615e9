package zenvario;

import app.http.ApiClient;
import app.http.Defaults;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the account API (getFuidByMid, and gameCenterSSO that callers know as misso4web), made
 * once on first use.
 */
public final class SsoApiHolder {
    private static final Lazy api$delegate = LazyKt.lazy(SsoApiHolder::createApi);

    private static GameCenterSsoApi createApi() {
        return (GameCenterSsoApi) Defaults.getSettings().create(GameCenterSsoApi.class);
    }

    public static final GameCenterSsoApi getApi(ApiClient receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return (GameCenterSsoApi) api$delegate.getValue();
    }
}
