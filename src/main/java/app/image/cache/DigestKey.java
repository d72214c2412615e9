/*
 * Bundles a MessageDigest with its own HashBuffer and exposes that buffer through the Hasher
 * interface.
 */
package app.image.cache;

import hashing.HashBuffer;
import hashing.Hasher;

import java.security.MessageDigest;

/**
 * Pairs a message digest with its own hash buffer.
 */
public final class DigestKey implements Hasher {
        public final MessageDigest digest;
        /**
         * Created per instance, so no two digests share a buffer.
         */
        public final HashBuffer hasher = new HashBuffer();

        public DigestKey(MessageDigest messageDigest) {
            this.digest = messageDigest;
        }

        @Override
        public final HashBuffer getHasher() {
            return this.hasher;
        }
}
