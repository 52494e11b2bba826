/*
 * Declares the app's Glide module with default settings, found through @GlideModule.
 */
package com.lanvelia.basemodule.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideApp extends AppGlideModule {

}
