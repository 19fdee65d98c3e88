/*
 * Queries the package manager for every activity that accepts a plain-text ACTION_SEND intent, and
 * returns them with the listed sharing platforms moved to the front. getList builds the query and
 * passes the raw result to sortList. sortList uses isIn to test each entry's package name against
 * the platforms array. The list field keeps the last sorted result.
 */
package net.cyteren.weather.clock.widget.pages.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareDataProvider {

    /**
     * Holds the result of the latest getList call and is replaced on every call.
     */
    private List<ResolveInfo> list;
    private Context context;
    /**
     * isIn matches a package name that contains one of these, so a bare word such as "facebook"
     * matches each of its apps.
     */
    private static String[] platforms = {
            "jp.naver.line.android",
            "com.tencent.mobileqq",
            "com.twitter.android",
            "facebook",
            "com.keek",
            "com.tumblr",
            "com.google.android.apps.plus",
            "com.path",
            "com.dropbox.android",
            "com.google.android.gm",
            "com.whatsapp",
            "com.bbm",
            "com.snapchat.android",
            "com.tencent.mm",
            "com.evernote",
            "com.microsoft.skydrive",
            "com.sina.weibo",
            "com.joelapenna.foursquared",
            "com.instagram.android"
    };

    public ShareDataProvider(Context context) {
        this.context = context;
    }

    public List<ResolveInfo> getList() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = context.getPackageManager();
        // MATCH_ALL asks for all matching activities, not only default ones; sortList then edits
        // this returned list in place.
        list = packageManager.queryIntentActivities(share, PackageManager.MATCH_ALL);
        list = sortList(list);
        return list;
    }

    // Moves the known sharing platforms to the front, keeping the rest in order.
    private List<ResolveInfo> sortList(List<ResolveInfo> list) {
        List<ResolveInfo> result = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String packageName = list.get(i).activityInfo.packageName;
            if (isIn(packageName)) {
                result.add(list.get(i));
                // Removing entry i shifts the next entry into slot i, so i and size both step back
                // and that slot is checked again. For example, with [A, B, C] where A and B match,
                // i=0 takes A, the list becomes [B, C], i returns to 0 and takes B.
                list.remove(i);
                size--;
                i--;
            }
        }
        // Only non-matching entries are left in list, still in their original order, and they go
        // after the matches. The matches keep query order, not the order of platforms.
        result.addAll(list);
        return result;
    }

    /**
     * A null name gives false.
     */
    boolean isIn(String name) {
        boolean result = false;
        for (String platform : platforms) {
            if (name != null && name.contains(platform)) {
                result = true;
                // The first hit ends the loop, so the order of platforms never changes the result.
                break;
            }
        }
        return result;
    }
}
