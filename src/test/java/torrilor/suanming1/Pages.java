package torrilor.suanming1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android would and reaches its pages, their WebViews and those WebViews' clients. */
final class Pages {

    static BWHUVaTabActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(BWHUVaTabActivity.class).setup().get();
    }

    /** The three pages in pager order, all created, as when the middle tab is open. */
    static Fragment[] all(BWHUVaTabActivity activity) {
        // Selecting the middle tab makes the pager create both neighbours as well, so all three
        // pages have views.
        select(activity, 1);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.vieewPager.getAdapter();
        // getItem returns the activity's own array entries, the same instances the pager shows.
        return new Fragment[]{adapter.getItem(0), adapter.getItem(1), adapter.getItem(2)};
    }

    static void select(BWHUVaTabActivity activity, int position) {
        activity.vieewPager.setCurrentItem(position);
        idle();
    }

    static void idle() {
        // Runs the work queued on the paused main looper, such as fragment transactions and posted
        // runnables.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebView webView(Fragment page) {
        // This gives a NullPointerException if the page has no view yet, so call all() first.
        return page.getView().findViewById(R.id.video_webview);
    }

    static WebViewClient client(Fragment page) {
        return shadowOf(webView(page)).getWebViewClient();
    }

    static WebChromeClient chrome(Fragment page) {
        return shadowOf(webView(page)).getWebChromeClient();
    }

    /** The page's current address, as its ad filter stores it. */
    static String currentUrl(Fragment page) {
        if (page instanceof BWHUVaSubFragment) {
            return ((BWHUVaSubFragment) page).currentUrl;
        }
        if (page instanceof BWHKRQTJFragment) {
            return ((BWHKRQTJFragment) page).currentUrl;
        }
        return ((BWHDongmanFragment) page).currentUrl;
    }

    /** A WebView that shows {@link #url} and records the addresses and scripts that a page's clients load into it. */
    static final class Recorder extends WebView {
        final List<String> loaded = new ArrayList<>();
        String url;

        Recorder(BWHUVaTabActivity activity) {
            super(activity);
        }

        @Override
        public void loadUrl(String url) {
            // Records instead of loading, so a script the clients inject has no effect here.
            loaded.add(url);
        }

        @Override
        public String getUrl() {
            // The clients read the shown address from here, and the test sets it directly.
            return url;
        }
    }
}
