/*
 * Holds the login screen's views as final fields, each set once by the constructor and never
 * changed. Unlike the ViewBinding classes, it implements no interface and has no getRoot, so
 * callers read root directly. accountLayout is the app's MaxWidthLinearLayout; the other fields
 * are framework views.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaomi.bsgamecenter.widget.MaxWidthLinearLayout;

/**
 * The views of the login layout that LoginActivity and its collectors use.
 */
public final class LoginBinding {
    public final FrameLayout root;
    public final Button loginButton;
    public final MaxWidthLinearLayout accountLayout;
    public final ProgressBar loadingProgress;
    public final TextView accountName;
    public final TextView protocolText;

    public LoginBinding(FrameLayout root, Button loginButton, MaxWidthLinearLayout accountLayout, ProgressBar loadingProgress, TextView accountName, TextView protocolText) {
        this.root = root;
        this.loginButton = loginButton;
        this.accountLayout = accountLayout;
        this.loadingProgress = loadingProgress;
        this.accountName = accountName;
        this.protocolText = protocolText;
    }
}
