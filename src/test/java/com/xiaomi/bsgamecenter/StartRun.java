package com.xiaomi.bsgamecenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches AnimationActivity through the app, then plays the keys given in
 * -Dkeys (A, B, X, Y, UP, DOWN, LEFT, RIGHT, TAP:<view id name or text>, TYPE:<view id name>=<text>
 * or START, comma-separated) on the screen in front; after the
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
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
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
            if (key.trim().equalsIgnoreCase("START")) {
                // START: the game center is started again (its icon on the case), as at the start.
                open(new Intent().setClassName(ApplicationProvider.getApplicationContext(),
                        "com.xiaomi.bsgamecenter.ui.animation.AnimationActivity"));
            } else if (front != null && key.trim().startsWith("TAP:")) {
                // TAP:<id name or text> clicks that view (the privacy page's login_container
                // agrees), found as find() says.
                find(front, key.trim().substring(4)).performClick();
            } else if (front != null && key.trim().startsWith("TYPE:")) {
                // TYPE:<id name>=<text> types the text into that view (a form field).
                String[] field = key.trim().substring(5).split("=", 2);
                ((TextView) find(front, field[0])).setText(field[1]);
            } else if (front != null) {
                int code = KEYS.get(key.trim().toUpperCase());
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            settle();
            report(key.trim());
        }
    }

    /**
     * The view of that id name (or, where no id has that name, the view showing that text, such as
     * a dialog's button) in the newest dialog showing, else in the newest open screen that has it
     * (the phone screen's page may lie under the back screen's notice in this one stack).
     */
    private View find(Activity front, String name) {
        int id = front.getResources().getIdentifier(name, "id", front.getPackageName());
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                roots.add(screens.get(i).getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            View view = id != 0 ? root.findViewById(id) : withText(root, name);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void open(Intent intent) throws Exception {
        // A singleTop screen already open gets the intent as a new intent, as its display's top.
        ActivityInfo info = RuntimeEnvironmentHolder.app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        for (int i = screens.size() - 1; i >= 0 && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP; i--) {
            if (screens.get(i).getClass().getName().equals(intent.getComponent().getClassName())
                    && !screens.get(i).isDestroyed()) {
                System.out.println("  new intent to " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
                controllers.get(i).newIntent(intent);
                return;
            }
        }
        System.out.println("  opens " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        screens.add(controller.get());
    }

    /** Runs the main looper for a few seconds of app time, opening every screen started meanwhile. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50); // Glide decodes on its own threads
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironmentHolder.app()).getNextStartedActivity()) != null) {
                started.add(0, next); // the newest comes first: open them in the order started
            }
            for (Intent intent : started) {
                if (intent.getComponent() != null) {
                    open(intent);
                } else if (MarketApp.open(RuntimeEnvironmentHolder.app(), intent)) {
                    System.out.println("  market: " + intent.getData());
                }
            }
            // A finished screen is destroyed, as the system does: its collectors stop.
            for (int j = 0; j < screens.size(); j++) {
                if (screens.get(j).isFinishing() && !screens.get(j).isDestroyed()) {
                    controllers.get(j).pause().stop().destroy();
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("  dialog " + dialogTexts);
            }
        }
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
