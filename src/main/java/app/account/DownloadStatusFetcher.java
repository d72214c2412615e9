package app.account;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class DownloadStatusFetcher extends M2.h_2 implements T2.p_2 {
    public Object scope;
    public final MarketManager repository;
    public final ArrayList packageNames;

    public DownloadStatusFetcher(MarketManager repository, ArrayList arrayList, K2.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.packageNames = arrayList;
    }

    @Override
    public final K2.d_2 create(Object obj, K2.d_2 continuation) {
        DownloadStatusFetcher downloadStatusFetcher = new DownloadStatusFetcher(this.repository, this.packageNames, continuation);
        downloadStatusFetcher.scope = obj;
        return downloadStatusFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadStatusFetcher) create((d3.y_2) obj, (K2.d_2) obj2)).invokeSuspend(H2.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d3.y_2 coroutineScope = (d3.y_2) this.scope;
        a.a_2.D(obj);
        MarketManager repository = this.repository;
        ArrayList arrayList = this.packageNames;
        Object result;
        try {
            // The Bundle gets its own list, so later changes to packageNames do not reach the
            // provider call.
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(arrayList);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("packageNames", arrayList2);
            // result stays null if the provider returns no Bundle or no status list, so that case
            // differs from success.
            result = null;
            Bundle call = repository.context.getContentResolver().call(Uri.parse("content://com.xiaomi.market.provider.DirectMailProvider/status"), "queryDownloadStatus", (String) null, bundle);
            Iterable statusList = null;
            if (call != null) {
                // API 34 and newer read the list through G.c_2.c. Older levels read "packageNames"
                // directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    statusList = G.c_2.c(call);
                } else {
                    statusList = call.getParcelableArrayList("packageNames");
                }
            }
            if (statusList != null) {
                for (Object item : statusList) {
                    Bundle bundle3 = (Bundle) item;
                    String string = bundle3.getString("packageName");
                    // Entries without a packageName are skipped and emit nothing.
                    if (string != null) {
                        DownloadStatus status = MarketManager.createEvent(bundle3.getInt("status"), string);
                        // Progress is divided by 100, so 45 becomes 0.45f. Each entry starts its
                        // own EventFlowEmitter, and none is awaited here.
                        d3.z_2.n(androidx.lifecycle.W_2.c(androidx.lifecycle.C_2.h), null, 0, new EventFlowEmitter(status, new DownloadProgress(string, ((float) bundle3.getInt("progress")) / 100.0f), repository, null), 3);
                    }
                }
                result = H2.h_2.a;
            }
        } catch (Throwable th) {
            Log.e("MiMarketRepository", "An exception was caught in runCatching", th);
            result = a.a_2.g(th);
        }
        return new H2.e_2(result);
    }
}
