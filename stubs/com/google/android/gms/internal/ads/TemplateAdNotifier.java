/* Stand-in for a shrunk Google ads-SDK internal: the notifier of a template ad; only named as a type. */
package com.google.android.gms.internal.ads;


public class TemplateAdNotifier {
}
