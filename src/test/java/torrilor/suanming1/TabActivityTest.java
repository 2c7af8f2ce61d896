/*
 * Checks the tab activity: its tab count and tab titles, the type of page at each pager position,
 * and the default address each page loads. For every page in turn it also checks that back is
 * handled in three steps. The first press leaves full-screen video, the next goes back in the
 * WebView's history, and the last shows the quit dialog. Each press is expected to return true.
 */
package torrilor.suanming1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    /**
     * One ACTION_DOWN back event is reused for every press, and the activity hands it unchanged to
     * the page in front.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void startsWithTheTabBarOverThreePagesThatLoadTheDefaultAddress() {
        BWHUVaTabActivity activity = Pages.start();
        assertEquals(3, activity.taabLayout.getTabCount());
        assertEquals("首页", activity.taabLayout.getTabAt(0).getText().toString());
        assertEquals("动漫", activity.taabLayout.getTabAt(2).getText().toString());
        // all selects the middle tab, so every page has a view and has loaded before the checks
        // run.
        Fragment[] pages = Pages.all(activity);
        assertTrue(pages[0] instanceof BWHUVaSubFragment);
        assertTrue(pages[1] instanceof BWHKRQTJFragment);
        assertTrue(pages[2] instanceof BWHDongmanFragment);
        for (Fragment page : pages) {
            assertEquals("https://m.ac.qq.com/", shadowOf(Pages.webView(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void backLeavesFullScreenThenGoesBackInThePageThenAsksBeforeQuitting() {
        BWHUVaTabActivity activity = Pages.start();
        Fragment[] pages = Pages.all(activity);
        for (int i = 0; i < pages.length; i++) {
            Pages.select(activity, i);
            WebView webView = Pages.webView(pages[i]);
            ShadowWebView shadow = shadowOf(webView);
            // Entering full screen through the page's chrome client hides the WebView, so the
            // first back press has to end full screen and make the WebView visible again.
            Pages.chrome(pages[i]).onShowCustomView(new View(activity), new WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                }
            });
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            assertEquals(View.VISIBLE, webView.getVisibility());

            // When history is available, back goes back once instead of asking to quit.
            shadow.setCanGoBack(true);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            assertEquals(1, shadow.getGoBackInvocations());

            // When there is no history, back opens the quit dialog, and its cancel button closes
            // it.
            shadow.setCanGoBack(false);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            Dialog quit = ShadowDialog.getLatestDialog();
            assertTrue(quit instanceof BWHUQuitDialog);
            assertTrue(quit.isShowing());
            quit.findViewById(R.id.textView_canel).performClick();
            assertFalse(quit.isShowing());

            // The event object is still the back event, yet volume-up yields false, so the page
            // decides by keyCode.
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, BACK));
        }
    }
}
