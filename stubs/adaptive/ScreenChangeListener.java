// Stand-in for miuix's responsive-layout screen listener: told the new configuration and screen
// spec after a screen change.
package adaptive;

import android.content.res.Configuration;

import screen.ScreenSpec;

public interface ScreenChangeListener {
    void onScreenChanged(Configuration newConfig, ScreenSpec configInfo);
}
