/*
 * Shows a title and plays a video from a URL. start builds the intent with both extras, and
 * initViews reads them back.
 */
package com.fentalix.pptedit.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.c.BaseActivity;

/** Plays a video URL under its title. */
public final class SimplePlayer extends BaseActivity {

    /**
     * The extras use the keys title and url, which initViews reads.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Playback is requested as soon as the screen is built, with no controller or listeners
        // attached.
        videoView.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }
}
