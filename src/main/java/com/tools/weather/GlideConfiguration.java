package com.tools.weather;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.n;

public class GlideConfiguration implements com.bumptech.glide.module.a_2 {
    @Override
    public void a(Context context, GlideBuilder builder) {
         // Sets the decode format to ARGB_8888, so images keep full color and alpha at more memory
         // per pixel.
         builder.a(com.bumptech.glide.d.a_2.PREFER_ARGB_8888);
    }

    @Override
    public void a(Context context,n registry) {
    }
}
