/*
 * Helpers that look up a string resource by name and find the package holding the Play services
 * common resources.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class ResourceUtils {
    public static final String getStringResource(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 when no string of that name exists in the package, giving null;
        // a lookup that then throws also gives null.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
                // fall through and report no value
            }
        }
        return null;
    }

    public static String getResourcePackage(Context context) {
        String str;
        try {
            // Asks which package owns a known common string; if that throws, the app's own package
            // name is used.
            str = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            str = context.getPackageName();
        }
        return str;
    }
}
