/* Stand-in for an ads SDK internal (not in the tree): the logged event of an offline signal upload. */
package app.ads;

public class OfflineUploadEvent {
    public final com.google.android.gms.internal.ads.OfflineSignalUpload upload;

    public OfflineUploadEvent(com.google.android.gms.internal.ads.OfflineSignalUpload upload) {
        this.upload = upload;
    }
}
