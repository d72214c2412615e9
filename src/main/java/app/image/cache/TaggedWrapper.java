/*
 * Many small helpers share one class: an integer tag fixed at construction plus one mutable value
 * whose runtime type depends on that tag. Many methods cast the value straight to the type they
 * expect, so each method is only usable on wrappers built with a matching value. Some tags nest
 * wrappers: tag 6 holds a tag-8 wrapper, whose tag-7 wrapper holds a 100-entry LruCache of
 * compiled patterns, and tag 10 holds a tag-4 wrapper holding a ModelCache. Methods with a switch
 * pick their behaviour by tag; the others assume the value type.
 */
package app.image.cache;

import compat.InsetsListener;

import java.util.WeakHashMap;
import sheet.BottomSheet;
import sheet.Sheet;
import sheet.SheetListener;

import ui.ButtonConfig;
import popup.MenuItemClickListener;

import events.Listener;

import support.ActionEntry;
import app.window.Caches;
import app.window.OrientationUtils;
import app.window.ObjectPool;
import support.PopupBackground;
import app.window.SoftArrayCache;

import style.BackgroundHost;

import filter.FilterSpec;

import span.SpanInfo;

import ripple.FadeRipple;
import ripple.RippleHandler;
import ripple.ScaleRipple;

import popup.UiHost;

import app.menu.MenuDismissListener;

import app.di.ApplicationContextModule;
import app.di.ComponentSupplier;
import app.di.ProviderHolder;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.google.android.material.resources.MaterialAttributes;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import miuix.appcompat.app.n_2;
import miuix.appcompat.internal.view.menu.action.ResponsiveActionMenuView;
import miuix.appcompat.widget.Button;
import miuix.appcompat.widget.Spinner;
import miuix.smooth.SmoothContainerDrawable2;

import okhttp3.ConnectionPool;

/**
 * Shared implementation of several interfaces. The tag chosen at construction
 * selects which behaviour applies and what type the value holds.
 */
public final class TaggedWrapper implements ComponentSupplier, OnApplyWindowInsetsListener, ModelLoaderFactory, Encoder, SheetListener, miuix.view.f_2, MenuItemClickListener, BackgroundHost {
        /**
         * Fixed at construction and read by every switch below, e.g. 12 for an action menu view,
         * 26 for a ContentInfo builder and 27 for a ContentInfo.
         */
        public final int tag;

        /**
         * Not final: the ripple methods replace it, and the (int, boolean) constructor leaves it
         * null for the caller to fill in.
         */
        public Object value;

        @Override
        public final String toString() {
            // Only tag 27 has a custom form, which embeds the held ContentInfo's own string.
            switch (this.tag) {
                case 27:
                    return "ContentInfoCompat{" + this.value + "}";
                default:
                    return super.toString();
            }
        }

        /**
         * The view group argument is not kept; only the view is stored.
         */
        public TaggedWrapper(int i, View view, ViewGroup viewGroup) {
            this.tag = i;
            this.value = view;
        }

        /**
         * Tag 0 wraps a Glide factory for media-store image thumbnails built from the context.
         */
        public TaggedWrapper(Context context) {
            this.tag = 0;
            this.value = new MediaStoreImageThumbLoader.Factory(context);
        }

        private void release(boolean z) {
        }

        private void reset(boolean z) {
        }

