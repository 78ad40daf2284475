package com.ralmezo.ledmedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import com.ralmezo.greendao.DaoSession;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.screen.fragment.ScreenFragment;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app under Robolectric the way a phone does: the host's Wi-Fi is on and gives
 * 127.0.0.1, the app starts from the manifest's launcher activity, each activity the app starts
 * is created and shown in turn, the user taps views of the topmost window, and a screen can be
 * saved as a PNG of all its windows (activity and popups) drawn in order.
 */
public class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** An activity started for a result: who asked, and with what. */
    private final Map<Activity, Object[]> callers = new HashMap<>();

    public AppDriver() throws IOException {
        forgetEarlierTests();
        wifiOnLoopback();
    }

    /** The phone's Wi-Fi is on and gives this machine's address, as on the LAN the controller is on. */
    public static void wifiOnLoopback() throws IOException {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifi).setConnectionInfo(info);
        CommHelper.LOCAL_IP = null;
    }

    /** Starts the launcher activity of the manifest, as the home screen does. */
    public Activity launch() throws ClassNotFoundException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Creates and shows the activity the app asked for last, or returns null when it asked for none. */
    public Activity next() throws ClassNotFoundException {
        closeFinished();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Object[] caller = null;
        for (ActivityController<? extends Activity> controller : started) {
            ShadowActivity.IntentForResult request = shadowOf(controller.get()).peekNextStartedActivityForResult();
            if (request != null && request.intent.filterEquals(intent)) {
                caller = new Object[]{controller.get(), shadowOf(controller.get()).getNextStartedActivityForResult().intent};
            }
        }
        Activity activity = start(intent);
        if (caller != null) {
            callers.put(activity, caller);
        }
        return activity;
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        Activity activity = controller.setup().get();
        idle(0);
        return activity;
    }

    /** Destroys the activities that finished, handing each one's result to the activity that asked. */
    private void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            Activity activity = controller.get();
            if (activity.isFinishing()) {
                started.remove(controller);
                controller.pause().stop().destroy();
                Object[] caller = callers.remove(activity);
                if (caller != null) {
                    shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
            }
        }
        idle(0);
    }

    /** Presses back on the topmost activity that is not finishing, then closes finished ones. */
    public void back() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing()) {
                activity.onBackPressed();
                break;
            }
        }
        idle(0);
        closeFinished();
    }

    /** Destroys every activity still alive, so that none stays on the app's bus. */
    public void close() {
        try {
            settle();
        } finally {
            for (int i = started.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = started.get(i);
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
            started.clear();
            idle(0);
        }
    }

    /**
     * The database session, the *DB helpers, the screen list and the app's shared state are
     * process-wide, while each test has its own application and files: a test starts with none
     * of them, as a newly started app does.
     */
    private static void forgetEarlierTests() {
        ReflectionHelpers.setStaticField(BxScreenList.class, "mScreenList", null);
        BxCurProgramInfo.setInstance(null);
        ScreenFragment.screen = null;
        CommHelper.LOCAL_IP = null;
        CommHelper.sCommPwds = new Hashtable<>();
        CommHelper.LOCAL_SCREENS = new ArrayList<>();
        CommHelper.SEARCH_CONTROLLERS = new Hashtable<>();
        CommHelper.sSelectLocalScreen = null;
        Constant.lastDismissTime = 0;
        EventBus.getDefault().removeAllStickyEvents();
        DaoSession session = ReflectionHelpers.getStaticField(MyApp.class, "sDaoSession");
        if (session != null) {
            session.getDatabase().close();
            ReflectionHelpers.setStaticField(MyApp.class, "sDaoSession", null);
        }
        for (String db : new String[]{"BxAnimation", "BxAutoAdjustBrightness", "BxClock", "BxCount", "BxDazzle",
                "BxDial", "BxHumidity", "BxLunar", "BxOnOffTime", "BxPicUnit", "BxPicture", "BxProgram",
                "BxRemoteControlConfig", "BxScreen", "BxSingleText", "BxTemp", "BxText", "BxTextUnit", "BxVideo",
                "BxVideoUnit", "BxWeather"}) {
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(),
                    "com.ralmezo.ledmedia.fragment.equipment.db." + db + "DB"), "instance", null);
        }
    }

    /** Lets the main thread run what is due within the next millis. */
    public void idle(long millis) {
        ShadowLooper.idleMainLooper();
        if (millis > 0) {
            ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lets the app's pool work (searches, logins, refreshes) end, then runs what it posted, until
     * that starts no more. The main thread waits meanwhile: the search popups rebuild their lists
     * on the search thread, so a layout in between would read a half-built list.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; ) {
            ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(ThreadPoolUtil.class, "sExecutor");
            boolean busy = UdpUtils.isIsRunning() || pool != null && pool.getActiveCount() > 0;
            if (!busy) {
                ShadowLooper.idleMainLooper();
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main thread until the condition holds (the app's pool threads post to it). */
    public void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            idle(20);
            Thread.sleep(20);
        }
    }

    /** The root views of the open windows of activities that are not finishing, bottom first. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (View root : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
                Context context = root.getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    roots.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** The shown view with this id in the topmost window that has one. */
    public <T extends View> T find(int id) {
        T view = findOrNull(id);
        if (view == null) {
            throw new AssertionError("no shown view " + app.getResources().getResourceEntryName(id));
        }
        return view;
    }

    public <T extends View> T findOrNull(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = shown(roots.get(i), id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this id, then lets the main thread run. */
    public void tap(int id) {
        View view = find(id);
        view.performClick();
        idle(0);
        closeFinished();
    }

    /** Saves what the windows show as dir/name.png (dir from -Dscreenshot.dir). */
    public File shoot(String name) throws IOException {
        List<View> roots = windows();
        View bottom = roots.get(0);
        for (View root : roots) {
            if (root.getWidth() > bottom.getWidth()) {
                bottom = root;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            if (root.getVisibility() == View.VISIBLE && root.getWidth() > 0) {
                root.draw(canvas);
            }
        }
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        return png;
    }
}
