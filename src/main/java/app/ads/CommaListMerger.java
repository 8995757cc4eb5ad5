/*
 * Joins two comma-separated strings into one list after trimCommas strips stray commas from both
 * ends of each side. When either trimmed side is null or empty, the other side is returned
 * unchanged. So merging ",a," with ",,b" gives "a,b", and merging ",,," with "c" gives "c".
 */
package app.ads;

import android.text.TextUtils;

import textutil.StringConcat;

public final class CommaListMerger extends StringMerger {
    // Strips leading and trailing commas; returns null when only commas remain.
    public static final String trimCommas(String str) {
        int start = 0;
        // Null and empty input are returned as they are, so a null argument stays null.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int firstKept = 0;
        while (firstKept < str.length() && str.charAt(firstKept) == ',') {
            firstKept++;
        }
        int end = str.length();
        while (end > 0 && str.charAt(end - 1) == ',') {
            end--;
        }
        // All commas, e.g. ",,,": firstKept reaches 3 and end falls to 0, so null.
        if (end < firstKept) {
            return null;
        }
        // start moves off zero only when leading commas were found; for "a,," firstKept stays 0
        // and end drops from 3 to 1, giving "a".
        if (firstKept != 0 || end != str.length()) {
            start = firstKept;
        }
        return str.substring(start, end);
    }

    @Override
    public final String merge(String first, String second) {
        first = trimCommas(first);
        String trimmedSecond = trimCommas(second);
        if (TextUtils.isEmpty(first)) {
            return trimmedSecond;
        }
        if (TextUtils.isEmpty(trimmedSecond)) {
            return first;
        }
        // Capacity is both lengths plus one for the joining comma, e.g. 1 + 1 + 1 = 3 for "a,b".
        int firstLength = String.valueOf(first).length();
        int secondLength = String.valueOf(trimmedSecond).length();
        return StringConcat.build(new StringBuilder(firstLength + 1 + secondLength), first, ",", trimmedSecond);
    }
}
