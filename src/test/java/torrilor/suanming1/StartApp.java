/*
 * Starts the activity through Robolectric's full lifecycle and prints, without asserting anything,
 * each tab's title. It then prints, for each fragment the fragment manager holds, the fragment's
 * class name and the address its WebView last loaded.
 */
package torrilor.suanming1;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would and prints its tabs and the address that each created page loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BWHUVaTabActivity activity = Robolectric.buildActivity(BWHUVaTabActivity.class).setup().get();
        for (int i = 0; i < activity.taabLayout.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + activity.taabLayout.getTabAt(i).getText());
        }
        // getFragments lists only the pages the pager has created, and with the first tab current
        // that need not be all three.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            WebView webView = page.getView().findViewById(R.id.video_webview);
            System.out.println(page.getClass().getSimpleName() + " loaded " + shadowOf(webView).getLastLoadedUrl());
        }
    }
}
