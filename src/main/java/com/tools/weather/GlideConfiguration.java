/*
 * Glide module that makes decoded bitmaps prefer ARGB_8888, keeping full colour and alpha, and
 * registers no extra components.
 */
package com.tools.weather;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Glide;

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
         builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context,Glide registry) {
    }
}