        @Override
        public final SpanInfo getActionModeView(boolean z) {
            // Both branches take the secondary entry when it exists and z is false, else the
            // primary, and return that entry's span spec; a missing popup background or entry
            // gives null.
            switch (this.tag) {
                case 12: {
                    ResponsiveActionMenuView responsiveActionMenuView = (ResponsiveActionMenuView) this.value;
                    PopupBackground popupBackground = responsiveActionMenuView.B;
                    SpanInfo spanInfo = null;
                    if (!(popupBackground == null)) {
                        ActionEntry actionEntry = popupBackground.primary;
                        if (popupBackground.secondary != null && !z) {
                            actionEntry = popupBackground.secondary;
                        }
                        if (!(actionEntry == null)) {
                            spanInfo = actionEntry.spec;
                        }
                    }
                    return spanInfo;
                }
                default: {
                    Button button = (Button) this.value;
                    PopupBackground popupBackground2 = button.h;
                    SpanInfo r2 = null;
                    if (!(popupBackground2 == null)) {
                        ActionEntry actionEntry2 = popupBackground2.primary;
                        ActionEntry secondary = popupBackground2.secondary;
                        ActionEntry chosen = (secondary == null || z) ? actionEntry2 : secondary;
                        if (!(chosen == null)) {
                            r2 = chosen.spec;
                        }
                        Object r3 = null;
                        // Repeats the same entry choice as above, this time to read the entry's
                        // source.
                        if (secondary != null && !z) {
                            actionEntry2 = secondary;
                        }
                        if (!(actionEntry2 == null)) {
                            r3 = actionEntry2.source;
                        }
                        // Buttons only: with no spec but a source, a fresh type-0 SpanInfo wraps
                        // the source, so the result is null only when both are absent.
                        if (r2 == null && r3 != null) {
                            r2 = new SpanInfo();
                            r2.type = 0;
                            r2.value = r3;
                        }
                    }
                    return r2;
                }
            }
        }

        /**
         * Returns true when the whole candidate matches the filter's pattern;
         * an empty pattern never matches.
         */
        public final boolean matchesFilter(CharSequence charSequence, FilterSpec filterSpec) {
            // The filter's regex must be non-null, since length() is called on it.
            String regex = filterSpec.regex;
            int length = regex.length();
            boolean z = false;
            if (!(length == 0)) {
                // Patterns come from the nested wrapper's cache, so repeated filters reuse one
                // compiled Pattern.
                Matcher matcher = ((TaggedWrapper) this.value).compilePattern(regex).matcher(charSequence);
                // lookingAt anchors at the start and matches then demands the rest match too; e.g.
                // pattern "a+" on "aaab" passes lookingAt but fails matches, giving false.
                if (matcher.lookingAt()) {
                    return matcher.matches();
                }
            }
            return z;
        }

        /**
         * Valid only for tag 22, whose value is a LinkedHashSet; the lock taken is this wrapper.
         */
        public synchronized void removeListener(Listener listener) {
            ((LinkedHashSet) this.value).remove(listener);
        }

