/*
 * A RecyclerView adapter that shows each package name from the list as a text cell. A tap opens
 * that package's Play Store details page through an ACTION_VIEW intent. The item_app layout must
 * have a TextView as its root, because onCreateViewHolder casts the inflated view and the holder
 * keeps only that view.
 */
package app.ads3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.R;

import java.util.List;

/**
 * The "more apps" grid: one cell per app package; a tap opens that app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private final Context context;
    private final List<String> appItems;

    public AppListAdapter(Context context, List<String> appItems) {
        this.context = context;
        this.appItems = appItems;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final String packageName = appItems.get(position);
        holder.name.setText(packageName);
        // A new listener is set on every bind, because a recycled cell may now show a different
        // package. The final packageName ties each listener to its own cell's package.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                // FLAG_ACTIVITY_NEW_TASK lets the launch start even when context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed in is stored, not copied, so the count follows any later change to it.
        return appItems.size();
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        AppViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
