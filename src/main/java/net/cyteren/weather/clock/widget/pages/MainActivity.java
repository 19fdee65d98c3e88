/*
 * Hosts the weather screen: a ViewPager with one StrongWeatherFragment page per OrmCity, inside a
 * drawer whose navigation view holds SettingAndCityFragment, plus swipe-to-refresh and an optional
 * banner ad. ormCities and weatherFragments are kept in the same order, so the pager index, city
 * index and fragment index are used interchangeably. City add and remove arrive as RxBus events,
 * registered in onCreate and unregistered in onDestroy. Page height is the drawer height minus the
 * banner and e.a's value, and it is pushed into every page when the banner loads or the window
 * gains focus.
 */
package net.cyteren.weather.clock.widget.pages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.graphics.Palette;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rd.PageIndicatorView;
import com.rd.animation.AnimationType;

import easylib.c.c_2;
import easylib.e.e;
import easylib.pages.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.cyteren.weather.clock.widget.R;
import net.cyteren.weather.clock.widget.function.FlurryEvent;
import net.cyteren.weather.clock.widget.function.GuideHelper;
import net.cyteren.weather.clock.widget.function.RxBus;
import net.cyteren.weather.clock.widget.function.Setting;
import net.cyteren.weather.clock.widget.orm.OrmCity;
import net.cyteren.weather.clock.widget.pages.city.SettingAndCityFragment;
import net.cyteren.weather.clock.widget.pages.weather.BaseWeatherFragment;
import net.cyteren.weather.clock.widget.pages.weather.StrongWeatherFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MainActivity extends BaseActivity {
	@BindView (R.id.refreshLyt) SwipeRefreshLayout refreshLyt;
	@BindView (R.id.pageIndicatorView) PageIndicatorView pageIndicatorView;
	@BindView (R.id.drawerLayout) DrawerLayout drawerLayout;
	@BindView (R.id.navigationV) NavigationView navigationV;
	@BindView (R.id.entryViewPager) ViewPager entryViewPager;
	@BindView (R.id.bannerFl) FrameLayout bannerFl;

	AdView adView;
	private AdListener adListener;

	/**
	* Page height of summary infomation.
	*/
	private int summaryPageHeight;
	/**
	 * Display height minus e.a's value, set once in onCreate. onWindowFocusChanged compares
	 * against it to tell whether the page height has been recomputed yet.
	 */
	private int maxSummaryPageHeight;
	private List<OrmCity> ormCities;
	Timer updateTimeStrTimer;
	/**
	 * Last HH:mm string built by updatePagesTime; null until that method first runs.
	 */
	String pagesTime;
	private PagerAdapter weatherPageAdapter;
    /**
     * Pager pages in the same order as ormCities. The adapter, the page listener and every
     * position-based method index into this list.
     */
    private List<StrongWeatherFragment> weatherFragments = new ArrayList<StrongWeatherFragment>(10);
	static final String KEY_ENTER_TYPE_NOTIFICATION = "KEY_ENTER_TYPE_NOTIFICATION";
	/**
	 * Set only by a user swipe refresh, so refreshComplete reacts only to refreshes the user
	 * started.
	 */
	boolean useRefreshPage = false;

	/**
	 * The extra marks the launch as coming from a notification. onNewIntent checks only that the
	 * extra is present, not its value.
	 */
	public static Intent createNotificationIntent(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(KEY_ENTER_TYPE_NOTIFICATION, KEY_ENTER_TYPE_NOTIFICATION);
		return intent;
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
	}

	@Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		// Example: heightPixels 1920 and e.a returning 72 give 1848, which every page uses until
		// the banner and drawer sizes are known.
		int statusBarHeight = e.a(getApplicationContext());
		maxSummaryPageHeight = (getResources().getDisplayMetrics().heightPixels - statusBarHeight);
		summaryPageHeight = maxSummaryPageHeight;
		// The drawer fragment is added and the city pages are built only when that fragment isn't
		// already attached. The pages exist before the adapter below reads weatherFragments.
		if (getSupportFragmentManager().findFragmentByTag("SettingAndCityFragment") == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.navigationV, new SettingAndCityFragment(), "SettingAndCityFragment").commit();
			// The preferred city comes first, so index 0 is the preferred page; onNewIntent relies
			// on this.
			ormCities = OrmCity.listWithPreferredFirst();
			for (int i = 0; i < ormCities.size(); i++) {
				appendNewPage(ormCities.get(i));
			}
		}
		weatherPageAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			// POSITION_NONE makes notifyDataSetChanged drop and re-fetch every page, so reorders
			// and removals in weatherFragments appear instead of stale fragments staying in place.
			@Override public int getItemPosition(Object object) {return POSITION_NONE;}
			@Override public Fragment getItem(int position) {return weatherFragments.size() > 0 ? weatherFragments.get(position) : new EmptyFragment();}
			@Override public int getCount() {return weatherFragments.size();}
		};
		entryViewPager.setAdapter(weatherPageAdapter);
        entryViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			// Holds the page where the last drag started. IDLE uses it instead of the current
			// item, so covers are lifted around that start page. It stays -1 until the first drag,
			// so IDLE before any drag does nothing, and a start page that a removed city left past
			// the end is skipped.
			int scrollPosition = -1;
			// Colors the drawer from the newly selected page; setDrawerNavigationBackground
			// ignores calls for any page that isn't current.
			@Override public void onPageSelected(int position) {
				StrongWeatherFragment fragment = weatherFragments.get(position);
				setDrawerNavigationBackground(fragment.getCurrentPageColor(), fragment);
			}
			@Override public void onPageScrollStateChanged(int state) {
				// When a drag starts, the current page and each visible neighbour get covers,
				// since either neighbour can come into view during the drag.
				if (ViewPager.SCROLL_STATE_DRAGGING == state) {
					int pagePosition = entryViewPager.getCurrentItem();
					scrollPosition = pagePosition;
					// cover video while dragging.
					if (pagePosition - 1 >= 0 && weatherFragments.get(pagePosition - 1).isVisible()) {
						weatherFragments.get(pagePosition - 1).coverVideo();
					}
					if (weatherFragments.get(pagePosition).isVisible()) {
						weatherFragments.get(pagePosition).coverVideo();
					}
					if (pagePosition + 1 < weatherFragments.size() && weatherFragments.get(pagePosition + 1).isVisible()) {
						weatherFragments.get(pagePosition + 1).coverVideo();
					}
				}
				if (state == ViewPager.SCROLL_STATE_IDLE && scrollPosition > -1 && scrollPosition < weatherFragments.size()) {
					int pagePosition = scrollPosition;
					// after scroll, show video.
					if (pagePosition - 1 >= 0 && weatherFragments.get(pagePosition - 1).isVisible()) {
						weatherFragments.get(pagePosition - 1).hideCover();
					}
					if (weatherFragments.get(pagePosition).isVisible()) {
                        weatherFragments.get(pagePosition).hideCover();
					}
					if (pagePosition + 1 < weatherFragments.size() && weatherFragments.get(pagePosition + 1).isVisible()) {
						weatherFragments.get(pagePosition + 1).hideCover();
					}
				}
			}
        });
        pageIndicatorView.setDynamicCount(true);
		pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);
		final Setting.ColorThemeHolder colorTheme = Setting.ColorThemeHolder.instance;
		colorTheme.update(this);
		refreshLyt.setColorSchemeColors(colorTheme.toolbarBackground);
		// A user pull refreshes only the current page. refreshComplete later stops the spinner,
		// using the useRefreshPage flag set here.
		refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				useRefreshPage = true;
				BaseWeatherFragment baseWeatherFragment = weatherFragments.get(entryViewPager.getCurrentItem());
				baseWeatherFragment.requestNewWeather();
				FlurryEvent.userRefreshWeather();
			}
		});
		// The banner is built only while c_2.a().h() is false, and it is attached to bannerFl only
		// once an ad has loaded.
		if(!c_2.a().h()){
			adView = new AdView(getApplicationContext());
			adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			adView.setAdSize(AdSize.SMART_BANNER);
            adListener = new AdListener() {
                // Each failure immediately requests a new ad from the same AdView.
                @Override public void onAdFailedToLoad(int i) {
                    adView.loadAd(new AdRequest.Builder().build());
                }
                @Override public void onAdOpened() {
                    FlurryEvent.openAdmobBannerAd();
                }
                @Override public void onAdLoaded() {
                    // The parent check stops repeated loads from adding the view twice. The resize
                    // is posted so that it runs after this callback returns, once the added banner
                    // can have a height.
                    if (adView.getParent() == null) {
                        bannerFl.addView(adView);
                        bannerFl.postDelayed(new Runnable() {
                            @Override public void run() {refreshAllPageSize();}
                        }, 0);
                        FlurryEvent.showAdmobBannerAd();
                    }
                }
            };
            adView.setAdListener(adListener);
			adView.loadAd(new AdRequest.Builder().build());
		}
		// Registered last, so add and remove events arrive only after the pager and adapter exist.
		RxBus.get().register(this);
	}

	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Notification launches jump to page 0, the preferred city; the count check avoids moving
		// an empty pager.
		String enterType = intent.getStringExtra(KEY_ENTER_TYPE_NOTIFICATION);
		if (enterType != null) {
			FlurryEvent.enterFromNotification();
			if (weatherPageAdapter.getCount() > 0) {
				entryViewPager.setCurrentItem(0);
			}
		} else {
			FlurryEvent.enterFromHome();
		}
	}

	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs while summaryPageHeight still equals its initial value, that is, until a recompute
		// gives a different height. It only stores the height and doesn't ask pages to relayout.
		if (hasFocus && summaryPageHeight == maxSummaryPageHeight) {
			updateAllPageSize();
		}
	}

	@Override protected void onResume() {
		// The theme is refreshed before super.onResume and applied after it, so the spinner takes
		// the current theme each time the activity resumes.
		final Setting.ColorThemeHolder colorTheme = Setting.ColorThemeHolder.instance;
		colorTheme.update(this);
		super.onResume();
		refreshLyt.setColorSchemeColors(colorTheme.toolbarBackground);
		if (adView != null) {
			// If c_2.a().h() turned true while paused, the banner is detached, its listener
			// cleared and the banner destroyed, and nothing here recreates it.
			if(c_2.a().h()) {
				bannerFl.removeView(adView);
				adView.setAdListener(null);
				adView.destroy();
				adView = null;
			} else {
				adView.resume();
			}
		}
	}

	@Override protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override protected void onDestroy() {
		// Unregistering first stops city events from reaching a destroyed activity. Clearing the
		// listener before destroy stops its reload-on-failure path and its bannerFl access.
		RxBus.get().unregister(this);
		if (adView != null) {
            adView.setAdListener(null);
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override public void onBackPressed() {
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else {
			super.onBackPressed();
		}
	}

	@Subscribe(tags = {@Tag("add_city")}, thread = EventThread.MAIN_THREAD)
	public void onAddCity(Object event) {
		// The new city is found by set difference between all stored cities and those already
		// paged. Only one city is added per event; with several new ones, HashSet iteration order
		// picks it. Nothing happens when none are new.
		Set<OrmCity> all = new HashSet<OrmCity>(OrmCity.listAll(OrmCity.class));
		Set<OrmCity> hasCity = new HashSet<OrmCity>(ormCities);
		all.removeAll(hasCity);
		if (all.size() > 0) {
			Iterator<OrmCity> iterator = all.iterator();
			OrmCity newCity = iterator.next();
			ormCities.add(newCity);
			appendNewPage(newCity);
			weatherPageAdapter.notifyDataSetChanged();
			// Moves the pager to the page just appended at the end.
			entryViewPager.setCurrentItem(weatherFragments.size() - 1);
		}
	}

	@Subscribe(tags = {@Tag("remove_city")}, thread = EventThread.MAIN_THREAD)
	public void onRemoveCity(Object tag) {
		// tag is removed from ormCities as a city. Pages whose city is no longer in ormCities are
		// then dropped before the adapter is notified.
		ormCities.remove(tag);
		for (int i = 0; i < weatherFragments.size(); i++) {
			BaseWeatherFragment baseWeatherFragment = weatherFragments.get(i);
			if (!ormCities.contains(baseWeatherFragment.getOrmCity())) {
				weatherFragments.remove(baseWeatherFragment);
			}
		}
		weatherPageAdapter.notifyDataSetChanged();
	}

	/**
	 * cities is the new city order, and position is the old index of the new preferred page, which
	 * moves to the front while the user stays on the page they were viewing. Example: pages
	 * [A,B,C] showing B with position 2 give [C,A,B], and the pager moves to index 2, still B.
	 */
	public void onChangePreferredCity(List<OrmCity> cities, int position) {
		ormCities.clear();
		ormCities.addAll(cities);
		StrongWeatherFragment currentPage = weatherFragments.get(entryViewPager.getCurrentItem());
		StrongWeatherFragment preferredFragment = weatherFragments.get(position);
		weatherFragments.remove(position);
		weatherFragments.add(0, preferredFragment);
		weatherPageAdapter.notifyDataSetChanged();
		entryViewPager.setCurrentItem(weatherFragments.indexOf(currentPage));
	}

	/**
	 * New pages take the current summaryPageHeight. When the pager already exists, the caller must
	 * notify the adapter afterwards.
	 */
	void appendNewPage(OrmCity ormCity) {
		StrongWeatherFragment newPage = new StrongWeatherFragment();
		newPage.setOrmCity(ormCity);
		newPage.setPageHeight(summaryPageHeight);
		weatherFragments.add(newPage);
	}

	void refreshAllPageSize() {
		int adLayoutHeight = bannerFl.getHeight();
		// Example: drawer 1848, banner 100 and e.a returning 72 give 1676. Every page stores the
		// height, but only added, visible pages relayout now.
		summaryPageHeight = drawerLayout.getHeight() - adLayoutHeight - e.a(getApplicationContext());
		if (weatherFragments.size() > 0) {
			for (int i = 0; i < weatherFragments.size(); i ++) {
				BaseWeatherFragment baseWeatherFragment = weatherFragments.get(i);
				baseWeatherFragment.setPageHeight(summaryPageHeight);
				if (baseWeatherFragment.isAdded() && baseWeatherFragment.isVisible()) {
					baseWeatherFragment.refreshSummaryPageHeight();
				}
			}
		}
	}

	/**
	 * Computes the same height as refreshAllPageSize, but only stores it in each page without
	 * asking any page to relayout.
	 */
	void updateAllPageSize() {
		int adLayoutHeight = bannerFl.getHeight();
		summaryPageHeight = drawerLayout.getHeight() - adLayoutHeight - e.a(getApplicationContext());
		if (weatherFragments.size() > 0) {
			for (int i = 0; i < weatherFragments.size(); i ++) {
				weatherFragments.get(i).setPageHeight(summaryPageHeight);
			}
		}
	}

	/**
	 * Runs after a user refresh completes, and only while c_2.a().h() is false. Both branches that
	 * call easylib.a.d.d().a pass the same callback, which reports an open and, when an ad was
	 * loaded, a show through FlurryEvent. When neither branch applies, ad.a(this) and ad.b(true)
	 * are called instead.
	 */
	void insertAdWhenRefreshOk() {
		c_2 ad = c_2.a();
		if(!ad.h()){
			boolean show = easylib.c.a_2.a(getApplicationContext()).b();
			if(show){
				easylib.a.d.d().a(new easylib.a.c_2.a_2() {
					@Override public void onAdOpen() {FlurryEvent.openAdmobAd();}
					@Override public void onInsertOver(boolean isLoadedAd) {
						if(isLoadedAd){
							FlurryEvent.showAdmobAd();
						}
					}
				});
			} else {
				if (ad.i() || ad.b()) {
					easylib.a.d.d().a(new easylib.a.c_2.a_2() {
						@Override public void onAdOpen() {FlurryEvent.openAdmobAd();}
						@Override public void onInsertOver(boolean isLoadedAd) {
							if(isLoadedAd){
								FlurryEvent.showAdmobAd();
							}
						}
					});
				} else {
					ad.a(this);
					ad.b(true);
				}
			}
		}
	}

	public void openDrawer() {drawerLayout.openDrawer(Gravity.START, true);}
	public void closeDrawer() {drawerLayout.closeDrawer(Gravity.START, true);}

	public void refreshComplete() {
		// The flag is cleared after the ad step, so a later completion not started by a pull does
		// nothing here.
		if (useRefreshPage) {
			refreshLyt.setRefreshing(false);
			insertAdWhenRefreshOk();
			useRefreshPage = false;
		}
	}

	public void toggleDrawer() {
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else {
			drawerLayout.openDrawer(Gravity.START);
			// Only opening the drawer reports the city list event.
			FlurryEvent.showCityList();
		}
	}

	/**
	* check that the page fragment is current show.
	*/
	public boolean isCurrentShow(BaseWeatherFragment baseWeatherFragment) {
		// The size check keeps get off an empty list; the page is compared by identity.
		return weatherFragments.size() > 0 && weatherFragments.get(entryViewPager.getCurrentItem()) == baseWeatherFragment;
	}

	public void setRefreshPalette(Palette palette) {
		// Tries the vibrant swatch, then the muted one, and keeps R.color.default_ptr_bg when the
		// palette is null or has neither.
		int defaultColor = ContextCompat.getColor(this, R.color.default_ptr_bg);
		if (palette != null) {
			Palette.Swatch swatch = palette.getVibrantSwatch();
			if (swatch == null) {
				swatch = palette.getMutedSwatch();
			}
			if (swatch != null) {
				defaultColor = swatch.getRgb();
			}
		}
		refreshLyt.setProgressBackgroundColorSchemeColor(defaultColor);
	}
	
	public void updatePageUnit() {
		for (int i = 0; i < weatherFragments.size(); i++) {
			StrongWeatherFragment fragment = weatherFragments.get(i);
			if (fragment.isAdded() && fragment.isVisible()) {
				fragment.updatePage();
			}
		}
	}

	public void showCityAfterCloseDrawer(OrmCity ormCity) {
		// Relies on ormCities and weatherFragments sharing order, so the city index is the pager
		// index. With the drawer open, the switch waits for onDrawerClosed, and the listener
		// removes itself so it fires once.
		final int cityPosition = ormCities.indexOf(ormCity);
		if (drawerLayout.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
			DrawerLayout.DrawerListener listener = new DrawerLayout.DrawerListener() {
				@Override public void onDrawerSlide(View drawerView, float slideOffset) {}
				@Override public void onDrawerOpened(View drawerView) {}
				@Override public void onDrawerClosed(View drawerView) {
					entryViewPager.setCurrentItem(cityPosition, true);
					drawerLayout.removeDrawerListener(this);
				}
				@Override public void onDrawerStateChanged(int newState) {}
			};
			drawerLayout.addDrawerListener(listener);
			drawerLayout.closeDrawer(Gravity.START | Gravity.LEFT);
		} else {
			entryViewPager.setCurrentItem(cityPosition, true);
		}
	}

	/**
	* Set the content background color to left navigation.
	*/
	public void setDrawerNavigationBackground(int color, StrongWeatherFragment targetFragment) {
		// Calls from pages that are not current are ignored, so only the visible city colors the
		// drawer.
		if(entryViewPager.getCurrentItem() == weatherFragments.indexOf(targetFragment)) {
			navigationV.setBackgroundColor(color);
		}
	}

	public String getPagesTime() {
		return pagesTime;
	}

	public void updatePagesTime() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Pads each part to two digits: 9:05 gives "09:05", while 14:30 stays "14:30".
		pagesTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
		for (int i = 0; i < weatherFragments.size(); i++) {
			StrongWeatherFragment fragment = weatherFragments.get(i);
			fragment.setCurrentTimeStr(pagesTime);
		}
	}

	/**
	 * Cancels any running timer so that only one ticks; the first tick comes after 1 s, then every
	 * 60 s. Each tick runs on the Timer thread and moves to the main thread through observeOn
	 * before touching fragments, with errors passed to easylib.e.b_2.a.
	 */
	void timerUpdateTime() {
		if (updateTimeStrTimer != null) {
			updateTimeStrTimer.cancel();
		}
		updateTimeStrTimer = new Timer();
		updateTimeStrTimer.schedule(new TimerTask() {
			@Override public void run() {
				Observable.just(null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
					@Override public void onCompleted() {}
					@Override public void onError(Throwable e) {easylib.e.b_2.a(e);}
					@Override public void onNext(Object o) {updatePagesTime();}
				});
			}
		}, 1000, 60000);
	}

	public void showGuideInfo(View clickView) {
		Rect viewPosition = new Rect();
		int[] location = new int[2];
		// The location is in window coordinates, so GuideHelper receives the clicked view's bounds
		// within the window.
		clickView.getLocationInWindow(location);
		int left = location[0];
		int top = location[1];
		viewPosition.set(left, top, left + clickView.getWidth(), top + clickView.getHeight());
		GuideHelper guideHelper = new GuideHelper();
		guideHelper.init(this);
		guideHelper.showAllInfo(viewPosition);
	}

	/**
	* Share content for user.
	*/
	public String getShareContent() {
		// Needs at least one page, since it indexes weatherFragments by the current item.
		return weatherFragments.get(entryViewPager.getCurrentItem()).getShareWeather();
	}

	public void backHome() {
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.putExtra("GOHOME", "GOHOME");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// Any home screen answers the home category, whichever launcher the device has.
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
	}


}
