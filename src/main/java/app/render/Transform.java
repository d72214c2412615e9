package app.render;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns one resource into another; the implementations shown ignore options.
 */
public interface Transform {
    Resource transform(Resource data, Options options);
}
