/*
 * Holds stateless helpers for OkHttp and Retrofit requests. One reads the service method from a
 * Retrofit Invocation tag, one encodes a string as a JSON request body, and one builds a random
 * string from a fixed character alphabet. The only shared state is a lazily created value, which
 * the random-string helper uses as its Random.
 */
package app.http;

import app.util.CommonHelper;
import retrofit2.Invocation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import factory.IndexedFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import app.util.range.IntProgression;
import app.util.range.IntProgressionIterator;
import app.util.range.IntRange;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HttpUtils {
    /**
     * Created by factory 2 on the first getValue call and reused after that; randomHexString casts
     * it to Random.
     */
    public static final Lazy lazyJsonType = LazyKt.lazy(new IndexedFactory(2));

    /**
     * Returns null when the request carries no Invocation tag, and Intrinsics throws
     * NullPointerException for a null request.
     */
    public static final Method getMethod(Request request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        Invocation delayMarker = request.tag(Invocation.class);
        if (delayMarker != null) {
            return delayMarker.method();
        }
        return null;
    }

    /**
     * Encodes str as the body of an application/json request, adding charset=utf-8 to the type
     * when none is declared.
     */
    public static final RequestBody toRequestBody(String str) {
        MediaType parsedType = null;
        MediaType contentType = null;
        try {
            // If parsing fails, contentType stays null, the charset block is skipped, and the body
            // is built as UTF-8 bytes with no media type.
            contentType = MediaType.get("application/json");
        } catch (IllegalArgumentException e) {
            // not a valid content type: keep it null
        }
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            Charset declaredCharset = contentType.charset(null);
            if (declaredCharset == null) {
                // For example, application/json becomes application/json; charset=utf-8; the bytes
                // are still encoded as UTF-8.
                String withCharset = contentType + "; charset=utf-8";
                try {
                    parsedType = MediaType.get(withCharset);
                } catch (IllegalArgumentException e) {
                    // not a valid content type: keep it null
                }
                contentType = parsedType;
            } else {
                // A charset declared in the type is used for the bytes instead of UTF-8.
                charset = declaredCharset;
            }
        }
        byte[] bytes = str.getBytes(charset);
        int length = bytes.length;
        long size = bytes.length;
        long offset = 0;
        long byteCount = length;
        // bounds check of the slice starting at offset 0 with the full length
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return RequestBody.create(bytes, contentType, 0, length);
    }

    /**
     * Produces one character for each element of the progression 0..15, and each character is
     * drawn independently from the alphabet string.
     */
    public static final String randomHexString() {
        IntProgression progression = new IntRange(0, 15, 1);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(progression, 10));
        Iterator it = progression.iterator();
        // Steps the iterator by hand: reaching finalElement clears hasNextFlag so the loop ends
        // after that element, and any other value moves on by step.
        while (((IntProgressionIterator) it).hasNextFlag) {
            IntProgressionIterator progressionIterator = (IntProgressionIterator) it;
            int nextValue = progressionIterator.next;
            if (nextValue == progressionIterator.finalElement) {
                if (!progressionIterator.hasNextFlag) {
                    throw new NoSuchElementException();
                }
                progressionIterator.hasNextFlag = false;
            } else {
                progressionIterator.next = nextValue + progressionIterator.step;
            }
            Random random = (Random) lazyJsonType.getValue();
            // until(0, 17) is 0..16, and since last (16) is below Integer.MAX_VALUE, nextInt(0,
            // 17) returns an index from 0 to 16, one for each of the alphabet's 17 characters.
            kotlin.ranges.IntRange range = RangesKt.until(0, 17);
            Intrinsics.checkNotNullParameter(random, "<this>");
            Intrinsics.checkNotNullParameter(range, "range");
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot get random in empty range: " + range);
            }
            int first = range.getFirst();
            int last = range.getLast();
            // The other two branches only cover ranges ending at Integer.MAX_VALUE, which this
            // fixed range never reaches.
            int index = last < Integer.MAX_VALUE ? random.nextInt(first, last + 1) : first > Integer.MIN_VALUE ? random.nextInt(first - 1, last) + 1 : random.nextInt();
            arrayList.add(Character.valueOf("01234567890ABCDEF".charAt(index)));
        }
        // Empty separator, prefix and postfix, and limit -1 mean no truncation, so the characters
        // are simply joined in order.
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
    }
}
