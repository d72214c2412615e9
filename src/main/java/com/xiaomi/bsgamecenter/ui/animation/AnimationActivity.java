/*
 * Shows a splash screen that plays an animated GIF and observes a view model's state. The
 * constructor registers injection for when a context becomes available and sets up the
 * AnimationUiState view model lazily. onCreate inflates the layout and fails fast if the image
 * view is absent. It then loads the GIF into that view with Glide and starts observing stateFlow
 * only on a fresh start. injectIfNeeded fills the inherited caseStateRepository once, and
 * extendFlow opens the next screen and closes this one.
 */
package com.xiaomi.bsgamecenter.ui.animation;

import app.image.cache.TaggedWrapper;

import androidx.lifecycle.ViewModelLazy;

import app.state.ActivityInjector;
import app.state.BatteryActivity;

import app.flow.ImageLoader;

import kotlin.jvm.internal.Reflection;

import app.account.BatteryMonitor;

import app.startup.AnimationUiState;
import app.privacy.ViewModelProviderSupplier;

import app.util2.CommonUtils;

import app.di.AppComponent;
import app.di.AppProviderFactory;

import app.image.ImageTarget;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyNoticeActivity;

public final class AnimationActivity extends BatteryActivity {
    public static final int zeroValue = 0;

    public TaggedWrapper binding;
    /**
     * Guards injectIfNeeded so the repository is fetched at most once per instance.
     */
    public boolean injected = false;
    /**
     * The view model is not created until getValue is first called in onCreate.
     */
    public final ViewModelLazy viewModel;

    public AnimationActivity() {
        // Listeners added here run when the context becomes available, which ComponentActivity
        // does before onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 1));
        final var factoryProducer = new ViewModelProviderSupplier(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AnimationUiState.class),
                new ViewModelProviderSupplier(this, 1), factoryProducer, new ViewModelProviderSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final View view = getLayoutInflater().inflate(2131558428, null, false);
        final var loadingImage = (ImageView) CommonUtils.findChildViewById(view, 2131362179);
        // Throwing with the resource name makes a layout mismatch fail at startup with a clear
        // message, rather than as a later null or cast error.
        if (loadingImage == null) {
            final var resourceName = view.getResources().getResourceName(2131362179);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final var layout = (LinearLayout) view;
        this.binding = new TaggedWrapper(23, loadingImage, layout);
        setContentView(layout);

        // binding.value is cast back to ImageView so it can serve as the GIF target.
        final var imageView = (ImageView) binding.value;
        final Integer animationResId = 2131820544;
        final var imageTarget = new ImageTarget(imageView, new AppProviderFactory(this, 5));

        final var requestBuilder = Glide.with(this).asGif().load(animationResId);
        requestBuilder.into(imageTarget);

        // A non-null bundle means the activity is being recreated, so observation is not started a
        // second time here.
        if (bundle == null) {
            ImageLoader.observe(this, ((AnimationUiState) viewModel.getValue()).stateFlow, Unit.INSTANCE);
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            caseStateRepository = (BatteryMonitor) ((AppComponent) provide())
                    .app.batteryMonitorProvider.get();
        }
    }

    /**
     * Opens the next screen once the case is connected: the library when the privacy policy is
     * agreed, else the privacy notice; the splash then closes.
     */
    public final void extendFlow(boolean agreed) {
        // finish removes the splash from the back stack, so pressing Back from the next screen
        // does not return to it.
        startActivity(new Intent(this, agreed ? LibraryActivity.class : PrivacyNoticeActivity.class));
        finish();
    }

    @Override
    public final boolean isBatteryIconEnabled() {
        // Both flags return false, so the base activity shows neither the battery icon nor the
        // status bar on this screen.
        return false;
    }

    @Override
    public final boolean isStatusBarEnabled() {
        return false;
    }

}
