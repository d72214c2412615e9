// Stand-in for the account SDK's remote service factory (renamed app.remote). No system account
// service stands here, so its intent names none and the query finds nothing.
package app.remote;

import android.content.Intent;

import app.service.ServiceFactory;

public class RemoteServiceFactory extends ServiceFactory {
    public final int kind;

    public RemoteServiceFactory(int kind) {
        this.kind = kind;
    }

    public static Intent createServiceIntent() {
        return new Intent();
    }
}
