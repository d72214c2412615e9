/*
 * Handles the result of an activity launched for LibraryActivity. When the result code is
 * RESULT_OK (-1), the activity's view model receives an Initialize(false) intent; any other code,
 * including a cancelled launch, is ignored.
 */
package app.library;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.flow.ImageLoader;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryResultCallback implements ActivityResultCallback {
    public final int index;
    public final LibraryActivity activity;

    public LibraryResultCallback(LibraryActivity libraryActivity, int i) {
        this.index = i;
        this.activity = libraryActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Both branches do the same thing, so the index does not change the outcome here.
        switch (this.index) {
            case 0:
                // Throws if a null result is delivered, before the result code is read.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == -1) {
                    ImageLoader.emit(this.activity, this.activity.getViewModel().intents, new Initialize(false));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.getResultCode() == -1) {
                    ImageLoader.emit(this.activity, this.activity.getViewModel().intents, new Initialize(false));
                }
                break;
        }
    }
}
