package app.image.cache;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * Pairs a message digest with its own hash buffer.
 */
public final class DigestKey implements Poolable {
        public final MessageDigest digest;
        /**
         * Each key owns one buffer, and getVerifier returns that same instance on every call.
         */
        public final StateVerifier hasher = StateVerifier.newInstance();

        public DigestKey(MessageDigest messageDigest) {
            this.digest = messageDigest;
        }

        @Override
        public final StateVerifier getVerifier() {
            return this.hasher;
        }
}
