/*
 * Shows the setting_activity layout; adContentFl is declared for binding by id and isn't otherwise
 * used here.
 */
package net.cyteren.weather.clock.widget.pages;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import easylib.pages.BaseActivity;

import net.cyteren.weather.clock.widget.R;

public class SettingActivity extends BaseActivity {
	@BindView (R.id.adContentFl) FrameLayout adContentFl;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
	}
}
