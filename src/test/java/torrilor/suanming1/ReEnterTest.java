/*
 * Tests enterMain on the second and third pages and the confirm dialog shown by those pages.
 * @Before starts the activity and has all three pages created, then keeps the two pages under
 * test. The checks use three signals: the stored dialog switch, the last address given to the
 * page's WebView, and the latest toast.
 */
package torrilor.suanming1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torrilor.suanming1.utils.Keys;

import java.lang.reflect.Method;

/** Re-entering a page (enterMain) and the confirm dialog whose reward leads to it. */
@RunWith(RobolectricTestRunner.class)
public class ReEnterTest {

    private BWHUVaTabActivity activity;
    private BWHKRQTJFragment krqtj;
    private BWHDongmanFragment dongman;

    @Before
    public void start() {
        activity = Pages.start();
        Fragment[] pages = Pages.all(activity);
        krqtj = (BWHKRQTJFragment) pages[1];
        dongman = (BWHDongmanFragment) pages[2];
    }

    /**
     * Reads directly from the private SharedPreferences file named SamSarah, where the pages store
     * their dialog switches; a null result means the key was never written.
     */
    private String stored(String key) {
        return activity.getSharedPreferences("SamSarah", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * This is the last address the Robolectric shadow saw passed to the page's WebView for
     * loading.
     */
    private String lastLoaded(Fragment page) {
        return shadowOf(Pages.webView(page)).getLastLoadedUrl();
    }

    @Test
    public void withTheNetworkUpThePageReloadsAndTheDialogSwitchIsStored() {
        // Loading about:blank first makes a reload visible, because lastLoaded can then show the
        // m.ac.qq.com address only if enterMain loaded it again.
        Pages.webView(krqtj).loadUrl("about:blank");
        Pages.webView(dongman).loadUrl("about:blank");
        krqtj.enterMain();
        dongman.enterMain();
        assertEquals("https://m.ac.qq.com/", lastLoaded(krqtj));
        assertEquals("https://m.ac.qq.com/", lastLoaded(dongman));
        // enterMain writes "0" under each page's own key: mCirDialog for the second page and
        // mtenCirDialog for the third.
        assertEquals("0", stored("mCirDialog"));
        assertEquals("0", stored("mtenCirDialog"));
    }

    @Test
    public void withTheNetworkDownAToastSaysSoAndNothingReloads() {
        // With no active network info, a connectivity check reports that there is no network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Fragment page : new Fragment[]{krqtj, dongman}) {
            Pages.webView(page).loadUrl("about:blank");
            // The toast record is reset for each page, so the latest toast must come from that
            // page's enterMain.
            ShadowToast.reset();
            if (page == krqtj) {
                krqtj.enterMain();
            } else {
                dongman.enterMain();
            }
            assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
            // The address is still about:blank, which shows that nothing was reloaded.
            assertEquals("about:blank", lastLoaded(page));
        }
    }

    @Test
    public void theConfirmDialogCancelsToTheFirstPageOrReEntersAfterTheReward() throws Exception {
        Keys.putcsjorgdtstatus("1");
        // Each row holds a page, its pager position and the preference key its reward writes.
        Object[][] dialogs = {{krqtj, 1, "mCirDialog"}, {dongman, 2, "mtenCirDialog"}};
        for (Object[] entry : dialogs) {
            Fragment page = (Fragment) entry[0];
            // showCirformDialog is private, so it is reached by reflection and takes the tip text
            // as its only argument.
            Method show = page.getClass().getDeclaredMethod("showCirformDialog", String.class);
            show.setAccessible(true);

            Pages.select(activity, (Integer) entry[1]);
            show.invoke(page, "watch a video to go on");
            BWHCirformDialog dialog = (BWHCirformDialog) ShadowDialog.getLatestDialog();
            // The string passed to showCirformDialog becomes the dialog's tip text.
            assertEquals("watch a video to go on", ((TextView) dialog.findViewById(R.id.tip)).getText().toString());
            dialog.findViewById(R.id.textView_canel).performClick();
            assertFalse(dialog.isShowing());
            // Cancel closes the dialog and sends the pager back to the first page.
            assertEquals(0, activity.vieewPager.getCurrentItem());

            Pages.select(activity, (Integer) entry[1]);
            show.invoke(page, "watch a video to go on");
            dialog = (BWHCirformDialog) ShadowDialog.getLatestDialog();
            // about:blank is loaded before OK so that a later reload can be seen.
            Pages.webView(page).loadUrl("about:blank");
            dialog.findViewById(R.id.textview_ok).performClick();
            assertFalse(dialog.isShowing());
            // The reward callback runs only once the main looper is idled. After it runs, the page
            // shows the same effects as enterMain: its key is stored as "0" and the default
            // address is loaded again.
            Pages.idle();
            assertEquals("0", stored((String) entry[2]));
            assertEquals("https://m.ac.qq.com/", lastLoaded(page));
        }
    }
}
