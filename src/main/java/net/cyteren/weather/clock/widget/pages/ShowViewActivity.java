/*
 * Hosts a single fragment that shows a cover image and, two seconds after its view exists, plays a
 * looping bundled video under it. The activity adds the fragment to the content area only on first
 * creation, so a recreated activity relies on the restored fragment. The fragment's handler
 * carries both the delayed start and the later hiding of the cover. Removing all of its callbacks
 * in onDestroyView keeps those tasks from touching views that are gone.
 */
package net.cyteren.weather.clock.widget.pages;

import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.BindView;

import easylib.pages.BaseActivity;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.widget.WeatherVideoImageView;

public class ShowViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ShowVideoFragment())
                    .commit();
        }
    }

    public static class ShowVideoFragment extends easylib.pages.b_2 {


        @BindView(R.id.coverIv)
        WeatherVideoImageView coverIv;
        @BindView(R.id.videoV)
        VideoView videoV;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.show_video_fragment, container, false);
        }


        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            delayPlay();
        }


        /**
         * Created with the fragment on the main thread, so it posts there.
         */
        Handler handler = new Handler();

        /**
         * Playback starts 2000 ms after the view is created, unless the view is destroyed first.
         */
        void delayPlay() {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupVideoView(videoV);
                }
            }, 2000);
        }

        @Override
        public void onDestroyView() {
            handler.removeCallbacksAndMessages(null);
            super.onDestroyView();
        }


        void setupVideoView(VideoView videoView) {
            // The cover image is set before playback starts, so it is what shows while the video
            // loads.
            coverIv.setImage((BitmapDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.w_sun));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The cover stays for 1000 ms after the player is prepared and is then hidden.
                    // The task uses the same handler, so onDestroyView also cancels it if it has
                    // not run yet.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coverIv.setVisibility(View.GONE);
                        }
                    }, 1000);
                    // Looping is set on the prepared player, so the video restarts on its own at
                    // the end.
                    mp.setLooping(true);

                }
            });
            // The URI names the raw resource by its integer id inside this app's package, a form
            // VideoView accepts for bundled media.
            videoView.setVideoURI(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.weather_condition_sunny_32_34_36));
            videoView.start();
        }
    }
}
