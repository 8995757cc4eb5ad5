/*
 * Gson fills candidates from the JSON array of that name; it stays null when the key is absent.
 */
package com.belrorix.saver.video.downloader.models.hjghj;

import java.util.List;

/** The image sizes of a media item, largest first. */
public class ModelImageVersions2 {
    private List<ModelCandi> candidates;

    public List<ModelCandi> getCandidates() {
        return candidates;
    }
}
