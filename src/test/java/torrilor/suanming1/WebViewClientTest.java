/*
 * Checks each page's WebViewClient. It tests which links stay in the WebView, which are swallowed
 * and which are handed to another app. It tests how intercepted requests treat ad images, ads and
 * the page's stored current address. It also tests when a finished load shows the tab bar, and how
 * load and SSL errors are handled. PROMOS holds each page's own promo addresses in pager order,
 * since every page blocks a different pair. @Before starts the activity and has all three pages
 * created.
 */
package torrilor.suanming1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientTest {

    /** Each page's own promo addresses, in pager order. */
    private static final String[][] PROMOS = {
            {"https://site-a.example/wwxx/1207ywsb.html", "http://www.site-b.example/hmwwxx/"},
            {"https://promo-one.example/wwxx/1207ywsb.html", "http://promo-two.example/hmwwxx/"},
            {"https://jcyjzx.com/wwxx/1207ywsb.html", "http://www.yygjuu.club/hmwwxx/"},
    };

    private BWHUVaTabActivity activity;
    private Fragment[] pages;

    @Before
    public void start() {
        activity = Pages.start();
        pages = Pages.all(activity);
    }

    @Test
    public void linksStayInThePageAreSwallowedOrOpenAnotherApp() {
        ShadowActivity shadowActivity = shadowOf(activity);
        for (int i = 0; i < pages.length; i++) {
            WebView webView = Pages.webView(pages[i]);
            WebViewClient client = Pages.client(pages[i]);
            // m.ac.qq.com links over both http and https return false, so the WebView loads them
            // itself.
            assertFalse(client.shouldOverrideUrlLoading(webView, "http://m.ac.qq.com/comic"));
            assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.ac.qq.com/comic"));
            // Each page swallows its own two promo addresses, the second even with a page name
            // appended, plus alipays: and qingtingfm: links. Swallowing means the call returns
            // true without starting anything.
            for (String swallowed : new String[]{PROMOS[i][0], PROMOS[i][1] + "a.html", "alipays://platformapi", "qingtingfm://app:play"}) {
                assertTrue(swallowed, client.shouldOverrideUrlLoading(webView, swallowed));
            }
            // None of the swallowed links started an activity.
            assertNull(shadowActivity.getNextStartedActivity());

            // weixin: links return true and are handed to another app through an ACTION_VIEW
            // intent with the link as its data.
            assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
            Intent intent = shadowActivity.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("weixin://dl/business"), intent.getData());
        }
    }

    @Test
    public void aLinkThatNoAppTakesDoesNotCrash() {
        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, yet each call must still return true instead of throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (Fragment page : pages) {
            assertTrue(Pages.client(page).shouldOverrideUrlLoading(Pages.webView(page), "weixin://dl/business"));
        }
    }

    @Test
    public void adImagesAreReplacedAdsAreEmptiedAndTheCurrentAddressIsKeptLowercased() throws Exception {
        for (Fragment page : pages) {
            WebView webView = Pages.webView(page);
            WebViewClient client = Pages.client(page);

            // The address is lowercased before it is matched, so the uppercase ad image address
            // still matches. It gets back a readable image/png response in place of the ad.
            WebResourceResponse image = client.shouldInterceptRequest(webView, "HTTPS://PGDT.GTIMG.CN/Ad.png");
            assertEquals("image/png", image.getMimeType());
            assertTrue(image.getData().read() >= 0);
            // The current address is stored in lowercase even for a request that was answered with
            // a replacement.
            assertEquals("https://pgdt.gtimg.cn/ad.png", Pages.currentUrl(page));

            // An address on the ad list gets a non-null but empty response with no MIME type and
            // no data, so the WebView receives nothing for it.
            WebResourceResponse ad = client.shouldInterceptRequest(webView, "https://pos.baidu.com/s?id=1");
            assertNotNull(ad);
            assertNull(ad.getMimeType());
            assertNull(ad.getData());

            // A null response lets the WebView load the request normally, and the current address
            // is still updated in lowercase, so /Comic becomes /comic.
            assertNull(client.shouldInterceptRequest(webView, "https://m.ac.qq.com/Comic"));
            assertEquals("https://m.ac.qq.com/comic", Pages.currentUrl(page));
        }
    }

    @Test
    public void aFinishedPageShowsTheTabBarUnlessItsTopSwitchSaysOtherwise() {
        for (Fragment page : pages) {
            // The tab bar is hidden first, so only onPageFinished can make it visible again.
            activity.taabLayout.setVisibility(View.GONE);
            Pages.client(page).onPageFinished(Pages.webView(page), "http://m.ac.qq.com/");
            assertEquals(View.VISIBLE, activity.taabLayout.getVisibility());
        }
        BWHKRQTJFragment krqtj = (BWHKRQTJFragment) pages[1];
        // Feeding "2,1,0" through split and then initAllValues sets the page's switches so that a
        // finished load hides the tab bar instead of showing it.
        krqtj.split("2,1,0", null, ",");
        krqtj.initAllValues();
        Pages.client(krqtj).onPageFinished(Pages.webView(krqtj), "http://m.ac.qq.com/");
        assertEquals(View.GONE, activity.taabLayout.getVisibility());

        // The tab bar is made visible again so that the third page's hiding can be seen.
        activity.taabLayout.setVisibility(View.VISIBLE);
        BWHDongmanFragment dongman = (BWHDongmanFragment) pages[2];
        dongman.split("2,1,0", null, ",");
        dongman.initAllValues();
        Pages.client(dongman).onPageFinished(Pages.webView(dongman), "http://m.ac.qq.com/");
        assertEquals(View.GONE, activity.taabLayout.getVisibility());
    }

    @Test
    public void aLoadErrorHidesThePageUntilTheNextLoadBackStillGoesBackAndAnSslErrorCancelsTheLoad() {
        for (int i = 0; i < pages.length; i++) {
            // The page is selected so that the back press reaches it.
            Pages.select(activity, i);
            Fragment page = pages[i];
            WebView webView = Pages.webView(page);
            // A load error sets the WebView to INVISIBLE, which keeps its space in the layout.
            Pages.client(page).onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://m.ac.qq.com/");
            assertEquals(View.INVISIBLE, webView.getVisibility());
            shadowOf(webView).setCanGoBack(true);
            // Back still goes back in history while the page is hidden.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            // The next page start makes the WebView visible again.
            Pages.client(page).onPageStarted(webView, "https://m.ac.qq.com/", null);
            assertEquals(View.VISIBLE, webView.getVisibility());

            final boolean[] cancelled = {false};
            // The error object passed in is null, so the client has to call cancel without reading
            // the error.
            Pages.client(page).onReceivedSslError(webView, new SslErrorHandler() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                }
            }, null);
            assertTrue(cancelled[0]);
        }
    }
}
