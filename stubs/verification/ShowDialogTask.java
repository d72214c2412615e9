// Stand-in for the verification SDK's dialog task: shows the verification page's address in a
// dialog on the manager's activity.
package verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.xiaomi.verificationsdk.VerificationManager;

public class ShowDialogTask implements Runnable {
    public final VerificationManager manager;
    public final String url;

    public ShowDialogTask(VerificationManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        Context context = manager.c();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setMessage(url).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
