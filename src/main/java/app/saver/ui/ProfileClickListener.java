/*
 * Opens BulkDownloaderProfileActivity for one user when a view is tapped. It passes the user's
 * username and pk as extras named "username" and "pkid", and starts the activity from the one held
 * in the ProfileContext.
 */
package app.saver.ui;

import android.content.Intent;
import android.view.View;

import com.belrorix.saver.video.downloader.hgfhgh.BulkDownloaderProfileActivity;
import com.belrorix.saver.video.downloader.models.hgfhf.UserUser;

public class ProfileClickListener implements View.OnClickListener {

    public final ProfileContext parent;


    public final UserUser user;

    public  ProfileClickListener(ProfileContext parent, UserUser user){

        this.parent = parent;
        this.user = user;

    }

    @Override
    public void onClick(View view) {
        parent.activity.startActivity(new Intent(this.parent.activity, BulkDownloaderProfileActivity.class).putExtra("username",user.username).putExtra("pkid",user.pk));
    }
}
