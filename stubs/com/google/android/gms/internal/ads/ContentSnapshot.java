/*
 * Stand-in for a shrunk Google ads-SDK internal: a snapshot of a view tree's content: the text and
 * the images found in it, within its limits; finish ends it and sets wordCount to the number of
 * words.
 */
package com.google.android.gms.internal.ads;

public class ContentSnapshot {
    public final int maxWords;
    public final int minWordLength;
    public final int maxTexts;
    public final int maxImages;
    public final int minTextLength;
    public final int maxDepth;
    public final int scanPeriod;
    public final boolean includeImages;
    public final StringBuilder text = new StringBuilder();
    public int texts;
    public int images;
    public int wordCount;

    public ContentSnapshot(int maxWords, int minWordLength, int maxTexts, int maxImages, int minTextLength, int maxDepth,
               int scanPeriod, boolean includeImages) {
        this.maxWords = maxWords;
        this.minWordLength = minWordLength;
        this.maxTexts = maxTexts;
        this.maxImages = maxImages;
        this.minTextLength = minTextLength;
        this.maxDepth = maxDepth;
        this.scanPeriod = scanPeriod;
        this.includeImages = includeImages;
    }

    public synchronized void finish() {
        int words = 0;
        for (String word : text.toString().trim().split("\\s+")) {
            if (word.length() >= minWordLength) {
                words++;
            }
        }
        wordCount = Math.min(words, maxWords);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ContentSnapshot && ((ContentSnapshot) obj).text.toString().equals(text.toString());
    }

    @Override
    public int hashCode() {
        return text.toString().hashCode();
    }
}
