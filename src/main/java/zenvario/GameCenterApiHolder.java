package zenvario;

import P1.j;

import R1.Defaults;
import R1.HttpClientHolder;

import kotlin.Lazy;

public final class GameCenterApiHolder {
    /**
     * Only getApi(Defaults) reads this. The no-argument getApi ignores it and calls createApi each
     * time.
     */
    private static final Lazy api$delegate = I1.c_2.s(new j(6));

    public static GameInfoApi getApi() {
        return createApi();
    }

    private static final GameInfoApi createApi() {
        return (GameInfoApi) HttpClientHolder.getClient().b(GameInfoApi.class);
    }

    public static final GameInfoApi getApi(Defaults receiver) {
        U2.h_2.f(receiver, "<this>");
        Object value = api$delegate.getValue();
        U2.h_2.e(value, "getValue(...)");
        return (GameInfoApi) value;
    }
}
