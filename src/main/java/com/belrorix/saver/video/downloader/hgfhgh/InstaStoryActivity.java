/*
 * Two-step Instagram story browser. onCreate fetches the reels tray and fills the users list
 * through UserStoryAdapter, passing this activity as its listener. onclickUserStoryListeItem then
 * fetches the tapped user's reel and fills the stories grid through InstaStoryAdapter. Each
 * fetch's parse turns the answer body into a list, and show puts that list on screen.
 */
package com.belrorix.saver.video.downloader.hgfhgh;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.hgfhf.UserUser;
import com.belrorix.saver.video.downloader.models.hjghj.ModelInstaItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;

import app.saver.ui.InstaStoryAdapter;
import app.saver.ui.UserStoryAdapter;
import downloads.Downloader;

/**
 * Lists the Instagram users who have stories (the reels tray); tapping one lists that user's
 * stories below, each with its download buttons.
 */
public class InstaStoryActivity extends Activity implements UserStoryAdapter.Listener {
    public RecyclerView users;
    public RecyclerView stories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_story);
        users = findViewById(R.id.users);
        users.setLayoutManager(new LinearLayoutManager(this));
        stories = findViewById(R.id.stories);
        // Stories show three to a row; users show in one vertical column.
        stories.setLayoutManager(new GridLayoutManager(this, 3));
        Downloader.fetch(this, "https://i.instagram.com/api/v1/feed/reels_tray/", new Downloader.Reply<ArrayList<UserUser>>() {
            @Override
            public ArrayList<UserUser> parse(String body) {
                ArrayList<UserUser> list = new ArrayList<>();
                for (JsonElement reel : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("tray")) {
                    // Only the "user" object of each tray entry is kept; a new Gson per entry maps
                    // it to UserUser.
                    list.add(new Gson().fromJson(reel.getAsJsonObject().get("user"), UserUser.class));
                }
                return list;
            }

            @Override
            public void show(ArrayList<UserUser> list) {
                // The activity is passed as the listener, so taps arrive at
                // onclickUserStoryListeItem.
                users.setAdapter(new UserStoryAdapter(InstaStoryActivity.this, list, InstaStoryActivity.this));
            }
        });
    }

    @Override
    public void onclickUserStoryListeItem(int position, UserUser user) {
        // The user's pk is placed in the path as is; for example, pk 123 gives
        // .../feed/user/123/reel_media/.
        Downloader.fetch(this, "https://i.instagram.com/api/v1/feed/user/" + user.pk + "/reel_media/",
                new Downloader.Reply<ArrayList<ModelInstaItem>>() {
                    @Override
                    public ArrayList<ModelInstaItem> parse(String body) {
                        return items(body);
                    }

                    @Override
                    public void show(ArrayList<ModelInstaItem> items) {
                        // Each tap replaces the grid's adapter, so the grid shows the stories of
                        // the user whose answer arrived last.
                        stories.setAdapter(new InstaStoryAdapter(InstaStoryActivity.this, items));
                    }
                });
    }

    /** The media items of a reel or post answer ({"items": [...]}). */
    public static ArrayList<ModelInstaItem> items(String body) {
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList that callers
        // can change.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(
                JsonParser.parseString(body).getAsJsonObject().get("items"), ModelInstaItem[].class)));
    }
}
