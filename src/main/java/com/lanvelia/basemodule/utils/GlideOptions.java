package com.lanvelia.basemodule.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options class GlideRequests keeps as its defaults. Glide's annotation processor writes it
 * beside GlideRequest/GlideRequests; this build runs none. MyGlideApp adds no option extensions,
 * so it is RequestOptions as is.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
