/*
 * Builds the start screen, a tab bar linked to a ViewPager whose adapter serves three fragments.
 * The fragments are created once in onCreate and kept in pages, and their titles come from the
 * tab_titles array. The activity registers itself with the application object as the activity in
 * front. Every key press goes to the page the pager currently shows, and that page's onKeyDown
 * result becomes the activity's result.
 */
package torrilor.suanming1;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The start: a tab bar over a pager of the three WebView pages. Back goes to the page in front.
 */
public class BWHUVaTabActivity extends AppCompatActivity {

    TabLayout taabLayout;
    ViewPager vieewPager;
    private Fragment[] pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        jkApplicationContrfdh.getInstance().setmActivity(this);
        taabLayout = findViewById(R.id.taabLayout);
        vieewPager = findViewById(R.id.vieewPager);
        // getItem returns these same instances every time, so onKeyDown can pick a page by the
        // pager index. This order is the pager order, and tab_titles needs at least three entries
        // because getPageTitle indexes it with the same positions.
        pages = new Fragment[]{new BWHUVaSubFragment(), new BWHKRQTJFragment(), new BWHDongmanFragment()};
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        vieewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        taabLayout.setupWithViewPager(vieewPager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Anything that is not one of the first two types is cast to BWHDongmanFragment, so a page
        // type added to pages needs its own branch here or the cast throws ClassCastException.
        Fragment page = pages[vieewPager.getCurrentItem()];
        if (page instanceof BWHUVaSubFragment) {
            // super.onKeyDown is not called, so what any key does, back included, is decided by
            // the page in front.
            return ((BWHUVaSubFragment) page).onKeyDown(keyCode, event);
        }
        if (page instanceof BWHKRQTJFragment) {
            return ((BWHKRQTJFragment) page).onKeyDown(keyCode, event);
        }
        return ((BWHDongmanFragment) page).onKeyDown(keyCode, event);
    }
}
