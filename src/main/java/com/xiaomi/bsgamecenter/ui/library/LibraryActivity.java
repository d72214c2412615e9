/*
 * Runs the game library screen, a looped stack pager of games driven by LibraryViewModel. onCreate
 * checks the required views, builds the binding and the pager adapter, and starts collectors on
 * the view model's flows, on a combined list-and-focus flow, on a battery state flow and on an
 * event bus. It also registers two activity-result launchers. Input goes back to the view model as
 * intents: Initialize(true) on a fresh create, Initialize(false) on every start, and game actions
 * or pager moves from onKeyUp, which the interactive flag gates.
 */
package com.xiaomi.bsgamecenter.ui.library;

import androidx.lifecycle.ViewModelLazy;

import analytics.ActivityName;

import app.state.ActivityInjector;

import com.xiaomi.bsgamecenter.databinding.LibraryBinding;

import app.flow.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.util2.CommonUtils;

import app.state.BatteryActivity;

import kotlin.reflect.KProperty;

import analytics.PageTrackPoint;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import app.library.LaunchOrInstallGame;
import app.library.Initialize;
import app.library.LibraryResultCallback;
import app.library.LibraryStateCollector;
import app.library.AndNotContinuation;
import app.library.BatteryNoticeCollector;
import app.library.ViewModelSource;
import app.library.LibraryAdapter;
import app.library.LibraryViewModel;
import app.library.LoadGameInfoIntent;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.daemon.EventBusKt;


@ActivityName(name = "BackGameList", trackPageViewWhenResume = false)
public final class LibraryActivity extends BatteryActivity {
    public static final int INITIAL_VALUE = 0;
    public LibraryBinding binding;
    /**
     * Created in onCreate and set as the pager's adapter.
     */
    public LibraryAdapter pagerAdapter;
    /**
     * While false, onKeyUp passes every key to the superclass without handling it.
     */
    public boolean interactive;
    /**
     * Both launchers are registered in onCreate, which keeps within the platform rule that
     * activity-result callers must register before the activity is started.
     */
    public ActivityResultLauncher loginNoticeLauncher;
    public ActivityResultLauncher realNameNoticeLauncher;
    public final ViewModelLazy viewModel$delegate;

