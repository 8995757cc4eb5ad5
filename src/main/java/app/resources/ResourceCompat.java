/*
 * Static helpers that get drawables and color state lists through the AndroidX compat classes,
 * resolving each against the given context.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    public static Drawable getDrawable(Context context, int resId) {
        // AppCompatResources can also inflate vector drawables on platform versions without native
        // support.
        return AppCompatResources.getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        // ResourcesCompat keeps that cache, keyed by resources and theme.
        return ResourcesCompat.getColorStateList(context.getResources(), resId, context.getTheme());
    }
}
