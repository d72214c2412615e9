/*
 * Converts one resource into another for a transcoding step. Mode 0 returns the input unchanged.
 * Any other mode pulls a ByteBuffer out of the resource's data and turns it into a byte-array
 * resource B_2. The shared INSTANCE uses mode 0.
 */
package app.render;

import B.g_2;

import G0.B_2;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import x0.h_2;

import z0.x_2;

public final class ByteBufferTransform implements Transform {
	public static final ByteBufferTransform INSTANCE = new ByteBufferTransform(0);

	public final int mode;

	public ByteBufferTransform(int mode) {
		this.mode = mode;
	}

	// Mode 0 passes the resource through; any other mode copies the underlying buffer into a byte resource.
	@Override
	public final x_2 transform(x_2 data, h_2 options) {
		g_2 arraySlice;
		switch (this.mode) {
			default:
				// The chain of casts requires the resource to hold a K0.c_2 whose nested fields
				// lead to a ByteBuffer.
				ByteBuffer asReadOnlyBuffer = ((K0.h_2) ((K0.c_2) data.get()).a.b).a.d.asReadOnlyBuffer();
				AtomicReference atomicReference = T0.b_2.a;
				if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
					arraySlice = new g_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
				} else {
					arraySlice = null;
				}
				// The backing array is used directly only when it is exactly the buffer's contents.
				byte[] backingArray = (arraySlice == null || arraySlice.a != 0 || ((byte[]) arraySlice.c).length != arraySlice.b) ? null : asReadOnlyBuffer.array();
                byte[] bytes;
				if (backingArray == null) {
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    // Copies from position 0 up to the limit through a separate view, so the
                    // original buffer's position is untouched. For example, a limit of 5 gives a
                    // 5-byte array.
                    byte[] copy = new byte[asReadOnlyBuffer2.limit()];
                    asReadOnlyBuffer2.position(0);
                    asReadOnlyBuffer2.get(copy);
                    bytes = copy;
                } else {
                    bytes = backingArray;
                }
				return new B_2(bytes);
			case 0:
				return data;
		}
	}
}
