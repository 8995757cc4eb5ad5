/*
 * Hands a tapped story's media URL to any installed viewer through a typed ACTION_VIEW intent, and
 * shows a toast if none can open it.
 */
package app.saver.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.hjghj.ModelInstaItem;

/** Opens a story in a viewer: its first video version for media type 2, else its first image. */
public class InstaStoryItemClickListener implements View.OnClickListener {
    public final InstaStoryAdapter adapter;
    public final ModelInstaItem item;

    public InstaStoryItemClickListener(InstaStoryAdapter adapter, ModelInstaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        boolean video = item.getMedia_type() == 2;
        // Index 0 of the chosen list is used, so that list must not be empty. Video versions serve
        // type 2 and image candidates serve every other type.
        String url = video ? item.getVideo_versions().get(0).getUrl() : item.getImage_versions2().getCandidates().get(0).getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), video ? "video/*" : "image/*");
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context.
            adapter.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, R.string.noApp_f, Toast.LENGTH_SHORT).show();
        }
    }
}
