/*
 * A resource transform that hands back the given image unchanged whatever size is asked for and
 * adds nothing to the disk cache key; one shared instance is exposed.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import load.ResourceTransform;

import resource.ImageResource;

public final class IdentityTransform implements ResourceTransform {
    public static final IdentityTransform instance = new IdentityTransform();

    // Returns the resource unchanged.
    @Override
    public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
