package app.library;

import androidx.activity.result.ActivityResultCallback;
import app.action.Actions;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both index branches behave the same. Each sends Initialize(false) on success.
 */
public final class LibraryResultCallback implements ActivityResultCallback {
    public final int index;
    public final LibraryActivity activity;

    public LibraryResultCallback(LibraryActivity libraryActivity, int i) {
        this.index = i;
        this.activity = libraryActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        d.a_2 result = (d.a_2) obj;
        switch (this.index) {
            case 0:
                Intrinsics.f(result, "it");
                // Only -1 (Activity.RESULT_OK) triggers re-initialisation. Any other value,
                // including cancellation, does nothing.
                if (result.a == -1) {
                    Actions.send(this.activity, this.activity.getViewModel().actions, new Initialize(false));
                }
                break;
            default:
                Intrinsics.f(result, "it");
                // Same check as the first branch: only -1 sends Initialize(false).
                if (result.a == -1) {
                    Actions.send(this.activity, this.activity.getViewModel().actions, new Initialize(false));
                }
                break;
        }
    }
}
