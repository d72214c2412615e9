// Stand-in for miuix.view's WindowConfig: the window configuration it was built from.
package miuix.view;

import android.content.res.Configuration;

public final class c_2 {
    public final Configuration configuration;

    public c_2(Configuration configuration) {
        this.configuration = new Configuration(configuration);
    }
}
