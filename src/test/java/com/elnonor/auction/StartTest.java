package com.elnonor.auction;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {
    @Test
    public void splashOpensMainWithItsThreeTabs() {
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
    }
}
