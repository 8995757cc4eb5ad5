/*
 * Copies a status from a content URI into the shared Download/AIO_Status_Saver folder, streaming
 * it through the content resolver into a file named after the document.
 */
package app.saver.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Saves a status that is reached through a content URI (API 30 and up). */
public class FileRegistrar {

    /**
     * Copies the document at uri into Download/AIO_Status_Saver under the document's display name;
     * an existing file of that name is replaced.
     */
    public static void register(Context context, String uri) throws IOException {
        Uri source = Uri.parse(uri);
        String name = DocumentFile.fromSingleUri(context, source).getName();
        File target = new File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver/" + name);
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            // The Download/AIO_Status_Saver folder must already exist for the copy to succeed; the
            // try block closes the input stream whether the copy succeeds or throws.
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
