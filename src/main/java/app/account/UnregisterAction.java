/*
 * Zero-argument cleanup action whose work depends on kind. Kinds 0 and 1 unregister a
 * GameShellObserver from the BatteryMonitor's resolver. Kind 2 unregisters an AppBroadcastReceiver
 * from the helper's context. Kind 3 unregisters the market event receiver and logs that the event
 * flow is closed.
 */
package app.account;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;

import app.daemon.AppBroadcastReceiver;
import app.widget.stack.PageTransformer;
import app.widget.stack.PageViewUpdater;
import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

public final class UnregisterAction implements Function0 {
    public final int kind;
    /**
     * first and second are cast according to kind, so the pair given at construction must match
     * the kind or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public UnregisterAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 and 1 do the same work: both remove the observer from the monitor's
            // resolver.
            case 0:
                ((BatteryMonitor) this.first).resolver.unregisterContentObserver((GameShellObserver) this.second);
                return unit;
            case 1:
                ((BatteryMonitor) this.first).resolver.unregisterContentObserver((GameShellObserver) this.second);
                return unit;
            case 2:
                ((PackageSigningHelper) this.first).context.unregisterReceiver((AppBroadcastReceiver) this.second);
                return unit;
            case 3: {
                MarketManager repository = (MarketManager) this.first;
                MarketEventReceiver receiver = (MarketEventReceiver) this.second;
                // Like kind 2, unregistering a receiver that is already removed throws, so this
                // should run once per registration.
                repository.context.unregisterReceiver(receiver);
                Log.d("MiMarketRepository", "Event flow is closed");
                return unit;
            }
            // Any kind other than 0 to 3 unregisters nothing. It builds and returns a
            // PageTransformer instead of Unit.INSTANCE.
            default: {
                LoopedStackViewPager owner = (LoopedStackViewPager) this.second;
                PageViewUpdater updater = new PageViewUpdater(owner, 0);
                Context context = (Context) this.first;
                return new PageTransformer(context, updater);
            }
        }
    }
}
