/*
 * Coroutine body that asks the market app's content provider for the download status of a list of
 * packages, then republishes each returned entry as an event. It copies the names into a request
 * bundle, calls the provider's queryDownloadStatus, and reads back a list of per-package bundles.
 * For each entry with a package name, it builds a status event and a progress value and launches a
 * coroutine in the process lifecycle scope that emits them through the MarketManager. A Throwable
 * raised during the query or the parsing is logged and turned into a failure result instead of
 * escaping.
 */
package app.account;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

public final class DownloadStatusFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument, and read back at the start of invokeSuspend.
     */
    public Object scope;
    public final MarketManager repository;
    public final ArrayList packageNames;

    public DownloadStatusFetcher(MarketManager repository, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.packageNames = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that carries the same repository and package list, so one
        // instance can be started more than once.
        DownloadStatusFetcher downloadStatusFetcher = new DownloadStatusFetcher(this.repository, this.packageNames, continuation);
        downloadStatusFetcher.scope = obj;
        return downloadStatusFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadStatusFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Placed outside the try, so a failed resume value is rethrown here and is neither logged
        // nor converted.
        ResultKt.throwOnFailure(obj);
        MarketManager repository = this.repository;
        ArrayList arrayList = this.packageNames;
        Object result;
        try {
            // The names are copied into a new ArrayList because putStringArrayList takes an
            // ArrayList, so the bundle holds the copy rather than the caller's list.
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(arrayList);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("packageNames", arrayList2);
            result = null;
            // If the provider returns null, statusList stays null and result stays null, so the
            // caller gets null instead of Unit.
            Bundle call = repository.context.getContentResolver().call(Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status"), "queryDownloadStatus", (String) null, bundle);
            Iterable statusList = null;
            if (call != null) {
                // API 34 and newer read the list with its class. Older levels read "packageNames"
                // directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    statusList = BundleCompat.getParcelableArrayList(call, "packageNames", Bundle.class);
                } else {
                    statusList = call.getParcelableArrayList("packageNames");
                }
            }
            if (statusList != null) {
                for (Object item : statusList) {
                    Bundle bundle3 = (Bundle) item;
                    String string = bundle3.getString("packageName");
                    // Entries that have no package name are skipped, and no event is emitted for
                    // them.
                    if (string != null) {
                        DownloadStatus status = MarketManager.createEvent(bundle3.getInt("status"), string);
                        // Progress arrives as an int and is divided by 100, so 45 becomes 0.45f.
                        EventFlowEmitter emitter = new EventFlowEmitter(status, new DownloadProgress(string, ((float) bundle3.getInt("progress")) / 100.0f), repository);
                        // Each entry gets its own coroutine in the process lifecycle scope, so
                        // this body does not wait for the emits to finish before returning.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> emitter.emit((Continuation) continuation));
                    }
                }
                // Reached only when a list came back, even an empty one, so an empty reply still
                // yields Unit.
                result = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            Log.e("MiMarketRepository", "An exception was caught in runCatching", th);
            // The failure is returned as a value, so callers must check it rather than catch an
            // exception.
            result = ResultKt.createFailure(th);
        }
        // The unboxed Result: Unit, or the failure runCatching made (Java cannot box a Result).
        return result;
    }
}
