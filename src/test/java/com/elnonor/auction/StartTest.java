/*
 * Launches the splash screen and, after 300 ms, expects it finished and the main screen started
 * with a three-page pager. The bottom radio buttons switch pages: personal goes to page 2 and
 * auction to page 1. A first back press only shows the exit toast, a second finishes main, and any
 * other key is declined.
 */
package com.elnonor.auction;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {
    @Test
    public void splashOpensMainWithItsThreeTabs() {
        // setup runs the activity through create, start and resume, so the splash timer is
        // scheduled.
        StartPageActivity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        advance(300);
        assertTrue(splash.isFinishing());
        MainActivity main = next(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        ((RadioButton) main.findViewById(R.id.rb_personal)).setChecked(true);
        assertEquals(2, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_auction)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());

        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and leaves main running.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        waitForToast("再按一次返回键退出应用");
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // other keys, such as the volume keys, are left to the system
        assertFalse(main.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
