/*
 * Frame layout that stacks a VideoView under a full-size cover image, both created in the
 * constructor. setCondition maps a condition code through ConditionHelper to a raw video resource
 * and a cover drawable, shows the cover and starts the video. When the video is prepared, the
 * listener turns on looping and hides the cover. coverVideo and hideCover let callers show and
 * hide the cover again, and onResume and onPause forward to the video.
 */
package net.cyteren.weather.clock.widget.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import net.cyteren.weather.clock.widget.function.ConditionHelper;

/**
 * The weather page's summary background: the condition's looping video under its cover image.
 * The cover shows until the video is prepared, and while pages are dragged.
 */
public class WeatherVideoLayout extends FrameLayout {
    private final ConditionHelper conditionHelper = new ConditionHelper();
    private final VideoView videoView;
    private final WeatherVideoImageView coverView;
    /**
     * Raw resource id of the current video. It is 0 until setCondition first runs, which onResume
     * uses to tell whether there is anything to play.
     */
    private int videoId;
    /**
     * Reset to false on each change of video and set by the prepared listener. It keeps hideCover
     * from removing the cover before the video can show frames.
     */
    private boolean prepared;

    public WeatherVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new WeatherVideoImageView(context);
        // Added second, so it lies on top of the video and hides it while visible.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                prepared = true;
                hideCover();
            }
        });
    }

    /**
     * Plays the condition's video with its cover shown until the video is prepared; the same
     * video keeps playing.
     */
    public void setCondition(int code) {
        int video = conditionHelper.getVideoId(code);
        // For the same video, return early so playback is not restarted and the cover does not
        // come back.
        if (video == videoId) {
            return;
        }
        videoId = video;
        prepared = false;
        // The cast requires the cover resource to be a bitmap drawable.
        coverView.setImage((BitmapDrawable) ContextCompat.getDrawable(getContext(), conditionHelper.getCoverId(code)));
        coverVideo();
        // An android.resource URI with the package name and numeric id plays the raw resource
        // directly.
        videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + video));
        videoView.start();
    }

    public void coverVideo() {
        coverView.setVisibility(VISIBLE);
    }

    public void hideCover() {
        if (prepared) {
            coverView.setVisibility(GONE);
        }
    }

    public void onResume() {
        if (videoId != 0) {
            videoView.start();
        }
    }

    public void onPause() {
        videoView.pause();
    }
}
