/*
 * Stand-in for a shrunk Google ads-SDK internal: the content fetch task: its snapshot limits, the
 * tag that marks views to skip, the snapshot queue, and readViewTree, which reads a view tree's
 * texts and images into a snapshot.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import content.CountPair;

public class ContentFetchTask {
    public int maxWords = 200;
    public int minWordLength = 3;
    public int maxTexts = 10;
    public int maxImages = 10;
    public int minTextLength = 5;
    public int maxDepth = 10;
    public int scanPeriod = 1000;
    public boolean includeImages = true;
    public String skipTag;
    public final SnapshotQueue queue = new SnapshotQueue();

    /** The texts and images found under view (to the snapshot's depth), added to snapshot. */
    public CountPair readViewTree(View view, ContentSnapshot snapshot) {
        int[] counts = new int[2];
        read(view, snapshot, 0, counts);
        return new CountPair(counts[0], counts[1]);
    }

    private void read(View view, ContentSnapshot snapshot, int depth, int[] counts) {
        if (view == null || view.getVisibility() != View.VISIBLE || depth > snapshot.maxDepth) {
            return;
        }
        if (view instanceof TextView && !(view instanceof android.widget.EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() >= snapshot.minTextLength && snapshot.texts < snapshot.maxTexts) {
                synchronized (snapshot) {
                    snapshot.text.append(text).append(' ');
                    snapshot.texts++;
                }
                counts[0]++;
            }
        } else if (view instanceof ImageView && snapshot.includeImages && snapshot.images < snapshot.maxImages) {
            synchronized (snapshot) {
                snapshot.images++;
            }
            counts[1]++;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                read(group.getChildAt(i), snapshot, depth + 1, counts);
            }
        }
    }
}
