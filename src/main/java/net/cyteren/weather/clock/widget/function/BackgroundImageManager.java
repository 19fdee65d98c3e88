/*
 * Chooses weather background images and loads per-city images through Universal Image Loader,
 * using one shared instance. getCityImageUrl builds the image URL from a woeid. downLoadCityImage
 * wraps the caller's listener so that isLoadingMap records whether that woeid's image is in
 * flight, and it recovers the woeid from the callback URL with detachWoeid. isLoadingCityImage
 * reads that flag.
 */
package net.cyteren.weather.clock.widget.function;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

import net.cyteren.weather.clock.widget.R;

public class BackgroundImageManager {
	private static final String CITY_IMAGE_ADDRESS_FORMAT = "http://images" +
			".example/climate/%s.jpg";
	/**
	 * Created eagerly with the class, and the private constructor leaves getBackgroundImageManager
	 * as the only way to reach it.
	 */
	private static BackgroundImageManager backgroundImageManager =
			new BackgroundImageManager();
	ConditionHelper conditionHelper = new ConditionHelper();
	/**
	 * Keyed by woeid; true from the start of a download until that download fails, completes or is
	 * cancelled.
	 */
	Map<String, Boolean> isLoadingMap = new HashMap<String, Boolean>();

	public static BackgroundImageManager getBackgroundImageManager() {
		return backgroundImageManager;
	}

	private BackgroundImageManager() {
	}

	int index = 0;

	public int getWeatherBgResId(int code) {
		int id = R.mipmap.weather_condition_bg_sunny_32_34_31_33;
		// Theme 1 picks the windy image, theme 3 the dark blue one, and any other theme keeps the
		// sunny default.
		switch (Setting.instance.getColorThemeId()) {
			case 1:
				id = R.mipmap.weather_condition_bg_windy_23_24;
				break;
			case 3:
				id = R.mipmap.weather_condition_bg_dark_blue;
				break;
			default:
				break;
		}
		return id;
	}

	public boolean isLoadingCityImage(String woeid) {
		Boolean loading = isLoadingMap.get(woeid);
		// A woeid that was never downloaded has no entry, which counts as not loading.
		return loading != null && loading;
	}

	public void displayCityImage(String woeid, ImageView imageView, ImageLoadingListener
			loadingListener) {
		// Skips the memory cache and keeps the downloaded file on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(getCityImageUrl(woeid), imageView, options,
				loadingListener);
	}

	public void downLoadCityImage(String woeid, final ImageLoadingListener
			loadingListener) {
		ImageLoader.getInstance().loadImage(getCityImageUrl(woeid), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {
						// Marked before forwarding on start and cleared after forwarding on the
						// three end callbacks, so the caller's handlers always see the download as
						// still loading; loadingListener must be non-null.
						isLoadingMap.put(detachWoeid(s), true);
						loadingListener.onLoadingStarted(s, view);
					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason
							failReason) {
						loadingListener.onLoadingFailed(s, view, failReason);
						isLoadingMap.put(detachWoeid(s), false);

					}

					@Override
					public void onLoadingComplete(String s, View view, Bitmap
							bitmap) {
						loadingListener.onLoadingComplete(s, view, bitmap);
						isLoadingMap.put(detachWoeid(s), false);
					}

					@Override
					public void onLoadingCancelled(String s, View view) {
						loadingListener.onLoadingCancelled(s, view);
						isLoadingMap.put(detachWoeid(s), false);
					}
				}

		);
	}

	public String getCityImageUrl(String woeid) {
		String url = String.format(CITY_IMAGE_ADDRESS_FORMAT, woeid);
		easylib.e.b_2.a("city image:" + url);
		return url;
	}

	// file name between the last '/' and the last '.'
	public String detachWoeid(String url) {
		// Reverses getCityImageUrl: a URL whose last segment is 123.jpg gives 123.
		return url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.'));
	}
}
