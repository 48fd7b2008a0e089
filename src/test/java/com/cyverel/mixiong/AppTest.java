package com.cyverel.mixiong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverel.mixiong.standin.BackendStandIn;
import com.cyverel.mixiong.standin.State;
import com.cyverel.mixiong.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the backend stand-in runs with its seed state for every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc123";
    protected BackendStandIn server;

    @Before
    public void startServer() throws Exception {
        server = BackendStandIn.start();
    }

    /** SPUtil keeps the preferences of the first test's application in a static field: drop them so each test starts empty. */
    @Before
    public void forgetPreferences() throws Exception {
        java.lang.reflect.Field preferences = SPUtil.class.getDeclaredField("mSp");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /** ButterKnife re-enables clicks through a posted runnable: run it so no click leaks into the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a log-in of the seeded account the way LoginActivity.loginSuccess does. */
    protected State.Account logIn() {
        State.Account account = server.state.accounts.get(PHONE);
        SPUtil.setString("access_token", server.state.logIn(account));
        SPUtil.setString("user_id", String.valueOf(account.id));
        SPUtil.setString("nick_name", account.nickname);
        return account;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper until the condition holds (answers of the stand-in come on other threads). */
    /** The value of the named field declared by the object's own class, private or not. */
    protected static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the next activity the given one starts, and returns its intent. */
    protected static Intent waitForStarted(Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The screen the activity started last (Robolectric keeps it, the main looper needs no run). */
    protected static String nextScreen(Activity activity) {
        return started(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps a view and names the screen it opens. */
    protected static String opens(Activity activity, View view) {
        click(view);
        return nextScreen(activity);
    }

    protected static String opens(Activity activity, int id) {
        return opens(activity, activity.findViewById(id));
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view once ButterKnife's debounce of the last tap has passed, and runs what the tap posts. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list's refresh layout up from the end of the list, as a user asks for the next page. */
    protected static void pullUp(View list) {
        if (list instanceof ListView) {
            ((ListView) list).setSelection(((ListView) list).getCount() - 1);
        } else {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup layout = (ViewGroup) list.getParent();
        float x = layout.getWidth() / 2f, bottom = layout.getHeight() - 1;
        long time = SystemClock.uptimeMillis();
        float[][] moves = {{MotionEvent.ACTION_DOWN, bottom}, {MotionEvent.ACTION_MOVE, bottom - 20},
                {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}};
        for (float[] move : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, (int) move[0], x, move[1], 0));
        }
    }
}
