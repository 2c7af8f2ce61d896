/*
 * Keeps the one Application instance in a static field that is set in onCreate, so getInstance and
 * getPreferences work only after the application has been created. getPreferences returns the
 * default SharedPreferences for that instance. The object also carries the activity in front,
 * which BWHUVaTabActivity sets in its onCreate.
 */
package torrilor.suanming1;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application: holds the app's SharedPreferences, that utils/Keys reads and writes, and the
 * activity in front.
 */
public class jkApplicationContrfdh extends Application {

    private static jkApplicationContrfdh instance;

    private Activity mActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static jkApplicationContrfdh getInstance() {
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }
}
