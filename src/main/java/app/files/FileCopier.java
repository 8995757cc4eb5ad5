/*
 * Copies a file into a folder under its own name with java.nio Files.copy.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies files on external storage (the status save below API 30). */
public class FileCopier {

    /** Copies src into the folder, under src's own name; an existing file there is overwritten. */
    public static void copy(File src, File folder) throws IOException {
        // The folder must already exist. Files.copy throws an IOException if it does not, or if
        // src is missing.
        Files.copy(src.toPath(), new File(folder, src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