        public final ContentInfoCompat build() {
            // Turns a tag-26 builder into a compat wrapper around the finished ContentInfo.
            return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.value).build());
        }

        /**
         * This and the next three getters read the tag-27 ContentInfo.
         */
        public final int getFlags() {
            return ((ContentInfo) this.value).getFlags();
        }

        public ClipData getClip() {
            return ((ContentInfo) this.value).getClip();
        }

        @Override
        public Drawable getBackground() {
            // Tag 12 returns the view's z drawable when its flag e is set, else x.
            switch (this.tag) {
                case 12:
                    ResponsiveActionMenuView responsiveActionMenuView = (ResponsiveActionMenuView) this.value;
                    return responsiveActionMenuView.e ? responsiveActionMenuView.z : responsiveActionMenuView.x;
                default:
                    // The default branch returns null in every case; it only reads the Button's
                    // static config and dereferences the value, so a null value throws.
                    ButtonConfig buttonConfig = Button.o;
                    ((Button) this.value).getClass();
                    return null;
            }
        }

        public int getSource() {
            return ((ContentInfo) this.value).getSource();
        }

        public ContentInfo getContentInfo() {
            return (ContentInfo) this.value;
        }

        @Override
        public final void finalize() throws Throwable {
            // Tag 21 hands its pool's size back to the shared soft cache before collection; other
            // tags only run the superclass finalize.
            switch (this.tag) {
                case 21:
                    try {
                        ObjectPool objectPool = (ObjectPool) this.value;
                        SoftArrayCache softArrayCache = objectPool.cache;
                        if (softArrayCache != null) {
                            int i = objectPool.size;
                            synchronized (Caches.classMap) {
                                // Shrinks the cache by the pool's size under the class-map lock,
                                // e.g. a pool of size 8 resizes by -8.
                                softArrayCache.resize(-i);
                            }
                            // Cleared so a later call finds nothing left to release.
                            objectPool.cache = null;
                        }
                    } finally {
                        // In finally so the superclass finalize runs even if the resize throws.
                        super.finalize();
                    }
                    return;
                default:
                    super.finalize();
                    return;
            }
        }

        /**
         * Builder setters like this one only work for tag 26.
         */
        public void setLinkUri(Uri uri) {
            ((ContentInfo.Builder) this.value).setLinkUri(uri);
        }

        @Override
        public final void collapseSheet(Sheet sheet, boolean z) {
            // Sheets of any other type are ignored; a bottom sheet has its behaviour closed with
            // false.
            if (sheet instanceof BottomSheet) {
                ((BottomSheet) sheet).behavior.close(false);
            }
        }

        @Override
        public final boolean applyCoordinator(BottomSheet bottomSheet) {
            // Returns false for every input; a non-null sheet only has its content and the host
            // value dereferenced, which throws if either is null.
            if (bottomSheet == null) {
                return false;
            }
            bottomSheet.content.getClass();
            ((UiHost) this.value).getClass();
            return false;
        }

        /**
         * Forwards the clicked item to the listener's menu with action flags 0.
         */
        @Override
        public final void onMenuItemClick(MenuItem menuItem) {
            ((MenuDismissListener) this.value).menu.performItemAction(menuItem, 0);
        }

        /**
         * Big-endian: each readShort yields one byte in 0..255, so bytes 0x12 then 0x34 give
         * 0x1234.
         */
        public int readUnsignedShort() throws IOException {
            return readShort() << 8 | readShort();
        }

        /**
         * Returns the next byte as a short in 0..255 and throws EOFException at end of stream
         * instead of returning -1.
         */
        public short readShort() throws IOException {
            int read = ((InputStream) this.value).read();
            if (read != -1) {
                return (short) read;
            }
            throw new EOFException();
        }

        /**
         * Reads up to i bytes into the start of bArr, looping because a single read may return
         * fewer than asked.
         */
        public int readFully(byte[] bArr, int i) throws IOException {
            InputStream inputStream = (InputStream) this.value;
            int i2 = 0;
            int i3 = 0;
            while (i2 < i && (i3 = inputStream.read(bArr, i2, i - i2)) != -1) {
                i2 += i3;
            }
            // EOFException only when the stream ended before any byte arrived; a short read
            // returns its count, and i of 0 returns 0 without reading.
            if (i2 != 0 || i3 != -1) {
                return i2;
            }
            throw new EOFException();
        }

        /**
         * Returns the number of bytes actually skipped; a negative request skips nothing.
         */
        public long skipBytes(long j) throws IOException {
            if (j < 0) {
                return 0L;
            }
            long j2 = j;
            while (j2 > 0) {
                long skip = ((InputStream) this.value).skip(j2);
                // skip may return 0 before end of stream, so one read probes for data: -1 stops
                // the loop and any byte counts as one skipped. E.g. asking 10 from a 4-byte stream
                // returns 4.
                if (skip > 0) {
                    j2 -= skip;
                } else if (((InputStream) this.value).read() == -1) {
                    break;
                } else {
                    j2--;
                }
            }
            return j - j2;
        }

        /**
         * Each listed tag builds its own default value; any other tag, including 3, gets a
         * data-URL stream factory.
         */
        public TaggedWrapper(int i) {
            this.tag = i;
            switch (i) {
                case 4:
                    // Glide model cache sized 500, held inside tag 10 for the HTTP URL loader.
                    this.value = new ModelCache(500L);
                    return;
                case 6:
                    this.value = new TaggedWrapper(8);
                    return;
                case 8:
                    // Builds the pattern cache: a tag-7 wrapper holding a 100-entry LruCache,
                    // which compilePattern locks on.
                    TaggedWrapper hybridLruCache = new TaggedWrapper(7, false);
                    hybridLruCache.value = new LruCache(100);
                    this.value = hybridLruCache;
                    return;
                case 10:
                    this.value = new TaggedWrapper(4);
                    return;
                case 20:
                    // OkHttp pool keeping up to 5 idle connections alive for 5 minutes.
                    this.value = new ConnectionPool(5, 5L, TimeUnit.MINUTES);
                    return;
                case 22:
                    // Insertion-ordered listener set that removeListener edits.
                    this.value = new LinkedHashSet();
                    return;
                default:
                    this.value = new DataUrlLoader.StreamFactory();
                    return;
            }
        }

        public void setFlags(int i) {
            ((ContentInfo.Builder) this.value).setFlags(i);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory decodeOptions) {
            switch (this.tag) {
                case 3:
                    // Tag 3 needs a data-URL factory value; every other tag needs a TaggedWrapper.
                    return ((DataUrlLoader.StreamFactory) this.value).build(decodeOptions);
                // The default expects a wrapper holding a ModelCache, as tag 10 sets up, and
                // passes that cache to the new loader.
                default:
                    return new HttpGlideUrlLoader((ModelCache) ((TaggedWrapper) this.value).value);
            }
        }

        @Override
        public void teardown() {
        }

        /**
         * Leaves value null; the caller assigns it, as the tag-8 case does.
         */
        public TaggedWrapper(int i, boolean z) {
            this.tag = i;
        }

        /**
         * Stores any value under the given tag; the pair must match what later casts expect.
         */
        public TaggedWrapper(Object obj, int i) {
            this.tag = i;
            this.value = obj;
        }

        /**
         * Tag 19 holds the application: builds its component over the application context.
         */
        @Override
        public Object get() {
            return new ProviderHolder(new ApplicationContextModule((Context) this.value));
        }

        /**
         * Compiled patterns are cached in the LRU map held by the nested wrapper.
         */
        public Pattern compilePattern(String str) {
            TaggedWrapper taggedWrapper = (TaggedWrapper) this.value;
            Pattern pattern;
            // Lookup and insert lock the inner wrapper separately and compile outside the lock, so
            // two threads missing on the same string may both compile it; the later put wins and
            // both patterns are equivalent.
            synchronized (taggedWrapper) {
                pattern = (Pattern) ((LruCache) taggedWrapper.value).get(str);
            }
            if (pattern == null) {
                pattern = Pattern.compile(str);
                TaggedWrapper cacheHolder = (TaggedWrapper) this.value;
                synchronized (cacheHolder) {
                    ((LruCache) cacheHolder.value).put(str, pattern);
                }
            }
            return pattern;
        }

        /**
         * getClass rejects a null ContentInfo with NullPointerException before anything is stored.
         */
        public TaggedWrapper(ContentInfo contentInfo) {
            this.tag = 27;
            contentInfo.getClass();
            this.value = (ContentInfo) contentInfo;
        }

        /**
         * Tag 26 starts a builder from the clip and source; build() finishes it.
         */
        public TaggedWrapper(ClipData clipData, int i) {
            this.tag = 26;
            this.value = new ContentInfo.Builder(clipData, i);
        }

        @Override
        public boolean encode(Object obj, File file, Options encodeOptions) {
            // The value must be an ArrayPool, which supplies the copy buffer.
            InputStream inputStream = (InputStream) obj;
            ArrayPool arrayPool = (ArrayPool) this.value;
            // A 64 KiB buffer borrowed from the pool; it goes back to the pool on every exit path,
            // including rethrown errors.
            byte[] bArr = (byte[]) arrayPool.get(65536, byte[].class);
            boolean z = false;
            OutputStream fileOutputStream = null;
            try {
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // Copies until read returns -1; the result becomes true only after every chunk
                    // is written and the file closed.
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.close();
                    z = true;
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                } catch (IOException e) {
                    // An IOException is logged at debug level when enabled, and the method returns
                    // false instead of throwing.
                    if (Log.isLoggable("StreamEncoder", 3)) {
                        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } catch (Throwable th) {
                // Any other throwable closes the file and returns the buffer before propagating.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                arrayPool.put(bArr);
                throw th;
            }
            arrayPool.put(bArr);
            return z;
        }

        public void applyExtras(Bundle bundle) {
            ((ContentInfo.Builder) this.value).setExtras(bundle);
        }

        @Override
        public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
            // Does nothing when the insets equal the last ones applied (the layout keeps them; its
            // setter and status-bar flag are private).
            if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
                boolean z2 = windowInsetsCompat.getSystemWindowInsetTop() > 0;
                // Drawing is skipped only when the top inset is not positive and there is no
                // background.
                coordinatorLayout.setWillNotDraw(!z2 && coordinatorLayout.getBackground() == null);
                // Consumed insets skip dispatch; otherwise each child that fits system windows and
                // has a behaviour receives what the previous one returned, until one consumes
                // them.
                if (!windowInsetsCompat.isConsumed()) {
                    WindowInsetsCompat insets = windowInsetsCompat;
                    int childCount = coordinatorLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = coordinatorLayout.getChildAt(i);
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                        if (childAt.getFitsSystemWindows() && behavior != null && (insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets)).isConsumed()) {
                            break;
                        }
                    }
                }
                // A layout pass is requested whenever the insets differ, even if no child used
                // them.
                coordinatorLayout.requestLayout();
            }
            // The incoming insets are returned unchanged, not the children's results.
            return windowInsetsCompat;
        }

        @Override
        public final void setApplyBackgroundBlur(boolean z) {
            // The switch has no cases, so no tag reacts to this call.
            switch (this.tag) {
            }
        }

        @Override
        public final boolean shouldUseDarkText() {
            switch (this.tag) {
                // Tag 12 judges the active background's colour when it can be read, else falls
                // back to a theme boolean attribute that defaults to true.
                case 12:
                    ResponsiveActionMenuView responsiveActionMenuView = (ResponsiveActionMenuView) this.value;
                    Drawable drawable = responsiveActionMenuView.e ? responsiveActionMenuView.z : responsiveActionMenuView.x;
                    if (drawable != null) {
                        Integer color = OrientationUtils.getColor(drawable);
                        if (color != null) {
                            return OrientationUtils.isLightColor(color);
                        }
                    }
                    return MaterialAttributes.resolveBoolean(responsiveActionMenuView.getContext(), 2130969497, true);
                default:
                    // The default returns the Button's stored flag d.
                    return ((Button) this.value).d;
            }
        }

        @Override
        public final void setBlurEnabled(boolean z) {
            int i;
            switch (this.tag) {
                case 12:
                    ResponsiveActionMenuView responsiveActionMenuView = (ResponsiveActionMenuView) this.value;
                    // Tag 12 stores the flag in L and calls o() to apply it.
                    responsiveActionMenuView.L = z;
                    responsiveActionMenuView.o();
                    return;
                default:
                    Button button = (Button) this.value;
                    button.k = z;
                    Drawable background = button.getBackground();
                    if (background == null) {
                        return;
                    }
                    Drawable drawable = background;
                    // For a layered background only the bottom layer is faded, unwrapped once more
                    // if it is a smooth container; a plain background is faded itself.
                    if (background instanceof LayerDrawable) {
                        drawable = ((LayerDrawable) background).getDrawable(0);
                        if (drawable instanceof SmoothContainerDrawable2) {
                            drawable = ((SmoothContainerDrawable2) drawable).a();
                        }
                    }
                    if (drawable != null) {
                        // Blur on hides that layer with alpha 0; blur off shows it fully with
                        // alpha 255.
                        if (button.k) {
                            i = 0;
                        } else {
                            i = 255;
                        }
                        drawable.setAlpha(i);
                    }
                    // Redraws so the new alpha shows.
                    button.invalidate();
                    return;
            }
        }

        /**
         * Uses the held ripple, or creates a fade one (z true) or a scale one if none is held,
         * dismisses it, then clears value so the next show starts fresh.
         */
        public final void dismissRipple(View view, boolean z, View view2, miuix.appcompat.app.i rippleCallback) {
            if (((RippleHandler) this.value) == null) {
                if (z) {
                    this.value = new FadeRipple();
                } else {
                    this.value = new ScaleRipple();
                }
            }
            ((RippleHandler) this.value).dismiss(view, view2, rippleCallback);
            this.value = null;
        }

        /**
         * A fade or scale ripple is created only if none is held yet, so z picks the type only on
         * creation; the ripple is kept for the matching dismiss.
         */
        public final void showRipple(View view, View view2, boolean z, boolean z2, n_2 rippleParams) {
            if (((RippleHandler) this.value) == null) {
                if (z) {
                    this.value = new FadeRipple();
                } else {
                    this.value = new ScaleRipple();
                }
            }
            ((RippleHandler) this.value).show(view, view2, z2, rippleParams);
        }

        /**
         * True only when the wrapped Spinner's current selection is position i.
         */
        @Override
        public final boolean k(int i) {
            return ((Spinner) this.value).getSelectedItemPosition() == i;
        }
    }
