/*
 * Maps numeric weather condition codes to display assets: a description string, toolbar and page
 * color ints, an icon, a cover drawable and a raw video resource. The description and color tables
 * are static and shared across the process, and stay empty until initDes, initToolbarColor and
 * initPageColor are called with a Context. The icon, cover and video tables belong to each
 * instance and are filled by the constructor, so they need no Context. Each lookup reads its map
 * by code; only the description lookup tolerates a missing key.
 */
package net.cyteren.weather.clock.widget.function;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import net.cyteren.weather.clock.widget.R;

/**
 * Holds two kinds of state: static tables that need a Context and are filled once per process, and
 * instance tables that are rebuilt for every new instance. Every filled table uses the keys 0
 * through 47 plus 3200.
 */
public class ConditionHelper {

    /**
     * Filled by initDes from a string array, keyed by array position, and read only through
     * getConditionDesStatic.
     */
    private static Map<Integer,String> code2Des = new HashMap<>();
    /**
     * Holds resolved ARGB color ints rather than resource ids, so the colors are fixed when
     * initToolbarColor runs.
     */
    private static Map<Integer,Integer> code2ToolbarColor = new HashMap<>();
    /**
     * Holds resolved ARGB color ints for the page background, filled by initPageColor and read by
     * getPageColor.
     */
    private static Map<Integer,Integer> code2PageColor = new HashMap<>();

    /**
     * Mipmap resource ids keyed by condition code; getResId and getResIdBig both read this map.
     */
    Map<Integer,Integer> code2ResId = new HashMap<>();
    Map<Integer,Integer> code2BgResId = new HashMap<>();
    /**
     * Drawable resource ids for the cover shown for each condition code, filled by initVideoCover.
     */
    Map<Integer,Integer> code2CoverResId = new HashMap<>();
    /**
     * Raw resource ids for the video of each condition code, filled by initVideoRes.
     */
    Map<Integer,Integer> code2VideoResId = new HashMap<>();

    /**
     * Fills only the instance tables, so a new instance can serve icon, cover and video lookups at
     * once. Descriptions and colors still depend on the static init methods having run.
     */
    public ConditionHelper(){
        initIcon();
        initBg();
        initVideoCover();
        initVideoRes();
    }
    /**
     * Must run before any description lookup, or every lookup falls back to an empty string.
     * Calling it again with another Context overwrites the matching keys, so the strings switch to
     * the new resources. Keys beyond the new array's length keep their old values.
     */
    public static void initDes(Context context){

        String[] des = context.getResources().getStringArray(R.array.weather_conditions);
        // The array index becomes the condition code, so the order of entries in the string array
        // must match the code numbering. With 48 entries the keys run 0 to 47.
        for (int i=0;i<des.length;i++){
            code2Des.put(i,des[i]);
        }
        // Added after the loop because 3200 cannot come from an array index in a short array. If
        // the array ever had more than 3200 entries, this line would overwrite the looped value.
        code2Des.put(3200,context.getString(R.string.weather_condition_available));
    }

    /**
     * The stored Integer is unboxed on return. A code outside 0..47 and 3200, or a call made
     * before initToolbarColor, gets null from the map and throws NullPointerException.
     */
    public static int getToolbarColor(int code){
        return code2ToolbarColor.get(code);
    }

