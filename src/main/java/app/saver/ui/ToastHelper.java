/*
 * Reads the message text through one context and shows the toast through the one passed as
 * applicationContext.
 */
package app.saver.ui;

import android.content.Context;

import utils.ToastUtils;

public final class ToastHelper {

    public static void showToast(Context context, int messageId, Context applicationContext) {
        ToastUtils.show(applicationContext, context.getResources().getString(messageId));
    }
}
