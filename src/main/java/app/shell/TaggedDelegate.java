package app.shell;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;

import app.callback.ActionCallback;
import app.callback.ViewCallback;
import app.component.ComponentBundle;
import app.crypto.CryptoException;
import app.detail.DetailBinding;
import app.library.ItemLibraryBinding;
import app.menu.MenuBuilderItem;
import app.menu.MenuItemImpl;
import app.menu.MenuPresenterCallback;
import app.menu.MenuViewCallback;
import app.processor.ChainedComponent;
import app.processor.ProcessorGroup;
import app.processor.ProcessorRef;
import app.resource.ResourceHolder;
import app.state.PresenterState;
import app.verify.VerificationHolder;
import app.window.WindowCallbackHolder;

import com.xiaomi.accountsdk.utils.AccountLogger;
import com.xiaomi.verificationsdk.VerificationManager;
import com.xiaomi.verificationsdk.internal.VerifyError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import miuix.preference.DropDownPreference;
import util.executor.DelegatingExecutorService;
import util.executor.DispatchTask;

public final class TaggedDelegate implements MenuPresenterCallback, MenuViewCallback, ViewCallback, PresenterState, ActionCallback {
    // Selects which kind of object target holds and which behaviour create() uses.
    public final int type;
    public Object target;

    public TaggedDelegate() {
        this.type = 2;
    }

    public TaggedDelegate(Object obj,int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onMenuModeChange(MenuBuilderItem menuBuilderItem, boolean closeAll) {
        if (menuBuilderItem instanceof MenuItemImpl) {
            ((MenuItemImpl) menuBuilderItem).parentMenu.getRootMenu().close(false);
        }
        ShowPolicyAction presenter = (ShowPolicyAction) this.target;
        MenuPresenterCallback menuPresenterCallback = presenter.e;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onMenuModeChange(menuBuilderItem, closeAll);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilderItem menuBuilderItem, MenuItem menuItem) {
        MenuPresenterHolder menuPresenterHolder = ((ActionMenuView) this.target).C;
        boolean handled = false;
        if (menuPresenterHolder == null) {
            return false;
        }
        ToolbarHolder toolbarHolder = (ToolbarHolder) menuPresenterHolder;
        Toolbar toolbar = toolbarHolder.toolbar;
        Iterator it = toolbar.I.b.iterator();
        boolean providerHandled = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((MenuProvider) it.next()).onMenuItemSelected(menuItem)) {
                providerHandled = true;
                break;
            }
        }
        if (providerHandled) {
            handled = true;
        } else {
            MenuCallbackHolder clickCallback = toolbar.K;
            if (clickCallback != null) {
                handled = ((WindowCallbackHolder) clickCallback).host.windowCallback.onMenuItemSelected(0, menuItem);
            }
        }
        return handled;
    }

    @Override
    public void onMenuClosed(MenuBuilderItem menuBuilderItem) {
        MenuViewCallback menuViewCallback = ((ActionMenuView) this.target).x;
        if (menuViewCallback != null) {
            menuViewCallback.onMenuClosed(menuBuilderItem);
        }
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilderItem menuBuilderItem) {
        boolean handled;
        ShowPolicyAction presenter = (ShowPolicyAction) this.target;
        if (menuBuilderItem == presenter.c) {
            return false;
        }
        ((MenuItemImpl) menuBuilderItem).item.getClass();
        presenter.getClass();
        MenuPresenterCallback menuPresenterCallback = presenter.e;
        if (menuPresenterCallback != null) {
            handled = menuPresenterCallback.onSubMenuSelected(menuBuilderItem);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public Object create() {
        int i = this.type;
        if (i!=9) {
            ItemLibraryBinding bundle = (ItemLibraryBinding) this.target;
            return new ProcessorGroup((DelegatingExecutorService) bundle.firstExecutor, (DelegatingExecutorService) bundle.secondExecutor, (DelegatingExecutorService) bundle.thirdExecutor, (DelegatingExecutorService) bundle.fourthExecutor, (ProcessorRef) bundle.firstProcessor, (ProcessorRef) bundle.secondProcessor, (DetailBinding) bundle.detailBinding);
        } else {
            ComponentBundle componentBundle = (ComponentBundle) this.target;
            return new ChainedComponent((ResourceHolder) componentBundle.resourceHolder, (DetailBinding) componentBundle.detailBinding);
        }
    }

    public byte[] decrypt(byte[] data) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec("0102030405060708".getBytes());
            cipher.init(2, (SecretKeySpec) this.target, ivParameterSpec);
            if (data != null) {
                return cipher.doFinal(data);
            }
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
                cipher.init(1, (SecretKeySpec) this.target, ivParameterSpec);
                encrypted = cipher.doFinal(bytes);
            } catch (Exception e) {
                throw new CryptoException("fail to encrypt by aescoder", e);
            }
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
        verificationManager2.getClass();
        verificationManager2.h = false;
        verificationManager2.g.post(new DispatchTask(11, this, str));
    }

    @Override
    public Object newInstance() {
        Constructor constructor = (Constructor) this.target;
        try {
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
        this.target = activity.getSharedPreferences("VerificationConfig", 0);
    }

    public void onVerifyError(VerifyError verifyError) {
        VerificationHolder holder = (VerificationHolder) this.target;
        VerificationManager verificationManager = holder.verificationManager;
        int i = verifyError.a;
        String str = verifyError.b;
        ExecutorService executorService = VerificationManager.x;
        verificationManager.d(i, str);
        holder.verificationManager.g.post(new com.xiaomi.verificationsdk.k_2(this, verifyError));
    }

    @Override
    public boolean isItemEnabled(int i) {
        DropDownPreference dropDownPreference = (DropDownPreference) this.target;
        dropDownPreference.getClass();
        return TextUtils.equals(null, dropDownPreference.k[i]);
    }
}
