package app.render;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class ByteBufferTransform implements Transform {
	/**
	 * The shared instance uses mode 0, so it returns its input unchanged.
	 */
	public static final ByteBufferTransform INSTANCE = new ByteBufferTransform(0);

	public final int mode;

	public ByteBufferTransform(int mode) {
		this.mode = mode;
	}

	// Mode 0 passes the resource through; any other mode copies the underlying buffer into a byte resource.
	@Override
	public final Resource transform(Resource data, Options options) {
		switch (this.mode) {
			default:
				ByteBuffer asReadOnlyBuffer = ((GifDrawable) data.get()).getBuffer();
				return new BytesResource(ByteBufferUtil.toBytes(asReadOnlyBuffer));
			case 0:
				return data;
		}
	}
}
