/*
 * Shows a list of UserUser entries as rows inflated from item_user_story, each with the username
 * and a profile view. Each bind wires two click handlers. The whole row gets a
 * UserStoryItemClickListener tied to this adapter and the row's position. The profile view gets a
 * ProfileClickListener built from a new ProfileContext around the activity, together with the
 * row's user.
 */
package app.saver.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.hgfhf.UserUser;

import java.util.List;

/**
 * Lists the users who have stories: a tap on a row hands its user to the listener, the row's
 * Profile button opens that user's profile.
 */
public class UserStoryAdapter extends RecyclerView.Adapter<UserStoryAdapter.UserViewHolder> {

    public interface Listener {
        void onclickUserStoryListeItem(int position, UserUser user);
    }

    public final Activity activity;
    /**
     * The list is used by reference, so getItemCount and onBindViewHolder see its contents as they
     * are at that moment.
     */
    public final List<UserUser> items;
    public final Listener listener;

    public UserStoryAdapter(Activity activity, List<UserUser> items, Listener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_user_story, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        UserUser user = items.get(position);
        holder.username.setText(user.username);
        // The position is captured at bind time, so a row that moves without being rebound keeps
        // reporting its older position.
        holder.itemView.setOnClickListener(new UserStoryItemClickListener(this, position));
        // A new ProfileContext is created on every bind rather than shared across rows.
        holder.profile.setOnClickListener(new ProfileClickListener(new ProfileContext(activity), user));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView username;
        public final View profile;

        public UserViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            profile = itemView.findViewById(R.id.profile);
        }
    }
}
