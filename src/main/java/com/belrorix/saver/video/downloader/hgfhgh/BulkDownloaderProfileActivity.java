/*
 * Fetches a profile's JSON through Downloader.fetch. parse pulls out the timeline edges, and show
 * adds one button per post labelled with its shortcode, with InstagramPostClickListener doing the
 * download.
 */
package com.belrorix.saver.video.downloader.hgfhgh;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.models.hgfhf.EdgeInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.saver.ui.InstagramPostClickListener;
import app.saver.ui.PostHost;
import downloads.Downloader;

/**
 * A user's profile: lists the posts of the user named by the "username" extra; tapping a post
 * downloads its media.
 */
public class BulkDownloaderProfileActivity extends Activity {
    public LinearLayout posts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_profile);
        String username = getIntent().getStringExtra("username");
        ((TextView) findViewById(R.id.username)).setText(username);
        posts = findViewById(R.id.posts);
        Downloader.fetch(this, "https://www.instagram.com/" + username + "/?__a=1", new Downloader.Reply<EdgeInfo[]>() {
            @Override
            public EdgeInfo[] parse(String body) {
                // The path is graphql.user.edge_owner_to_timeline_media.edges; if any step is
                // missing, getAsJsonObject returns null and the next call in the chain throws.
                return new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("graphql")
                        .getAsJsonObject("user").getAsJsonObject("edge_owner_to_timeline_media").get("edges"), EdgeInfo[].class);
            }

            @Override
            public void show(EdgeInfo[] edges) {
                // One PostHost is shared by every row's listener.
                PostHost host = new PostHost(BulkDownloaderProfileActivity.this);
                for (EdgeInfo edge : edges) {
                    Button row = new Button(BulkDownloaderProfileActivity.this);
                    row.setText(edge.getNode().getShortcode());
                    row.setOnClickListener(new InstagramPostClickListener(host, edge));
                    // Buttons are appended to the posts layout, which is never cleared; only one
                    // fetch is made per onCreate.
                    posts.addView(row);
                }
            }
        });
    }
}
