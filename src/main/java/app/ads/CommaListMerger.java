package app.ads;

import android.text.TextUtils;

import textutil.StringConcat;

public final class CommaListMerger extends StringMerger {
    // Strips leading and trailing commas; returns null when only commas remain.
    public static final String trimCommas(String str) {
        int i = 0;
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int i2 = 0;
        while (i2 < str.length() && str.charAt(i2) == ',') {
            i2++;
        }
        int length = str.length();
        while (length > 0 && str.charAt(length - 1) == ',') {
            length--;
        }
        // All commas, e.g. ",,,": start reaches 3 and end falls to 0, so null.
        if (length < i2) {
            return null;
        }
        // When nothing was stripped, the start stays 0 and the whole string is kept.
        if (i2 != 0 || length != str.length()) {
            i = i2;
        }
        return str.substring(i, length);
    }

    @Override
    public final String merge(String first, String second) {
        first = trimCommas(first);
        String trimmedSecond = trimCommas(second);
        // A null or empty side yields the other side, already trimmed.
        if (TextUtils.isEmpty(first)) {
            return trimmedSecond;
        }
        if (TextUtils.isEmpty(trimmedSecond)) {
            return first;
        }
        int firstLength = String.valueOf(first).length();
        int secondLength = String.valueOf(trimmedSecond).length();
        // Example: "a," and ",b" give "a,b"; the capacity matches the result length exactly.
        return StringConcat.build(new StringBuilder(firstLength + 1 + secondLength), first, ",", trimmedSecond);
    }
}
