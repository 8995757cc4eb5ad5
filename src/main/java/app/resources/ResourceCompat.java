package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ComN_2;

import java.util.WeakHashMap;

import prN.com4_2;
import prN.com7_2;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    public static Drawable getDrawable(Context context, int resId) {
        return ComN_2.AUZ().AuN(context, resId);
    }

    /**
     * Checks a cache keyed by resources and theme first; on a miss it resolves the resource and
     * caches only lists inflated from XML.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        com7_2.AUZ_2 key = new com7_2.AUZ_2(resources, theme);
        ColorStateList cachedColorStateList = null;
        // Every read and write of com7_2.Aux happens under the com7_2.aUx lock.
        synchronized (com7_2.aUx) {
            SparseArray<com7_2.aux_2> entries = com7_2.Aux.get(key);
            if (entries != null && entries.size() > 0) {
                com7_2.aux_2 entry = entries.get(resId);
                if (entry != null) {
                    // A cached entry is only valid for the configuration it was created with
                    if (entry.Aux.equals(resources.getConfiguration())) {
                        cachedColorStateList = entry.aux;
                    } else {
                        // A stale entry is dropped so the append below can store a fresh one.
                        entries.remove(resId);
                    }
                }
            }
        }
        if (cachedColorStateList == null) {
            // One TypedValue per thread is reused and filled in place by getValue.
            ThreadLocal<TypedValue> typedValueCache = com7_2.aux;
            TypedValue value = typedValueCache.get();
            if (value == null) {
                value = new TypedValue();
                typedValueCache.set(value);
            }
            // Passing true follows references through to the final value.
            resources.getValue(resId, value, true);
            ColorStateList fileBasedColorStateList = null;
            // Plain color values are left to the framework; anything else is inflated from XML
            if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                XmlResourceParser parser = resources.getXml(resId);
                // An inflation failure is only logged; the framework lookups below then supply the
                // list.
                try {
                    fileBasedColorStateList = com4_2.aux(resources, parser, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }

            if (fileBasedColorStateList != null) {
                synchronized (com7_2.aUx) {
                    WeakHashMap<com7_2.AUZ_2, SparseArray<com7_2.aux_2>> cache = com7_2.Aux;
                    SparseArray<com7_2.aux_2> entries = cache.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(key, entries);
                    }
                    // Stored with the current configuration, which the equality check above
                    // compares against.
                    entries.append(resId, new com7_2.aux_2(fileBasedColorStateList, key.aux.getConfiguration()));
                    cachedColorStateList = fileBasedColorStateList;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                cachedColorStateList = resources.getColorStateList(resId, theme);
            } else {
                cachedColorStateList = resources.getColorStateList(resId);
            }
        }
        return cachedColorStateList;
    }
}
