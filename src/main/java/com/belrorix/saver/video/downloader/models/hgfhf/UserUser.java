/*
 * Gson fills these public fields from a tray entry's user object.
 */
package com.belrorix.saver.video.downloader.models.hgfhf;

/** An Instagram user: name and id (pk). */
public class UserUser {
    public String username;
    public String pk;
}
