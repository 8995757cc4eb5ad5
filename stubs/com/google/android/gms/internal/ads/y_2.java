/*
 * Stand-in for a shrunk Google ads-SDK internal: the content fetch task: its snapshot limits, the
 * tag that marks views to skip (pRn), the snapshot queue (nUR), and aux, which reads a view tree's
 * texts and images into a snapshot.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import content.CountPair;

public class y_2 {
    public int nuY = 200;
    public int NuU = 3;
    public int nUH = 10;
    public int NUI = 10;
    public int NUL = 5;
    public int prn = 10;
    public int PrK = 1000;
    public boolean prN = true;
    public String pRn;
    public final v_2 nUR = new v_2();

    /** The texts and images found under view (to the snapshot's depth), added to snapshot. */
    public CountPair aux(View view, u_2 snapshot) {
        int[] counts = new int[2];
        read(view, snapshot, 0, counts);
        return new CountPair(counts[0], counts[1]);
    }

    private void read(View view, u_2 snapshot, int depth, int[] counts) {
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
