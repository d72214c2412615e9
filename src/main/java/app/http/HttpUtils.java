package app.http;

import api.DelayMarker;

import bytes.SharedBytes;

import checks.NullChecks;

import collections.CollectionSizes;
import collections.TextJoin;

import app.daemon.FunctionSwitch;

import factory.IndexedFactory;

import lazy.LazyImpl;

import net.ByteBody;
import net.ContentType;
import net.HttpRequest;

import random.RandomSource;

import range.IndexProgression;
import range.IndexProgressionIterator;
import range.IndexRange;

import app.util.CommonHelper;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class HttpUtils {
    /**
     * Lazily created on first use; randomHexString reads it as a RandomSource.
     */
    public static final LazyImpl lazyJsonType = CommonHelper.createLazy(new IndexedFactory(2));

    /**
     * Returns the Method stored in the request's DelayMarker tag, or null when the request carries
     * no such tag.
     */
    public static final Method getMethod(HttpRequest request) {
        NullChecks.checkParameter(request, "<this>");
        DelayMarker delayMarker = DelayMarker.class.cast(request.tags.get(DelayMarker.class));
        if (delayMarker != null) {
            return delayMarker.method;
        }
        return null;
    }

    /**
     * Builds a JSON body. If the type declares no charset, "; charset=utf-8" is appended and UTF-8
     * is used; a declared charset takes precedence.
     */
    public static final ByteBody toRequestBody(String str) {
        ContentType parsedType = null;
        ContentType contentType = null;
        try {
            // If parsing fails the body gets no content type and is still encoded as UTF-8.
            contentType = ContentType.parse("application/json");
        } catch (IllegalArgumentException e) {
            // not a valid content type: keep it null
        }
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null) {
            Charset declaredCharset = contentType.charset(null);
            if (declaredCharset == null) {
                String withCharset = contentType + "; charset=utf-8";
                try {
                    parsedType = ContentType.parse(withCharset);
                } catch (IllegalArgumentException e) {
                    // not a valid content type: keep it null
                }
                // A failed parse of the extended type also leaves the body without a content type.
                contentType = parsedType;
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = str.getBytes(charset);
        int length = bytes.length;
        long size = bytes.length;
        long offset = 0;
        long byteCount = length;
        byte[] shared = SharedBytes.bytes;
        // bounds check of the slice starting at offset 0 with the full length
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new ByteBody(contentType, length, bytes);
    }

    /**
     * Builds one character per value of the 0..15 progression, so 16 characters, joined with no
     * separator.
     */
    public static final String randomHexString() {
        IndexProgression progression = new IndexRange(0, 15, 1);
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOf(progression));
        Iterator it = progression.iterator();
        // The iterator is stepped by hand. Reaching last clears hasNextFlag, so the loop ends
        // after that pass; the values themselves are unused.
        while (((IndexProgressionIterator) it).hasNextFlag) {
            IndexProgressionIterator progressionIterator = (IndexProgressionIterator) it;
            int nextValue = progressionIterator.nextValue;
            if (nextValue == progressionIterator.last) {
                if (!progressionIterator.hasNextFlag) {
                    throw new NoSuchElementException();
                }
                progressionIterator.hasNextFlag = false;
            } else {
                progressionIterator.nextValue = nextValue + progressionIterator.step;
            }
            RandomSource random = (RandomSource) lazyJsonType.getValue();
            IndexRange range = com.bumptech.glide.c_2.a0(0, 17);
            NullChecks.checkParameter(random, "<this>");
            NullChecks.checkParameter(range, "range");
            // An empty range is rejected before drawing.
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot get random in empty range: " + range);
            }
            int first = range.start;
            int last = range.end;
            // Draws uniformly from [first, last] inclusive, e.g. 0..16 becomes nextInt(0, 17).
            // When last is Integer.MAX_VALUE the bounds shift down by one so last + 1 cannot
            // overflow; the full int range uses nextInt().
            int index = last < Integer.MAX_VALUE ? random.nextInt(first, last + 1) : first > Integer.MIN_VALUE ? random.nextInt(first - 1, last) + 1 : random.nextInt();
            arrayList.add(Character.valueOf("01234567890ABCDEF".charAt(index)));
        }
        return TextJoin.joinToString(arrayList, "", null, null, null, new FunctionSwitch(1), 30);
    }
}
