/* Stand-in for a shrunk Google ads-SDK internal: the player the analytics collector watches; only named as a type. */
package com.google.android.gms.internal.ads;


public class ObservedPlayer {
}
