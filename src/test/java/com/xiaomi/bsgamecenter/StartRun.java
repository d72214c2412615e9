package com.xiaomi.bsgamecenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.market.MarketApp;

import factory.IndexedFactory;
import server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches AnimationActivity through the app, then plays the keys given in
 * -Dkeys (A, B, X, Y, UP, DOWN, LEFT, RIGHT, or TAP:<view id name>, comma-separated) on the screen
 * in front; after the
 * start and after each key it prints that screen's class and visible text and saves a PNG under
 * target/screens/. -Dcase=connected|disconnected and -Dbattery=LEVEL (add 1000 for charging) set
 * the case; -Daccount=ID adds a system account. Run: mvn -B -o test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false -Dkeys=A
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private static final Map<String, Integer> KEYS = Map.of("A", 96, "B", 97, "X", 99, "Y", 100,
            "UP", 19, "DOWN", 20, "LEFT", 21, "RIGHT", 22);

    private final List<Activity> screens = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        if (!"disconnected".equals(System.getProperty("case", "connected"))) {
            Settings.Global.putString(resolver, "connected_game_shell", "1");
        }
        String battery = System.getProperty("battery");
        if (battery != null) {
            Settings.Global.putInt(resolver, "game_phone_shell_battery_level", Integer.parseInt(battery));
        }
        // The app's servers: the local server, which the client setup sends every request to.
        LocalServer server = new LocalServer(0);
        server.start();
        System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        // The system account, with the service token the system holds for it.
        String id = System.getProperty("account");
        if (id != null) {
            Account account = new Account(id, "com.xiaomi");
            shadowOf(AccountManager.get(ApplicationProvider.getApplicationContext())).addAccount(account);
            AccountManager.get(ApplicationProvider.getApplicationContext()).setAuthToken(account, "YOUR_SERVICE_ID", "token-" + id);
        }
        // The market stand-in: its providers, and the host's installer for what it downloads.
        Robolectric.setupContentProvider(MarketApp.AgreementProvider.class, MarketApp.AGREEMENT_AUTHORITY);
        Robolectric.setupContentProvider(MarketApp.DirectMailProvider.class, MarketApp.DIRECT_MAIL_AUTHORITY);
        MarketApp.installer = packageName -> {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        };
        open(new Intent().setClassName(ApplicationProvider.getApplicationContext(),
                "com.xiaomi.bsgamecenter.ui.animation.AnimationActivity"));
        settle();
        report("start");
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.isBlank()) {
                continue;
            }
            Activity front = front();
            if (front != null && key.trim().startsWith("TAP:")) {
                // TAP:<id name> clicks that view of the screen in front (the privacy page's
                // login_container agrees).
                front.findViewById(front.getResources().getIdentifier(key.trim().substring(4), "id",
                        front.getPackageName())).performClick();
            } else if (front != null) {
                int code = KEYS.get(key.trim().toUpperCase());
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            settle();
            report(key.trim());
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** Runs the main looper for a few seconds of app time, opening every screen started meanwhile. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50); // Glide decodes on its own threads
            Intent next;
            while ((next = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    System.out.println("  opens " + next.getComponent().getShortClassName() + " " + next.getExtras());
                    open(next);
                } else if (MarketApp.open(RuntimeEnvironmentHolder.app(), next)) {
                    System.out.println("  market: " + next.getData());
                }
            }
        }
    }

    private Activity front() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing() && !screens.get(i).isDestroyed()) {
                return screens.get(i);
            }
        }
        return null;
    }

    private void report(String step) throws Exception {
        Activity front = front();
        if (front == null) {
            System.out.println("[" + step + "] no screen (all finished)");
            return;
        }
        View root = front.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + step + "] " + front.getClass().getName() + " " + texts);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", shot++, step));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
