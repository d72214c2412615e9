package app.state;

import B0.TaggedWrapper;

import J1.AppProviderFactory;

import app.flow.ImageLoader;

import U2.h_2;

import V1.BatteryMonitor;
import V1.GameListEmitter;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.C_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.W_2;

import com.xiaomi.bsgamecenter.R;
import com.xiaomi.bsgamecenter.widget.CaseBatteryIcon;

import d3.z_2;

import g3.J_2;

public abstract class BatteryActivity extends InjectableActivity {
	public BatteryMonitor caseStateRepository;
	public TaggedWrapper binding2;

	public final H2.f_2 lazyState;
	public final boolean statusBarEnabled;
	public final boolean batteryIconEnabled;

	public BatteryActivity() {
        this.lazyState = I1.c_2.s(new AppProviderFactory(this, 1));
        this.statusBarEnabled = true;
        this.batteryIconEnabled = true;
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// Returns true without calling super, so no touch event ever reaches the views.
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		if (keyEvent == null) {
			return super.onKeyUp(keyCode, null);
		}
		// Switches on the event's own key code, not the keyCode argument; 97 is KEYCODE_BUTTON_B
		// and 110 is KEYCODE_BUTTON_MODE.
		switch (keyEvent.getKeyCode()) {
			case 97:
				return isStatusBarEnabled() ? super.onKeyUp(keyCode, keyEvent) : true;
			case 110:
				// The mode button is always consumed here.
				return true;
			default:
				return super.onKeyUp(keyCode, keyEvent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		BatteryMonitor batteryMonitor = this.caseStateRepository;
        // The repository is set by injectIfNeeded; without it onResume ends in an exception before
        // any collection starts.
        if (batteryMonitor == null) {
            h_2.j("caseStateRepository");
            throw null;
        }
		z_2.n(W_2.c(C_2.h), null, 0, new GameListEmitter(batteryMonitor), 3);
	}

	public boolean isBatteryIconEnabled() {
		return this.batteryIconEnabled;
	}

	public boolean isStatusBarEnabled() {
		return this.statusBarEnabled;
	}

	@Override
	public void setContentView(View view) {
		if (isBatteryIconEnabled()) {
			// Wraps the content in a layout that also shows the case battery icon.
			View inflate = getLayoutInflater().inflate(R.layout.activity_case_layout, null, false);
			CaseBatteryIcon caseBatteryIcon = (CaseBatteryIcon) a.a_2.i(inflate, R.id.caseStatusView);
			if (caseBatteryIcon == null) {
				// A layout lacking caseStatusView fails fast, naming the missing resource.
				throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.caseStatusView)));
			}
			this.binding2 = new TaggedWrapper(24, caseBatteryIcon, (FrameLayout) inflate);
			FrameLayout root = (FrameLayout) inflate;
			h_2.e(root, "getRoot(...)");
			// Added after inflation, the caller's view is the last child of the FrameLayout and so
			// is drawn above the icon.
			root.addView(view);
			super.setContentView(root);
			Lifecycle.State state = Lifecycle.State.STARTED;
			// Collection is tied to the STARTED state of this activity.
			ImageLoader.collectWhenStarted(this, (J_2) this.lazyState.getValue(), state, new EventCollector(this, 0));
			return;
		}
		super.setContentView(view);
	}
}
