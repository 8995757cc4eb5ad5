/*
 * Immutable holder for one audio track, set once in the constructor; songName and songUrl are read
 * back through getters, the path being whatever the caller passed in.
 */
package com.belrorix.saver.video.downloader.models;

/**
 * One audio file of the audio gallery: its title, artist and the path it plays from.
 */
public class SongInfo {
    private final String songName;
    private final String artistName;
    private final String songUrl;

    public SongInfo(String songName, String artistName, String songUrl) {
        this.songName = songName;
        this.artistName = artistName;
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongUrl() {
        return songUrl;
    }
}
