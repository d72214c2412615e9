package app.http;

/**
 * Receiver of the API getters (GameCenterApiHolder.getApi, SsoApiHolder.getApi,
 * AuthServices.create, ZenvaRioApiKt.getApiFor): all of them go through Defaults.getSettings.
 */
public enum ApiClient {
    DEFAULT
}
