/*
 * Starts its own stub server instead of extending AppTestCase. It resolves the launcher activity
 * from the package manager and loads it by class name, so the launcher set in the manifest is what
 * runs. The following screen is built from the intent that the splash starts.
 */
package com.elnonor.auction;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import stubserver.AuctionServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: what Android does at launch, against the stub server. It prints
 * the launcher activity's screen, lets the splash's 300 ms pass, and prints the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        AuctionServer server = new AuctionServer().start(0);
        System.setProperty("auction.server", server.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        print(splash);
        // Idling the main looper for 300 ms runs the splash's delayed start.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The real sleep lets io-thread replies come in, and idling the looper afterwards applies
        // them before printing.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        print(main);
        server.stop();
    }

    private static void print(Activity activity) {
        // Prints the activity name, then each visible text indented, in layout order.
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppTestCase.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
