/*
 * Acts as whichever delegate its target field suits, casting target at each use: a
 * BaseMenuPresenter or ActionMenuView for the menu callbacks, an AES SecretKeySpec for encrypt and
 * decrypt, a VerificationHolder for the verification calls, a reflective Constructor for
 * construct(), a DropDownPreference for isItemEnabled, or SharedPreferences. Each method fails
 * with ClassCastException if target has another type. The byte-array, Activity and no-argument
 * constructors fix type at 4, 8 and 2.
 */
package app.shell;

import util.executor.DelegatingExecutorService;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

import app.callback.ActionCallback;
import app.crypto.CryptoException;
import app.verify.VerificationHolder;

import com.bumptech.glide.util.pool.FactoryPools;
import com.google.gson.internal.ObjectConstructor;

import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.verificationsdk.VerificationManager;
import com.xiaomi.verificationsdk.internal.VerifyError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import miuix.preference.DropDownPreference;
import util.executor.DispatchTask;

public final class TaggedDelegate implements MenuPresenter.Callback, MenuBuilder.Callback, FactoryPools.Factory, ObjectConstructor, ActionCallback {
    // Selects which kind of object target holds and which behaviour create() uses.
    public final int type;
    public Object target;

    public TaggedDelegate() {
        // Target stays null, so every method here except create() fails when it dereferences
        // target.
        this.type = 2;
    }

    public TaggedDelegate(Object obj,int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilderItem, boolean closeAll) {
        // Closing a sub menu first closes its root without closing all; the presenter's callback
        // then gets the original menu and flag.
        if (menuBuilderItem instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menuBuilderItem).getRootMenu().close(false);
        }
        BaseMenuPresenter presenter = (BaseMenuPresenter) this.target;
        MenuPresenter.Callback menuPresenterCallback = presenter.getCallback();
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menuBuilderItem, closeAll);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilderItem, MenuItem menuItem) {
        // The menu view's click listener and the toolbar's menu providers are private to
        // appcompat; the activity the toolbar stands for takes the item the same way: its menu
        // providers first, then its options-item callback.
        Context context = ((ActionMenuView) this.target).getContext();
        boolean handled = false;
        // A context that only wraps an Activity is not unwrapped, so the item is reported as not
        // handled.
        if (context instanceof Activity) {
            // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, the id under which Activity dispatches
            // options-menu items.
            handled = ((Activity) context).onMenuItemSelected(0, menuItem);
        }
        return handled;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilderItem) {
        // The menu view keeps its own menu callback private (set by setMenuCallbacks); a mode
        // change is shown by laying the menu view out again.
        ((ActionMenuView) this.target).requestLayout();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilderItem) {
        boolean handled;
        BaseMenuPresenter presenter = (BaseMenuPresenter) this.target;
        // The presenter's own (root) menu is not a sub menu to open.
        if (menuBuilderItem == menuBuilderItem.getRootMenu()) {
            return false;
        }
        ((SubMenuBuilder) menuBuilderItem).getItem().getClass();
        presenter.getClass();
        MenuPresenter.Callback menuPresenterCallback = presenter.getCallback();
        if (menuPresenterCallback != null) {
            handled = menuPresenterCallback.onOpenSubMenu(menuBuilderItem);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public Object create() {
        // Glide's engine and decode jobs are package-private: its public Engine builds and pools
        // them itself, so this copy of its pool factories has nothing it may build.
        throw new UnsupportedOperationException("Glide builds its engine and decode jobs itself (type " + this.type + ")");
    }

    /**
     * Reverses encrypt using the same key, transformation and IV, but takes raw bytes, so
     * encrypt's Base64 output must be decoded first; every failure, null input included, reaches
     * the caller as CryptoException.
     */
    public byte[] decrypt(byte[] data) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The 16 ASCII characters give 16 bytes, the AES block size that a CBC IV must match.
            IvParameterSpec ivParameterSpec = new IvParameterSpec("0102030405060708".getBytes());
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, (SecretKeySpec) this.target, ivParameterSpec);
            if (data != null) {
                return cipher.doFinal(data);
            }
            // Null data becomes an exception here so the catch below reports it like any other
            // failure.
            throw new IllegalBlockSizeException("no block data");
        } catch (Exception e) {
            throw new CryptoException("fail to decrypt by aescoder", e);
        }
    }

    public TaggedDelegate(byte[] key) {
        this.type = 4;
        if (key == null) {
            throw new SecurityException("aes key is null");
        }
        // A wrong length is only logged: AES still accepts 24 or 32 bytes, while other lengths
        // fail later at cipher init and surface as CryptoException.
        if (key.length != 16) {
            AccountLogger.log("AESCoder", "aesKey is invalid");
        }
        this.target = new SecretKeySpec(key, "AES");
    }

    public String encrypt(String str) throws CryptoException {
        try {
            byte[] bytes = str.getBytes("UTF-8");
            byte[] encrypted;
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec ivParameterSpec = new IvParameterSpec("0102030405060708".getBytes());
                // 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, (SecretKeySpec) this.target, ivParameterSpec);
                encrypted = cipher.doFinal(bytes);
            } catch (Exception e) {
                throw new CryptoException("fail to encrypt by aescoder", e);
            }
            // Flags 10 are NO_WRAP (2) plus URL_SAFE (8): one line, with - and _ in place of + and
            // /.
            return Base64.encodeToString(encrypted, 10);
        } catch (Exception e2) {
            throw new CryptoException("fail to encrypt by aescoder", e2);
        }
    }

    public void requestVerify(String str) {
        VerificationHolder holder = (VerificationHolder) this.target;
        VerificationManager verificationManager = holder.verificationManager;
        ExecutorService executorService = VerificationManager.x;
        verificationManager.getClass();
        VerificationManager verificationManager2 = holder.verificationManager;
        // Sets h to false before posting a DispatchTask of kind 11 with this delegate and str
        // through the manager's g.
        verificationManager2.getClass();
        verificationManager2.h = false;
        verificationManager2.g.post(new DispatchTask(11, this, str));
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // A null varargs array means no arguments, so a constructor with parameters throws
            // IllegalArgumentException, which is not caught here; a failure inside the constructor
            // body is rethrown with its own exception as cause.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e2) {
            throw new AssertionError(e2);
        }
    }

    public TaggedDelegate(Activity activity) {
        this.type = 8;
        // Mode 0 is Context.MODE_PRIVATE.
        this.target = activity.getSharedPreferences("VerificationConfig", 0);
    }

    public void onVerifyError(VerifyError verifyError) {
        VerificationHolder holder = (VerificationHolder) this.target;
        VerificationManager verificationManager = holder.verificationManager;
        int i = verifyError.a;
        String str = verifyError.b;
        ExecutorService executorService = VerificationManager.x;
        // d is called directly, before the k_2 task carrying this delegate and the error is
        // posted.
        verificationManager.d(i, str);
        holder.verificationManager.g.post(new com.xiaomi.verificationsdk.k_2(this, verifyError));
    }

    @Override
    public boolean isItemEnabled(int i) {
        DropDownPreference dropDownPreference = (DropDownPreference) this.target;
        dropDownPreference.getClass();
        // TextUtils.equals(null, x) is true only when x is null, so an item is enabled exactly
        // when its entry in k is null; an index outside k throws ArrayIndexOutOfBoundsException.
        return TextUtils.equals(null, dropDownPreference.k[i]);
    }
}
