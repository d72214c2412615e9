/*
 * Feeds EmojiCompat its metadata from a downloadable font. The background thread reads
 * loaderCallback, which load sets and cleanUp clears, both under lock. retrieveFontInfo turns
 * every fetch failure into a RuntimeException and otherwise returns the first font.
 */
package emoji;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import app.insets.DispatchRunnable;

/**
 * Loads the emoji font of a font request as EmojiCompat metadata: load() runs DispatchRunnable
 * kind 9 off the main thread, which fetches the font and answers loaderCallback.
 */
public final class FontMetadataLoader implements EmojiCompat.MetadataRepoLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontRequestEmojiCompatConfig.FontProviderHelper fontHelper = new FontRequestEmojiCompatConfig.FontProviderHelper();
    public EmojiCompat.MetadataRepoLoaderCallback loaderCallback;

    public FontMetadataLoader(Context context, FontRequest request) {
        // Keeps the application context, so a loader that outlives the call holds no reference to
        // the caller's activity or service.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (lock) {
            loaderCallback = callback;
        }
        // Each call to load starts a new thread. The callback is stored before the thread starts,
        // so it is already in place when the thread runs.
        new Thread(new DispatchRunnable(this, 9), "EmojiCompatInitializer").start();
    }

    /** The one font the provider gives for the request. */
    public FontsContractCompat.FontInfo retrieveFontInfo() {
        try {
            FontsContractCompat.FontFamilyResult result = fontHelper.fetchFonts(context, request);
            // Any status other than 0, FontFamilyResult.STATUS_OK, counts as a failure, and its
            // code goes into the message.
            if (result.getStatusCode() != 0) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            loaderCallback = null;
        }
    }
}