    /**
     * Same precondition as getToolbarColor: initPageColor must have run and the code must be a
     * key, or unboxing the null result throws NullPointerException.
     */
    public static int getPageColor(int code){
        return code2PageColor.get(code);
    }
    /**
     * Resolves each color through ContextCompat.getColor when the method is called. A later theme
     * or configuration change is not picked up unless the method is called again. Several codes
     * share one resource, and the resource name lists the codes it serves.
     */
    public static void initToolbarColor(Context context){
        // Codes 0, 1 and 2 reuse the color resource of code 3200 instead of a color of their own.
        code2ToolbarColor.put(0, ContextCompat.getColor(context,R.color.toolbar_3200));
        code2ToolbarColor.put(1, ContextCompat.getColor(context,R.color.toolbar_3200));
        code2ToolbarColor.put(2, ContextCompat.getColor(context,R.color.toolbar_3200));

        code2ToolbarColor.put(3, ContextCompat.getColor(context,R.color.toolbar_3_4_37));
        code2ToolbarColor.put(4, ContextCompat.getColor(context,R.color.toolbar_3_4_37));

        code2ToolbarColor.put(5, ContextCompat.getColor(context,R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(6, ContextCompat.getColor(context,R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(7, ContextCompat.getColor(context,R.color.toolbar_5_6_7_35));

        code2ToolbarColor.put(8, ContextCompat.getColor(context,R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(9, ContextCompat.getColor(context,R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(10, ContextCompat.getColor(context,R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(11, ContextCompat.getColor(context,R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(12, ContextCompat.getColor(context,R.color.toolbar_8_9_10_11_12_40));

        code2ToolbarColor.put(13, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(14, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(15, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(16, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(17, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(18, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));

        // Codes 19 to 22 alternate between two colors: 19 and 21 share one, and 20 and 22 share
        // the other.
        code2ToolbarColor.put(19, ContextCompat.getColor(context,R.color.toolbar_19_21));
        code2ToolbarColor.put(20, ContextCompat.getColor(context, R.color.toolbar_20_22));
        code2ToolbarColor.put(21, ContextCompat.getColor(context,R.color.toolbar_19_21));
        code2ToolbarColor.put(22, ContextCompat.getColor(context, R.color.toolbar_20_22));
        // Codes 23, 24 and 25 again fall back to the code 3200 color.
        code2ToolbarColor.put(23, ContextCompat.getColor(context,R.color.toolbar_3200));
        code2ToolbarColor.put(24, ContextCompat.getColor(context,R.color.toolbar_3200));
        code2ToolbarColor.put(25, ContextCompat.getColor(context,R.color.toolbar_3200));
        code2ToolbarColor.put(26, ContextCompat.getColor(context, R.color.toolbar_26_44));
        code2ToolbarColor.put(27, ContextCompat.getColor(context,R.color.toolbar_27_29));
        code2ToolbarColor.put(28, ContextCompat.getColor(context, R.color.toolbar_28_30));
        code2ToolbarColor.put(29, ContextCompat.getColor(context,R.color.toolbar_27_29));
        code2ToolbarColor.put(30, ContextCompat.getColor(context, R.color.toolbar_28_30));
        code2ToolbarColor.put(31, ContextCompat.getColor(context, R.color.toolbar_31_33));
        code2ToolbarColor.put(32, ContextCompat.getColor(context, R.color.toolbar_32_34_36));
        code2ToolbarColor.put(33, ContextCompat.getColor(context, R.color.toolbar_31_33));
        code2ToolbarColor.put(34, ContextCompat.getColor(context, R.color.toolbar_32_34_36));
        code2ToolbarColor.put(35, ContextCompat.getColor(context, R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(36, ContextCompat.getColor(context, R.color.toolbar_32_34_36));
        code2ToolbarColor.put(37, ContextCompat.getColor(context, R.color.toolbar_3_4_37));
        code2ToolbarColor.put(38, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        code2ToolbarColor.put(39, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));

        // Codes 40 to 47 reuse resources already assigned to lower codes; for example, 40 shares
        // with 8 through 12, and 44 shares with 26.
        code2ToolbarColor.put(40, ContextCompat.getColor(context,R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(41, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(42, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(43, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(44, ContextCompat.getColor(context, R.color.toolbar_26_44));
        code2ToolbarColor.put(45, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        code2ToolbarColor.put(46, ContextCompat.getColor(context,R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(47, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        // Code 3200 is the only key outside the 0..47 range, so any other out-of-range code has no
        // entry.
        code2ToolbarColor.put(3200, ContextCompat.getColor(context,R.color.toolbar_3200));
    }

    /**
     * Uses exactly the same code grouping as initToolbarColor, with background_* resources in
     * place of toolbar_*. For example, 3, 4 and 37 share one page color just as they share one
     * toolbar color. If you change a group in one method, change it in the other so the two stay
     * in step.
     */
    public static void initPageColor(Context context){
        // As with the toolbar colors, codes 0 to 2 and 23 to 25 take the code 3200 background.
        code2PageColor.put(0, ContextCompat.getColor(context, R.color.background_3200));
        code2PageColor.put(1, ContextCompat.getColor(context, R.color.background_3200));
        code2PageColor.put(2, ContextCompat.getColor(context, R.color.background_3200));

        code2PageColor.put(3, ContextCompat.getColor(context,R.color.background_3_4_37));
        code2PageColor.put(4, ContextCompat.getColor(context,R.color.background_3_4_37));

        code2PageColor.put(5, ContextCompat.getColor(context, R.color.background_5_6_7_35));
        code2PageColor.put(6, ContextCompat.getColor(context,R.color.background_5_6_7_35));
        code2PageColor.put(7, ContextCompat.getColor(context,R.color.background_5_6_7_35));

        code2PageColor.put(8, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(9, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(10, ContextCompat.getColor(context, R.color.background_8_9_10_11_12_40));
        code2PageColor.put(11, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(12, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));

        code2PageColor.put(13, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(14, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(15, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(16, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(17, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(18, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));

        code2PageColor.put(19, ContextCompat.getColor(context,R.color.background_19_21));
        code2PageColor.put(20, ContextCompat.getColor(context,R.color.background_20_22));
        code2PageColor.put(21, ContextCompat.getColor(context,R.color.background_19_21));
        code2PageColor.put(22, ContextCompat.getColor(context,R.color.background_20_22));
        code2PageColor.put(23, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(24, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(25, ContextCompat.getColor(context, R.color.background_3200));
        code2PageColor.put(26, ContextCompat.getColor(context, R.color.background_26_44));
        code2PageColor.put(27, ContextCompat.getColor(context,R.color.background_27_29));
        code2PageColor.put(28, ContextCompat.getColor(context, R.color.background_28_30));
        code2PageColor.put(29, ContextCompat.getColor(context,R.color.background_27_29));
        code2PageColor.put(30, ContextCompat.getColor(context, R.color.background_28_30));
        code2PageColor.put(31, ContextCompat.getColor(context, R.color.background_31_33));
        code2PageColor.put(32, ContextCompat.getColor(context, R.color.background_32_34_36));
        code2PageColor.put(33, ContextCompat.getColor(context, R.color.background_31_33));
        code2PageColor.put(34, ContextCompat.getColor(context, R.color.background_32_34_36));
        code2PageColor.put(35, ContextCompat.getColor(context, R.color.background_5_6_7_35));
        code2PageColor.put(36, ContextCompat.getColor(context, R.color.background_32_34_36));
        code2PageColor.put(37, ContextCompat.getColor(context, R.color.background_3_4_37));
        code2PageColor.put(38, ContextCompat.getColor(context, R.color.background_38_39_45_47));
        code2PageColor.put(39, ContextCompat.getColor(context, R.color.background_38_39_45_47));

        code2PageColor.put(40, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(41, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(42, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(43, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(44, ContextCompat.getColor(context, R.color.background_26_44));
        code2PageColor.put(45, ContextCompat.getColor(context, R.color.background_38_39_45_47));
        code2PageColor.put(46, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(47, ContextCompat.getColor(context, R.color.background_38_39_45_47));
        code2PageColor.put(3200, ContextCompat.getColor(context,R.color.background_3200));
    }

    /**
     * Stores mipmap resource ids without resolving them, so no Context is needed. The icon groups
     * are finer than the color groups, so codes that share a color can still get different icons.
     */
    void initIcon(){
        code2ResId.put(0, R.mipmap.weather_condition_tornado_0);
        code2ResId.put(1, R.mipmap.weather_condition_storm_1_2);
        code2ResId.put(2, R.mipmap.weather_condition_storm_1_2);
        code2ResId.put(3, R.mipmap.weather_condition_thunderstorms_3_4_37);
        code2ResId.put(4, R.mipmap.weather_condition_thunderstorms_3_4_37);
        code2ResId.put(5, R.mipmap.weather_condition_rainsnow_5_6_7);
        code2ResId.put(6, R.mipmap.weather_condition_rainsnow_5_6_7);
        code2ResId.put(7, R.mipmap.weather_condition_rainsnow_5_6_7);
        code2ResId.put(8, R.mipmap.weather_condition_rain_8_9);
        code2ResId.put(9, R.mipmap.weather_condition_rain_8_9);
        code2ResId.put(10, R.mipmap.weather_condition_freezingrain_10);
        code2ResId.put(11, R.mipmap.weather_condition_shower_11_12_40);
        code2ResId.put(12, R.mipmap.weather_condition_shower_11_12_40);
        // Codes 13 to 18 share one color, but here only 13 and 15 share an icon; 14, 16, 17 and 18
        // each get their own.
        code2ResId.put(13, R.mipmap.weather_condition_snow_13_15);
        code2ResId.put(14, R.mipmap.weather_condition_lightsnow_14);
        code2ResId.put(15, R.mipmap.weather_condition_snow_13_15);
        code2ResId.put(16, R.mipmap.weather_condition_snow_16);
        // Codes 17 and 18 get separate icons, although their colors, covers and videos all come
        // from the group that also holds 13 to 16.
        code2ResId.put(17, R.mipmap.weather_condition_hail_17);
        code2ResId.put(18, R.mipmap.weather_condition_sleet_18);
        code2ResId.put(19, R.mipmap.weather_condition_dust_19);
        code2ResId.put(20, R.mipmap.weather_condition_foggy_20_22);
        code2ResId.put(21, R.mipmap.weather_condition_haze_21);
        code2ResId.put(22, R.mipmap.weather_condition_foggy_20_22);
        code2ResId.put(23, R.mipmap.weather_condition_blustery_23);
        code2ResId.put(24, R.mipmap.weather_condition_windy_24);
        code2ResId.put(25, R.mipmap.weather_condition_cold_25);
        code2ResId.put(26, R.mipmap.weather_condition_cloudy_26);
        code2ResId.put(27, R.mipmap.weather_condition_mostlycloudy_27_29);
        code2ResId.put(28, R.mipmap.weather_condition_mostlycloudy_28_30);
        code2ResId.put(29, R.mipmap.weather_condition_mostlycloudy_27_29);
        code2ResId.put(30, R.mipmap.weather_condition_mostlycloudy_28_30);
        // Codes 31 and 33 share an icon, as do 32 and 34. Code 36, which shares colors, cover and
        // video with 32 and 34, has its own icon below.
        code2ResId.put(31, R.mipmap.weather_condition_clear_31_33);
        code2ResId.put(32, R.mipmap.weather_condition_sunny_32_34);
        code2ResId.put(33, R.mipmap.weather_condition_clear_31_33);
        code2ResId.put(34, R.mipmap.weather_condition_sunny_32_34);
        // Code 35 has its own icon, although its colors, cover and video match those of codes 5 to
        // 7.
        code2ResId.put(35, R.mipmap.weather_condition_mixrainhail_35);
        code2ResId.put(36, R.mipmap.weather_condition_hot_36);
        code2ResId.put(37, R.mipmap.weather_condition_thunderstorms_3_4_37);
        code2ResId.put(38, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        code2ResId.put(39, R.mipmap.weather_condition_thunderrain_38_39_45_47);

        code2ResId.put(40, R.mipmap.weather_condition_shower_11_12_40);
        code2ResId.put(41, R.mipmap.weather_condition_heavysnow_41_43);
        code2ResId.put(42, R.mipmap.weather_condition_snowshower_42_46);
        code2ResId.put(43, R.mipmap.weather_condition_heavysnow_41_43);
        code2ResId.put(44, R.mipmap.weather_condition_partlycloudy_44);
        code2ResId.put(45, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        code2ResId.put(46, R.mipmap.weather_condition_snowshower_42_46);
        code2ResId.put(47, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        // Gives code 3200 an icon entry, so the fallback code resolves in this table like every
        // code from 0 to 47.
        code2ResId.put(3200, R.mipmap.weather_condition_not_3200);
    }
    void initBg(){
    }

    /**
     * Stores drawable ids grouped exactly like the color tables: for example, codes 8 to 12 and 40
     * all map to one cover. Codes 0 to 2 and 23 to 25 take the code 3200 cover.
     */
    void initVideoCover(){
        code2CoverResId.put(0, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(1, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(2, R.drawable.weather_cover_unknown_3200);

        code2CoverResId.put(3, R.drawable.weather_cover_thunder_3_4_37);
        code2CoverResId.put(4, R.drawable.weather_cover_thunder_3_4_37);

        code2CoverResId.put(5, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(6, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(7, R.drawable.weather_cover_rainsnow_5_6_7_35);

        code2CoverResId.put(8, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(9, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(10, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(11, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(12, R.drawable.weather_cover_rain_8_9_10_11_12_40);

        code2CoverResId.put(13, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(14, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(15, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(16, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(17, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(18, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);

        code2CoverResId.put(19, R.drawable.weather_cover_haze_19_21);
        code2CoverResId.put(20, R.drawable.weather_cover_foggy_20_22);
        code2CoverResId.put(21, R.drawable.weather_cover_haze_19_21);
        code2CoverResId.put(22, R.drawable.weather_cover_foggy_20_22);
        code2CoverResId.put(23, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(24, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(25, R.drawable.weather_cover_unknown_3200);

        code2CoverResId.put(26, R.drawable.weather_cover_cloudy_26_44);

        // Codes 27 and 29 share one cover, and 28 and 30 share a different one, so codes that
        // differ only in their pairing get different drawables.
        code2CoverResId.put(27, R.drawable.weather_cover_nightmostlycloudy_27_29);
        code2CoverResId.put(28, R.drawable.weather_cover_mostlycloudy_28_30);
        code2CoverResId.put(29, R.drawable.weather_cover_nightmostlycloudy_27_29);
        code2CoverResId.put(30, R.drawable.weather_cover_mostlycloudy_28_30);

        // Codes 31 and 33 share one cover, and 32, 34 and 36 share another.
        code2CoverResId.put(31, R.drawable.weather_cover_nightclear_31_33);
        code2CoverResId.put(32, R.drawable.weather_cover_sunny_32_34_36);
        code2CoverResId.put(33, R.drawable.weather_cover_nightclear_31_33);
        code2CoverResId.put(34, R.drawable.weather_cover_sunny_32_34_36);

        code2CoverResId.put(35, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(36, R.drawable.weather_cover_sunny_32_34_36);

        code2CoverResId.put(37, R.drawable.weather_cover_thunder_3_4_37);
        code2CoverResId.put(38, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(39, R.drawable.weather_cover_thunder_rain_38_39_45_47);

        code2CoverResId.put(40, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(41, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(42, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(43, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(44, R.drawable.weather_cover_cloudy_26_44);
        code2CoverResId.put(45, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(46, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(47, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(3200, R.drawable.weather_cover_unknown_3200);
    }

    /**
     * Uses the same grouping as initVideoCover, one raw resource per cover group. For any code,
     * the cover and the video therefore come from the same group; for example, code 45 gets the
     * thunder-rain cover and the thunder-rain video. Keep the two methods in step when you change
     * a group.
     */
    void initVideoRes(){
        // Codes 0 to 2 and 23 to 25 reuse the code 3200 video, matching their cover entries.
        code2VideoResId.put(0, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(1, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(2, R.raw.weather_condition_unknown_3200);

        code2VideoResId.put(3, R.raw.weather_condition_thunder_3_4_37);
        code2VideoResId.put(4, R.raw.weather_condition_thunder_3_4_37);

        code2VideoResId.put(5, R.raw.weather_condition_rainsnow_5_6_7_35);
        code2VideoResId.put(6, R.raw.weather_condition_rainsnow_5_6_7_35);
        code2VideoResId.put(7, R.raw.weather_condition_rainsnow_5_6_7_35);

        code2VideoResId.put(8, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(9, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(10, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(11, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(12, R.raw.weather_condition_rain_8_9_10_11_12_40);

        code2VideoResId.put(13, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(14, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(15, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(16, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(17, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(18, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);

        code2VideoResId.put(19, R.raw.weather_condition_haze_19_21);
        code2VideoResId.put(20, R.raw.weather_condition_foggy_20_22);
        code2VideoResId.put(21, R.raw.weather_condition_haze_19_21);
        code2VideoResId.put(22, R.raw.weather_condition_foggy_20_22);
        code2VideoResId.put(23, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(24, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(25, R.raw.weather_condition_unknown_3200);

        code2VideoResId.put(26, R.raw.weather_condition_cloudy_26_44);

        code2VideoResId.put(27, R.raw.weather_condition_nightmostlycloudy_27_29);
        code2VideoResId.put(28, R.raw.weather_condition_mostlycloudy_28_30);
        code2VideoResId.put(29, R.raw.weather_condition_nightmostlycloudy_27_29);
        code2VideoResId.put(30, R.raw.weather_condition_mostlycloudy_28_30);

        code2VideoResId.put(31, R.raw.weather_condition_nightclear_31_33);
        code2VideoResId.put(32, R.raw.weather_condition_sunny_32_34_36);
        code2VideoResId.put(33, R.raw.weather_condition_nightclear_31_33);
        code2VideoResId.put(34, R.raw.weather_condition_sunny_32_34_36);

        code2VideoResId.put(35, R.raw.weather_condition_rainsnow_5_6_7_35);

        code2VideoResId.put(36, R.raw.weather_condition_sunny_32_34_36);

        code2VideoResId.put(37, R.raw.weather_condition_thunder_3_4_37);
        code2VideoResId.put(38, R.raw.weather_condition_thunder_rain_38_39_45_47);
        code2VideoResId.put(39, R.raw.weather_condition_thunder_rain_38_39_45_47);

        code2VideoResId.put(40, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(41, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(42, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(43, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(44, R.raw.weather_condition_cloudy_26_44);

        code2VideoResId.put(45, R.raw.weather_condition_thunder_rain_38_39_45_47);
        code2VideoResId.put(46, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(47, R.raw.weather_condition_thunder_rain_38_39_45_47);
        code2VideoResId.put(3200, R.raw.weather_condition_unknown_3200);
    }

    /**
     * Unboxes the stored id, so a code that is not a key throws NullPointerException. Only 0
     * through 47 and 3200 are keys.
     */
    public int getCoverId(int conditionCode){
        return code2CoverResId.get(conditionCode);
    }

    /**
     * Same rule as getCoverId: keys are 0 through 47 and 3200, and any other code throws
     * NullPointerException on unboxing.
     */
    public int getVideoId(int conditionCode){
        return code2VideoResId.get(conditionCode);
    }

    public int getBgResId(int conditionCode){
        return code2BgResId.get(conditionCode);
    }

    /**
     * Returns a mipmap id from the instance table, which the constructor has already filled. An
     * unknown code throws NullPointerException when the null result is unboxed.
     */
    public int getResId(int conditionCode){
        return code2ResId.get(conditionCode);
    }

    /**
     * Reads the same map as getResId, so for any code it returns the same mipmap id.
     */
    public int getResIdBig(int conditionCode){
        return code2ResId.get(conditionCode);
    }
    
    /**
     * Delegates to the static table, so an instance's constructor does not make descriptions
     * available; initDes must have run first.
     */
    public String getConditionDes(int conditionCode) {
        return getConditionDesStatic(conditionCode);
    }

    /**
     * Unlike the other lookups, this one never throws on an unknown code. A code with no entry,
     * such as 48, or any code before initDes has run, yields an empty string.
     */
    public static String getConditionDesStatic(int conditionCode) {
        String condition = code2Des.get(conditionCode);
        // Converting null to "" lets callers put the result into a text view without a null check.
        return condition==null?"":condition;
    }

}
