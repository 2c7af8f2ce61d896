/*
 * Names preference keys and reads and writes string values for them in the preferences from
 * jkApplicationContrfdh.getPreferences(). Each dedicated getter reads one key with a fixed
 * default: status keys default to "0" and URL keys default to a host path. Each putter commits its
 * write at once. The other constants are bare key names, read and written through the generic
 * getsharevalue and putStrsharevalue pair. The class holds no state of its own; every value lives
 * in the preferences.
 */
package torrilor.suanming1.utils;

import torrilor.suanming1.jkApplicationContrfdh;

public class Keys {

    public static final String WHAT = "what";


    //后台的状态
    public static final String STATUS = "status";
    /**
     * Returns "0" until something has stored a status, so callers get text, not a number, and must
     * compare strings such as "0" and "1".
     */
    public static String getstatus() {
        return jkApplicationContrfdh.getPreferences().getString(STATUS, "0");
    }
    public static void putstatus(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(STATUS,shuju).commit();
    }

    //csj,org,dt第一优先级
    public static final String CSJORGDTSTATUS = "csjorgdtstatus";
    /**
     * This key is separate from STATUS, FIRSTSTATUS and THREESTATUS, and all four default to "0".
     * So on a fresh install every status reads "0" until each one is written on its own.
     */
    public static String getcsjorgdtstatus() {
        return jkApplicationContrfdh.getPreferences().getString(CSJORGDTSTATUS, "0");
    }
    public static void putcsjorgdtstatus(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(CSJORGDTSTATUS,shuju).commit();
    }

    //第三优先级
    public static final String THREESTATUS = "threestatus";
    public static String getthreestatus() {
        return jkApplicationContrfdh.getPreferences().getString(THREESTATUS, "0");
    }
    public static void putthreestatus(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(THREESTATUS,shuju).commit();
    }

    //第一优先级
    public static final String FIRSTSTATUS = "firststatus";
    public static String getfirststatus() {
        return jkApplicationContrfdh.getPreferences().getString(FIRSTSTATUS, "0");
    }
    public static void putfirststatus(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(FIRSTSTATUS,shuju).commit();
    }



    public static final String EIGHTURL = "eighturl";
    public static String geteighturl() {
        // The eight, nice and ten URLs share the same default, so an unset key and a key stored
        // with that URL read back identically. Addresses are stored without a scheme: callers prepend "https://".
        return jkApplicationContrfdh.getPreferences().getString(EIGHTURL, "m.ac.qq.com/");
    }
    /**
     * Stores the value exactly as given, so it should follow the scheme-less form the getter's
     * default uses.
     */
    public static void puteighturl(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(EIGHTURL,shuju).commit();
    }

    public static final String NICEURL = "niceurl";

    public static String getniceurl() {
        return jkApplicationContrfdh.getPreferences().getString(NICEURL, "m.ac.qq.com/");
    }

    public static void putniceurl(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(NICEURL,shuju).commit();
    }
    public static final String TENURL = "tenurl";
    public static String gettenurl() {
        return jkApplicationContrfdh.getPreferences().getString(TENURL, "m.ac.qq.com/");
    }
    public static void puttenurl(String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(TENURL,shuju).commit();
    }



    //播放位置
    public static final String PLAY_POS = "playpos";

    public static final String MCURCATEID = "mcurcateid";
    public static final String MCURTITLE = "mcurtitle";

    public static final String MVBARPOSITION = "mvbarposition";
    public static final String CUR_NIANJI = "cur_nianji";


    public static final String CUR_TIAOPINMORE = "cur_tiaopinmore";


    public static final String CURRENT_MODE = "current_mode";


    /**
     * Works for any key string, including the dedicated ones, but always falls back to "0". For
     * example, getsharevalue(EIGHTURL) on an unset key returns "0", not the URL default that
     * geteighturl gives.
     */
    public static String getsharevalue(String key_value) {
        return jkApplicationContrfdh.getPreferences().getString(key_value, "0");
    }

    /**
     * Writes under the raw key string, so putStrsharevalue(STATUS, "1") has the same effect as
     * putstatus("1"). A later getstatus() then returns "1".
     */
    public static void putStrsharevalue(String key_value ,String shuju) {
        jkApplicationContrfdh.getPreferences().edit().putString(key_value,shuju).commit();
    }


    /**
     * app 设置里面定义的常量
     */
    public static final String SP_KEY_EYE_SHIELD_SWITCH="sp_key_eye_shield_switch";//护眼的开关
    public static final String SP_KEY_EYE_NEIRONG_SWITCH="sp_key_eye_neirong_switch";//护眼之内容页的开关
    public static final String SP_KEY_EYE_NIGHT_SWITCH="sp_key_eye_night_switch";//护眼夜晚模式的效果开关
    public static final String SP_KEY_EYE_XIAOXI_SWITCH="sp_key_eye_xiaoxi_switch";//护眼之消息的开关
    public static final String SP_KEY_NO_WIFI_PLAY_VIDEO_SWITCH="sp_key_no_wifi_play_video_switch";


    public static final String UI_INTENT="ui_intent";

    /**
     * 缓存部分的key
     */
    public static final String CUR_SEARCH="cur_search";


}
