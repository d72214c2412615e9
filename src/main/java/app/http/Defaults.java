package app.http;

import api.Settings;

import client.ClientConfig;

import factory.IndexedFactory;

import lazy.LazyImpl;

import app.util.CommonHelper;

import view.IndexedCallback;

/**
 * Shared defaults: lazy values, plus a client config built once at class load.
 */
public abstract class Defaults {
    public static final LazyImpl lazyFirst = CommonHelper.createLazy(new IndexedFactory(3));
    public static final LazyImpl lazySecond = CommonHelper.createLazy(new IndexedFactory(4));
    public static final ClientConfig defaultClient;

    static {
        IndexedCallback callback = new IndexedCallback(2);
        ClientConfig config = new ClientConfig(callback);
        // Mode is set before the config is published through defaultClient.
        config.mode = 4;
        defaultClient = config;
    }

    /**
     * The first call creates the value from factory 3; the cast throws if that value is not a
     * Settings.
     */
    public static final Settings getSettings() {
        return (Settings) lazyFirst.getValue();
    }
}
