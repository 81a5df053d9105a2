package com.elnonor.auction;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnonor.auction.network.RetrofitConfig;
import com.elnonor.auction.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.AuctionServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its launcher would, against a fresh stub server that the auction.server
 * setting points at; each test's ARouter and EventBus state ends with it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected AuctionServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new AuctionServer().start(0);
        System.setProperty(RetrofitConfig.SERVER_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws Exception {
        ARouter.getInstance().destroy();
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        Field preferences = SharedPreferencesUtils.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // FileProvider keeps the folders of the first test's files; each test has its own
        Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        server.stop();
    }

    /** Starts the main screen, which asks for a login, and logs in there as a user would. */
    protected MainActivity startLoggedIn(String user, String password) {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        logIn(next(com.elnonor.auction.activity.LoginActivity.class), user, password);
        return main;
    }

    /** Opens the login screen as the personal tab does and logs in there. */
    protected void logIn(String user, String password) {
        logIn(launch(com.elnonor.auction.activity.LoginActivity.class,
                new Intent(app, com.elnonor.auction.activity.LoginActivity.class).putExtra("from", 1)), user, password);
    }

    /** Fills the login form, ticks the protocol box and logs in. */
    protected static void logIn(com.elnonor.auction.activity.LoginActivity login, String user, String password) {
        text(login.getWindow().getDecorView(), R.id.et_phone).setText(user);
        text(login.getWindow().getDecorView(), R.id.et_pass).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login.findViewById(R.id.bt_confirm));
        waitUntil("login of " + user, login::isFinishing);
    }

    /** The fragment of that type among the activity's fragments and their children. */
    protected static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        List<androidx.fragment.app.Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows of a list that a BaseQuickAdapter fills. */
    protected static List<?> rows(View list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter()).getData();
    }

    /** Pulls a SwipeRefreshLayout down, as a user does to refresh its list. */
    protected static void pull(View swipeRefresh) throws Exception {
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        click(button);
    }

    /** Runs the main looper until the condition holds; replies arrive from io threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on by the given time. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    protected static void click(View view) {
        view.performClick();
        advance(1000);
    }

    /** Creates the activity that the app started last, as Android would, and shows it. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no " + type.getSimpleName() + " started", intent);
        return launch(type, intent);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts under a view that show on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
