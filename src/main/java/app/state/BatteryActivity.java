/*
 * Base screen that wraps its content with a case battery icon and keeps battery state moving.
 * setContentView puts the given view in a frame with the icon and collects a lazily built
 * StateFlow while the screen is started. onResume launches a GameListEmitter with the injected
 * BatteryMonitor in the process-wide lifecycle scope, so injection must have run first. It also
 * consumes all touch events, filters some key releases and offers hooks that subclasses override.
 */
package app.state;

import app.image.cache.TaggedWrapper;

import app.di.AppProviderFactory;

import app.flow.ImageLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.account.BatteryMonitor;
import app.account.GameListEmitter;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewbinding.ViewBindings;

import com.xiaomi.bsgamecenter.R;
import com.xiaomi.bsgamecenter.widget.CaseBatteryIcon;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public abstract class BatteryActivity extends InjectableActivity {
	public BatteryMonitor caseStateRepository;
	public TaggedWrapper binding2;

	/**
	 * Built on first use by AppProviderFactory with this activity; setContentView is the only
	 * reader shown.
	 */
	public final Lazy lazyState;
	public final boolean statusBarEnabled;
	public final boolean batteryIconEnabled;

	public BatteryActivity() {
        this.lazyState = LazyKt.lazy(new AppProviderFactory(this, 1));
        this.statusBarEnabled = true;
        this.batteryIconEnabled = true;
	}

	/**
	 * The kind named the screen in the merged base class; each screen registers its own injector,
	 * so nothing here depends on it.
	 */
	public BatteryActivity(int kind) {
		this();
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// Returning true without calling super marks every touch as handled and delivers none to
		// the views.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		if (keyEvent == null) {
			return super.onKeyUp(keyCode, null);
		}
		// Key 97 goes to default handling only while isStatusBarEnabled is true and is swallowed
		// otherwise. Key 110 is always swallowed.
		switch (keyEvent.getKeyCode()) {
			case 97:
				return isStatusBarEnabled() ? super.onKeyUp(keyCode, keyEvent) : true;
			case 110:
				return true;
			default:
				return super.onKeyUp(keyCode, keyEvent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BatteryMonitor batteryMonitor = this.caseStateRepository;
        if (batteryMonitor == null) {
            // caseStateRepository is set by injectIfNeeded when the context becomes available; if
            // onResume runs before that, this throws.
            Intrinsics.throwUninitializedPropertyAccessException("caseStateRepository");
            throw null;
        }
		// The coroutine runs in the process lifecycle scope rather than this activity's scope, and
		// each resume launches another one.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameListEmitter(batteryMonitor));
	}

	public boolean isBatteryIconEnabled() {
		return this.batteryIconEnabled;
	}

	public boolean isStatusBarEnabled() {
		return this.statusBarEnabled;
	}

	/** Whether a swipe may close the screen; screens that use horizontal gestures turn it off. */
	public boolean isSwipeBackEnabled() {
		return true;
	}

	/** Whether the screen keeps the back key for itself. */
	public boolean shouldInterceptBack() {
		return false;
	}

	@Override
	public void setContentView(View view) {
		if (isBatteryIconEnabled()) {
			// Wraps the content in a layout that also shows the case battery icon.
			View inflate = getLayoutInflater().inflate(R.layout.activity_case_layout, null, false);
			CaseBatteryIcon caseBatteryIcon = (CaseBatteryIcon) ViewBindings.findChildViewById(inflate, R.id.caseStatusView);
			if (caseBatteryIcon == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.caseStatusView)));
			}
			this.binding2 = new TaggedWrapper(24, caseBatteryIcon, (FrameLayout) inflate);
			FrameLayout root = (FrameLayout) inflate;
			Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
			// The caller's view is appended after the frame's existing children, so it draws above
			// them.
			root.addView(view);
			super.setContentView(root);
			Lifecycle.State state = Lifecycle.State.STARTED;
			// Passes the lazy flow, the STARTED state and EventCollector(this, 0) to
			// ImageLoader.collectWhenStarted. Reading the Lazy here builds the flow if it does not
			// exist yet.
			ImageLoader.collectWhenStarted(this, (StateFlow) this.lazyState.getValue(), state, new EventCollector(this, 0));
			return;
		}
		// With the icon disabled, the view is set directly and no flow is collected.
		super.setContentView(view);
	}
}
