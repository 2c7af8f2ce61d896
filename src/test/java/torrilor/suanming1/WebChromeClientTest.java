/*
 * Drives each page's WebChromeClient directly for three behaviours. Progress callbacks inject a
 * site-specific hideOther script followed by a setInterval call. Full-screen video swaps the
 * WebView for the video container and rotates the screen. JavaScript alerts become toasts. In the
 * progress test, Pages.Recorder takes the place of the WebView so that the injected javascript:
 * addresses can be read back, and its url field sets which site the view appears to show.
 */
package torrilor.suanming1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebChromeClientTest {

    /**
     * This is the second load after each script, and it makes hideOther run again every 300 ms
     * instead of once.
     */
    private static final String INTERVAL = "javascript:setInterval(hideOther,300);";

    private BWHUVaTabActivity activity;
    private Fragment[] pages;

    @Before
    public void start() {
        activity = Pages.start();
        pages = Pages.all(activity);
    }

    @Test
    public void theShownSiteGetsItsOwnCleanUpScriptRerunEvery300ms() {
        for (Fragment page : pages) {
            WebChromeClient chrome = Pages.chrome(page);
            Pages.Recorder view = new Pages.Recorder(activity);
            // With no url set on the view and no request intercepted yet, the injected script
            // targets 'top-logo'.
            chrome.onProgressChanged(view, 10);
            assertEquals(2, view.loaded.size());
            assertTrue(view.loaded.get(0).startsWith("javascript:function hideOther() {"));
            assertTrue(view.loaded.get(0).contains("'top-logo'"));
            assertEquals(INTERVAL, view.loaded.get(1));

            view.loaded.clear();
            view.url = "https://m.u17.com/comic/1.html";
            // The intercepted request points to another site on purpose. The script still follows
            // the view's own url, m.u17.com here, and targets 'ht-btn ht-oneself'.
            Pages.client(page).shouldInterceptRequest(view, "https://www.example.org/lib.js");
            chrome.onProgressChanged(view, 50);
            assertEquals(2, view.loaded.size());
            assertTrue(view.loaded.get(0).contains("'ht-btn ht-oneself'"));
            assertEquals(INTERVAL, view.loaded.get(1));

            view.loaded.clear();
            view.url = "https://www.example.org/";
            // Now the request is on m.u17.com but the view shows an unmatched site, and nothing at
            // all is injected, neither the script nor the interval.
            Pages.client(page).shouldInterceptRequest(view, "https://m.u17.com/cover.png");
            chrome.onProgressChanged(view, 100);
            assertEquals(Arrays.asList(), view.loaded);
        }
    }

    @Test
    public void aVideoPlaysFullScreenLandscapeOneAtATime() {
        for (Fragment page : pages) {
            WebView webView = Pages.webView(page);
            ViewGroup videoView = page.getView().findViewById(R.id.video_view);
            WebChromeClient chrome = Pages.chrome(page);
            // hidden[0] counts how often the first video's callback is told the video was hidden,
            // and hidden[1] counts the same for the second video.
            final int[] hidden = {0, 0};
            View video = new View(activity);
            chrome.onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    hidden[0]++;
                }
            });
            // Showing a video requests landscape, sets the WebView to GONE and makes the container
            // visible with the video view as child 0.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            assertEquals(View.GONE, webView.getVisibility());
            assertEquals(View.VISIBLE, videoView.getVisibility());
            assertSame(video, videoView.getChildAt(0));
            // A page load that starts during full screen leaves the WebView hidden.
            Pages.client(page).onPageStarted(webView, "https://m.ac.qq.com/", null);
            assertEquals(View.GONE, webView.getVisibility());

            // While one video is full screen, showing another calls the new callback's
            // onCustomViewHidden right away, and the container keeps a single child.
            chrome.onShowCustomView(new View(activity), new WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    hidden[1]++;
                }
            });
            assertEquals(1, hidden[1]);
            assertEquals(1, videoView.getChildCount());

            // Hiding requests portrait, makes the WebView visible, empties and hides the
            // container, and tells the first callback exactly once.
            chrome.onHideCustomView();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            assertEquals(View.VISIBLE, webView.getVisibility());
            assertEquals(View.GONE, videoView.getVisibility());
            assertEquals(0, videoView.getChildCount());
            assertEquals(1, hidden[0]);
            // The page supplies a non-null default poster for videos.
            assertNotNull(chrome.getDefaultVideoPoster());
        }
    }

    @Test
    public void aJavaScriptAlertShowsAsAToastAndIsConfirmed() {
        for (Fragment page : pages) {
            final boolean[] confirmed = {false};
            // The receiver copies the JsResult's outcome, so confirmed[0] becomes true only if the
            // page calls confirm.
            JsResult result = new JsResult(new JsResult.ResultReceiver() {
                @Override
                public void onJsResultComplete(JsResult done) {
                    confirmed[0] = done.getResult();
                }
            });
            String message = "alert from " + page.getClass().getSimpleName();
            // onJsAlert returns true, which tells the WebView the alert was handled. The message
            // is shown as a toast and the result is confirmed.
            assertTrue(Pages.chrome(page).onJsAlert(Pages.webView(page), "http://m.ac.qq.com/", message, result));
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            assertTrue(confirmed[0]);
        }
    }
}
