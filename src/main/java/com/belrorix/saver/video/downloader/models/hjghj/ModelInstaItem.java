/*
 * Gson fills these fields from item keys of the same names, so media_type and video_versions keep
 * their snake_case. An absent media_type reads as 0, and absent lists or objects read as null.
 */
package com.belrorix.saver.video.downloader.models.hjghj;

import java.util.List;

/** One Instagram story or post media item as the API answers it; media type 2 is a video. */
public class ModelInstaItem {
    private String id;
    private int media_type;
    private List<ModelVersionOfVideo> video_versions;
    private ModelImageVersions2 image_versions2;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public List<ModelVersionOfVideo> getVideo_versions() {
        return video_versions;
    }

    public ModelImageVersions2 getImage_versions2() {
        return image_versions2;
    }
}
