/*
 * A stateless comparator, shared through INSTANCE, for sorting gallery file lists.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders gallery files newest first, by last-modified time.
 */
public class FileComparator implements Comparator<File> {
    public static final FileComparator INSTANCE = new FileComparator();

    @Override
    public int compare(File a, File b) {
        // b is compared before a so larger times come first. A file that does not exist reports
        // time 0 and sorts last.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
