package easylib.c;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for the maker's app-store and billing library (easylib): billing is not rebuilt, so the
 * ads are never bought off (h() answers unpaid); the store page and the e-mail are plain intents.
 */
public class c_2 {
    private static final c_2 instance = new c_2();
    private static Context appContext;

    /**
     * Hands the stand-in the application context that its stored flags need.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static c_2 a() {
        return instance;
    }

    /**
     * Whether the ads were bought off: never, as no purchase can be made here.
     */
    public boolean h() {
        return false;
    }

    /**
     * Whether the user rated the app already: not known here, so no.
     */
    public boolean i() {
        return false;
    }

    /**
     * Whether the rating prompt was shown already.
     */
    public boolean b() {
        return rateStore().getBoolean("rate_prompt_shown", false);
    }

    public void b(boolean shown) {
        rateStore().edit().putBoolean("rate_prompt_shown", shown).apply();
    }

    public void a(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Rate it in the store.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        b(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    public void b(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void a(Activity activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    private SharedPreferences rateStore() {
        return appContext.getSharedPreferences("easylib_store", Context.MODE_PRIVATE);
    }
}