    public LibraryActivity() {
        super(1);
        injected = false;
        // Injection waits for a context-available listener, so ActivityInjector runs once the
        // context exists, before onCreate's body.
        addOnContextAvailableListener(new ActivityInjector(this, 3));
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new ViewModelSource(this, 1), new ViewModelSource(this, 0), new ViewModelSource(this, 2));
    }

    /**
     * Each call goes through ViewModelLazy, which creates the view model on the first call and
     * returns the same instance on every later call.
     */
    public final LibraryViewModel getViewModel() {
        return (LibraryViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View childAt = getLayoutInflater().inflate(2131558433, null, false);
        // missingId is moved forward before each lookup, so the throw at the end always names the
        // first view that was not found.
        int missingId = 2131362113;
        // The frame and the TextView checked below are only tested for presence; the binding does
        // not keep them.
        if (((FrameLayout) CommonUtils.findChildViewById(childAt, 2131362113)) != null) {
            missingId = 2131362201;
            LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(childAt, 2131362201);
            if (linearLayout != null) {
                missingId = 2131362203;
                LinearLayout linearLayout2 = (LinearLayout) CommonUtils.findChildViewById(childAt, 2131362203);
                if (linearLayout2 != null) {
                    missingId = 2131362631;
                    TextView textView = (TextView) CommonUtils.findChildViewById(childAt, 2131362631);
                    if (textView != null) {
                        missingId = 2131362632;
                        if (((TextView) CommonUtils.findChildViewById(childAt, 2131362632)) != null) {
                            missingId = 2131362633;
                            TextView textView2 = (TextView) CommonUtils.findChildViewById(childAt, 2131362633);
                            if (textView2 != null) {
                                missingId = 2131362671;
                                LoopedStackViewPager loopedStackViewPager = (LoopedStackViewPager) CommonUtils.findChildViewById(childAt, 2131362671);
                                if (loopedStackViewPager != null) {
                                    this.binding = new LibraryBinding((FrameLayout) childAt, linearLayout, linearLayout2, textView, textView2, loopedStackViewPager);
                                    setContentView(childAt);
                                    // hostInfo is set before any collector starts and before
                                    // Initialize is emitted, so the view model already has the
                                    // page point when it handles its first intent.
                                    getViewModel().hostInfo = PageTrackPoint.of(this);
                                    LibraryBinding libraryBinding = this.binding;
                                    if (libraryBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    LibraryAdapter libraryAdapter = new LibraryAdapter();
                                    this.pagerAdapter = libraryAdapter;
                                    LoopedStackViewPager loopedStackViewPager2 = (LoopedStackViewPager) libraryBinding.pager;
                                    loopedStackViewPager2.setAdapter(libraryAdapter);
                                    // Page selections from the pager are reported through a
                                    // PageSelectListener bound to this activity.
                                    loopedStackViewPager2.setOnPageSelected(new PageSelectListener(this));
                                    // These collectors all use STARTED as their lifecycle state,
                                    // and each LibraryStateCollector selector (1 to 4) handles one
                                    // flow.
                                    Lifecycle.State state = Lifecycle.State.STARTED;
                                    ImageLoader.collect(this, getViewModel().listState, state, new LibraryStateCollector(this, 1));
                                    ImageLoader.collect(this, getViewModel().loadingState, state, new LibraryStateCollector(this, 2));
                                    ImageLoader.collect(this, getViewModel().emptyState, state, new LibraryStateCollector(this, 3));
                                    ImageLoader.collect(this, getViewModel().focusState, state, new LibraryStateCollector(this, 4));
                                    // The combined state starts as null in stateFlow, so its
                                    // collector receives null before the first combined value.
                                    // shares the combined flow into stateFlow within the lifecycle scope
                                    StateFlow stateFlow = FlowKt.stateIn(FlowKt.combine(getViewModel().listState, getViewModel().focusState, new AndNotContinuation(3, null)), LifecycleOwnerKt.getLifecycleScope(this), SharingStarted.Companion.getEagerly(), null);
                                    // Sharing starts at once because it is Eagerly and lasts as
                                    // long as the lifecycle scope, whatever state this collector
                                    // waits for.
                                    ImageLoader.collect(this, stateFlow, state, new LibraryStateCollector(this, 5));
                                    ImageLoader.collect(this, getViewModel().messageState, state, new LibraryStateCollector(this, 6));
                                    // A mutable reference created once per onCreate and handed to
                                    // BatteryNoticeCollector, so whatever it stores there lasts
                                    // from one emission to the next.
                                    Ref.ObjectRef marker = new Ref.ObjectRef();
                                    ImageLoader.collect(this, (StateFlow) lazyState.getValue(), state, new BatteryNoticeCollector(0, marker, this));
                                    // events is collected with a null state, unlike the STARTED
                                    // flows above.
                                    ImageLoader.collect(this, getViewModel().events, null, new LibraryStateCollector(this, 7));
                                    // The event bus collector uses selector 0 of the same
                                    // LibraryStateCollector.
                                    EventBusKt.collect(this, new LibraryStateCollector(this, 0));
                                    this.loginNoticeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LibraryResultCallback(this, 0));
                                    this.realNameNoticeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LibraryResultCallback(this, 1));
                                    // Initialize(true) is sent only on a fresh create. onStart
                                    // then adds Initialize(false), so a fresh launch sends true
                                    // followed by false, while a recreated activity sends only
                                    // false.
                                    if (bundle == null) {
                                        ImageLoader.emit(this, getViewModel().intents, new Initialize(true));
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; missingId holds the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(childAt.getResources().getResourceName(missingId)));
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public final boolean isSwipeBackEnabled() {
        return false;
    }

    @Override // android.app.Activity
    public final boolean onKeyUp(int code, KeyEvent keyEvent) {
        if (keyEvent == null) {
            return super.onKeyUp(code, null);
        }
        if (!this.interactive) {
            return super.onKeyUp(code, keyEvent);
        }
        // 96 (BUTTON_A) emits LaunchOrInstallGame(false) and 99 (BUTTON_X) emits
        // LoadGameInfoIntent. 19 and 21 (DPAD_UP and DPAD_LEFT) move the pager back, 20 and 22
        // (DPAD_DOWN and DPAD_RIGHT) move it forward, and any other key goes to the superclass.
        int keyCode = keyEvent.getKeyCode();
        if (keyCode != 96) {
            if (keyCode == 99) {
                ImageLoader.emit(this, getViewModel().intents, LoadGameInfoIntent.INSTANCE);
                return true;
            }
            switch (keyCode) {
                case 19:
                case 21:
                    LibraryBinding libraryBinding = this.binding;
                    if (libraryBinding != null) {
                        LoopedStackViewPager pager = (LoopedStackViewPager) libraryBinding.pager;
                        KProperty[] properties = LoopedStackViewPager.properties;
                        // The direction is -1 here and 1 below, and the second argument is false
                        // in both cases.
                        pager.scrollWithDirection(-1, false);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 20:
                case 22:
                    LibraryBinding libraryBinding2 = this.binding;
                    if (libraryBinding2 != null) {
                        LoopedStackViewPager pager2 = (LoopedStackViewPager) libraryBinding2.pager;
                        KProperty[] properties2 = LoopedStackViewPager.properties;
                        pager2.scrollWithDirection(1, false);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                default:
                    return super.onKeyUp(code, keyEvent);
            }
        }
        ImageLoader.emit(this, getViewModel().intents, new LaunchOrInstallGame(false));
        return true;
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        // This runs on every start, including the one right after onCreate, so the view model is
        // asked to initialize each time the screen becomes visible.
        ImageLoader.emit(this, getViewModel().intents, new Initialize(false));
    }
}
