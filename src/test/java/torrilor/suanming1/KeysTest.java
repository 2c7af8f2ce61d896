package torrilor.suanming1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torrilor.suanming1.utils.Keys;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @Test
    public void unsetSettingsReadAsTheirDefaults() {
        assertEquals("0", Keys.getstatus());
        assertEquals("0", Keys.getcsjorgdtstatus());
        assertEquals("0", Keys.getthreestatus());
        assertEquals("0", Keys.getfirststatus());
        assertEquals("0", Keys.getsharevalue(Keys.CUR_SEARCH));
        assertEquals("m.ac.qq.com/", Keys.geteighturl());
        assertEquals("m.ac.qq.com/", Keys.getniceurl());
        assertEquals("m.ac.qq.com/", Keys.gettenurl());
    }

    @Test
    public void storedSettingsReadBackAndEachPageLoadsItsOwnAddress() {
        Keys.putstatus("1");
        Keys.putcsjorgdtstatus("2");
        Keys.putthreestatus("3");
        Keys.putfirststatus("4");
        Keys.putStrsharevalue(Keys.CUR_SEARCH, "5");
        assertEquals("1", Keys.getstatus());
        assertEquals("2", Keys.getcsjorgdtstatus());
        assertEquals("3", Keys.getthreestatus());
        assertEquals("4", Keys.getfirststatus());
        assertEquals("5", Keys.getsharevalue(Keys.CUR_SEARCH));

        Keys.puteighturl("m.u17.com/");
        Keys.putniceurl("m.kanman.com/");
        Keys.puttenurl("m.zymk.cn/");
        // The activity is started only after the values are stored, and all selects the middle tab
        // so that all three pages exist and have loaded.
        Fragment[] pages = Pages.all(Pages.start());
        assertEquals("https://m.u17.com/", shadowOf(Pages.webView(pages[0])).getLastLoadedUrl());
        assertEquals("https://m.kanman.com/", shadowOf(Pages.webView(pages[1])).getLastLoadedUrl());
        assertEquals("https://m.zymk.cn/", shadowOf(Pages.webView(pages[2])).getLastLoadedUrl());
    }
}
