/*
 * Copies each secondary dex file of an APK into a private folder and appends it to the app's class
 * loader by reflection on BaseDexClassLoader's private pathList. vmHasMultidexSupport is worked
 * out once from java.vm.version, and installSecondaryDexes does not consult it. Each APK that
 * installs completely is recorded in installedApks, and later calls for it return at once. The
 * install is synchronized, and a failed pass can wipe the dex folder and run once more with retry
 * off.
 */
package dex;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dalvik.system.BaseDexClassLoader;

/**
 * Loads the secondary dex files of an APK on a VM that loads only the primary one.
 */
public class DexInstaller {
    /** APKs whose secondary dexes are already installed. */
    public static final Set<File> installedApks = new HashSet<>();

    /** True on VMs from version 2.1 on (ART), which load every dex of the APK themselves. */
    public static final boolean vmHasMultidexSupport = isVmMultidexCapable(System.getProperty("java.vm.version"));

    /**
     * Only the first two numbers count: "2.1.0" gives major 2, minor 1 and passes; "1.6.0" fails;
     * "3" alone passes; "2" alone gets minor 0 and fails.
     */
    static boolean isVmMultidexCapable(String vmVersion) {
        if (vmVersion == null) {
            return false;
        }
        String[] parts = vmVersion.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Extracts classes2.dex, classes3.dex, ... from the APK into dataDir/folderName and adds them
     * to the app's class loader. Each APK is installed once.
     */
    public static synchronized void installSecondaryDexes(Context context, File apk, File dataDir,
            String folderName, String prefix, boolean retryOnFailure) throws Exception {
        // Lookup uses File equality, which compares path strings.
        if (installedApks.contains(apk)) {
            return;
        }
        File dexDir = new File(dataDir, folderName);
        dexDir.mkdirs();
        // These reflective lookups sit outside the try block below, so a missing field or method,
        // or a class loader that is not a BaseDexClassLoader, reaches the caller without a retry.
        Field pathListField = BaseDexClassLoader.class.getDeclaredField("pathList");
        pathListField.setAccessible(true);
        Object pathList = pathListField.get(context.getClassLoader());
        Method addDexPath = pathList.getClass().getDeclaredMethod("addDexPath", String.class, File.class);
        addDexPath.setAccessible(true);
        try (ZipFile zip = new ZipFile(apk)) {
            // Numbering starts at 2 because classes.dex is the primary file. The loop stops at the
            // first missing number, so if classes3 is absent, classes4 is never read.
            for (int i = 2; ; i++) {
                ZipEntry entry = zip.getEntry("classes" + i + ".dex");
                if (entry == null) {
                    break;
                }
                File dex = new File(dexDir, prefix + "classes" + i + ".dex");
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(dex)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Each dex joins the path right after it is written. If a later entry fails, the
                // earlier ones stay added.
                addDexPath.invoke(pathList, dex.getPath(), dexDir);
            }
        } catch (Exception e) {
            // With retry off, the exception goes straight to the caller and the APK is not
            // recorded.
            if (!retryOnFailure) {
                throw e;
            }
            // A second pass starts from freshly extracted files.
            for (File stale : dexDir.listFiles()) {
                stale.delete();
            }
            // The retry passes false, so at most two passes run. The nested call records the APK
            // itself on success, which is why this call returns here.
            installSecondaryDexes(context, apk, dataDir, folderName, prefix, false);
            return;
        }
        installedApks.add(apk);
    }
}
