/*
 * Shared setup and view-driving helpers for Robolectric tests of the program editor. Before each
 * test it nulls static singletons by reflection, stores one screen and one program, and reloads
 * the screen list. Tests then open the editor, act through click, popup, tab and list helpers that
 * idle the main looper after each action, and reopen the editor to read saved state back from the
 * database. After each test a still-live editor is torn down and the system property set in setup
 * is cleared.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the program editor the way the screen list does (a 128x64 screen with one program) and
 * drives it through its own views and popups.
 */
public abstract class EditorTestBase {

    protected Context ctx;
    /**
     * Replaced at the end of setup by the instance the screen list loaded, whose program list is
     * filled with the stored program.
     */
    protected BxScreen screen;
    protected BxProgram program;
    /**
     * Both are set by openEditor and kept after destroy, so closeEditor checks isDestroyed before
     * destroying.
     */
    protected ActivityController<EditingProgramsActivity> controller;
    protected EditingProgramsActivity editor;

    @Before
    public void newScreenWithProgram() throws Exception {
        // Each activity gets its own activity Context (with a display, as on a device) instead of
        // the application's; the position/size popup sizes itself from getDisplay().
        System.setProperty("robolectric.createActivityContexts", "true");
        // Static singletons outlive a single test, so they are nulled here so that each test
        // starts with a new DAO session and new database helpers.
        reset(MyApp.class, "sDaoSession");
        for (String db : new String[]{"BxScreen", "BxProgram", "BxText", "BxTextUnit", "BxSingleText", "BxPicture",
                "BxPicUnit", "BxVideo", "BxVideoUnit", "BxClock", "BxCount", "BxLunar", "BxWeather", "BxDazzle",
                "BxDial", "BxTemp", "BxHumidity", "BxAnimation"}) {
            // Each name must map to a class named name plus DB in the db package, with a static
            // field called instance. Otherwise Class.forName or getDeclaredField throws and setup
            // fails.
            reset(Class.forName("com.ralmezo.ledmedia.fragment.equipment.db." + db + "DB"), "instance");
        }
        reset(BxScreenList.class, "mScreenList");
        BxCurProgramInfo.setInstance(null);
        // Sticky EventBus events left by an earlier test would otherwise be delivered to the new
        // editor when it registers.
        EventBus.getDefault().removeAllStickyEvents();
        ctx = RuntimeEnvironment.getApplication();
        screen = new BxScreen();
        screen.setScreenName("Hall");
        screen.setCardType("Y5E");
        screen.setScreenWidth(128);
        screen.setScreenHeight(64);
        screen.setAngle("0");
        // The return value of addEntity becomes the screen's id, which the program then uses as
        // its screen index.
        screen.setId(BxScreenDB.getInstance(ctx).addEntity(screen));
        program = new BxProgram();
        program.setName("program1");
        program.setScreenIndex(screen.getId());
        program.setId(BxProgramDB.getInstance(ctx).addEntity(program));
        // As the screen list does: the screens from the database, the expanded one with its programs.
        screen = BxScreenList.getInstance().loadData().get(0);
        screen.getmProgramList().addPrograms(new ArrayList<>(BxProgramDB.getInstance(ctx).getByScreenId(screen.getId())));
    }

    @After
    public void closeEditor() {
        // Skips teardown when no editor was opened or it was already destroyed. reopenEditor calls
        // this too, so the @After call only destroys the reopened instance.
        if (controller != null && !editor.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @After
    public void defaultActivityContexts() {
        System.clearProperty("robolectric.createActivityContexts");
    }

    /**
     * Passing null as the target to Field.set works only because these fields are static.
     */
    private static void reset(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The extras ScreenFragment puts when a program row is tapped. */
    protected void openEditor() {
        Intent intent = new Intent(ctx, EditingProgramsActivity.class);
        intent.putExtra("width", screen.getScreenWidth());
        intent.putExtra("screenType", screen.getCardType());
        intent.putExtra("colorMode", screen.getColorMode());
        intent.putExtra("height", screen.getScreenHeight());
        intent.putExtra("programId", program.getId());
        intent.putExtra("programPosition", 0);
        intent.putExtra("screenPosition", 0);
        intent.putExtra("programType", screen.getCardType());
        intent.putExtra("screenIp", "127.0.0.1");
        intent.putExtra("pid", screen.getControllerId());
        intent.putExtra("firmwareVersion", screen.getFirmwareVersion());
        intent.putExtra("angle", screen.getAngle());
        // setup drives the activity through create, start, postCreate, resume and visible before
        // the first idle.
        controller = Robolectric.buildActivity(EditingProgramsActivity.class, intent).setup();
        editor = controller.get();
        idle();
    }

    /** Leaves the editor with back, as a user does, and opens the program again. */
    protected void reopenEditor() {
        // The back press lets the editor run its own exit path first. The activity is then
        // destroyed and a new instance is opened with the same extras, so the editor again loads
        // the program from the database.
        editor.onBackPressed();
        closeEditor();
        idle();
        openEditor();
    }

    protected static void idle() {
        // Advances the fake clock by 50 ms and runs main-looper tasks due by then, covering posted
        // and short delayed work but not longer timers.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The resource entry name serves as the failure message, so the assert reports which id
        // was not found.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected void clickTool(int id) {
        click(editor, id);
    }

    /** The popup on top, laid out so its lists have rows. */
    protected View popup() {
        // Takes the most recently shown popup window, so right after a popup opens this returns
        // that popup even if an older one is still showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        View root = window.getContentView();
        // RecyclerView creates rows only when laid out, so the content is measured at exactly 720
        // wide and at most 1280 high, then laid out before rows are looked up.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    protected void clickInPopup(int id) {
        View view = popup().findViewById(id);
        assertNotNull(ctx.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Picks row position of the popup's list and confirms. */
    protected void chooseInListPopup(int position) {
        RecyclerView list = popup().findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        View target = row.itemView;
        // Descends through first children until it reaches a CompoundButton or a view with no
        // children. Rows whose clickable part is a nested radio or checkbox get the click there.
        while (!(target instanceof CompoundButton) && target instanceof ViewGroup && ((ViewGroup) target).getChildCount() > 0) {
            target = ((ViewGroup) target).getChildAt(0);
        }
        target.performClick();
        idle();
        clickInPopup(R.id.mtv_popup_window_determine);
    }

    protected void addArea(int chooserItem) {
        clickTool(R.id.iv_add_area_fragment_add);
        clickInPopup(chooserItem);
    }

    protected List<DragScaleView> areas() {
        List<DragScaleView> areas = new ArrayList<>();
        ViewGroup container = editor.getProgramContainer();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child of the program container is cast to DragScaleView, so any other child
            // type throws ClassCastException.
            areas.add((DragScaleView) container.getChildAt(i));
        }
        return areas;
    }

    /** Opens the right drawer with the selected area's editors. */
    protected void openAreaSettings() {
        clickTool(R.id.iv_edit_area_fragment_setting);
    }

    /** Shows the right drawer's tab with this title. */
    protected void tab(int title) {
        ViewGroup tabs = editor.findViewById(R.id.ctl_editing_right);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            android.widget.TextView tab = (android.widget.TextView) tabs.getChildAt(i);
            // Every tab child is cast to TextView and matched on its text, and the first match is
            // clicked.
            if (ctx.getString(title).contentEquals(tab.getText())) {
                tab.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tab " + ctx.getString(title));
    }

    /** Starts the activity the editor asked for with startActivityForResult. */
    protected <T extends Activity> ActivityController<T> startedForResult(Class<T> cls, Intent[] request) {
        // Reading the next startActivityForResult from the editor's shadow takes that request, and
        // its intent goes back through request[0] for receiveResult.
        Intent next = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertNotNull(next);
        request[0] = next;
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** A PNG on the device's storage, where the media selector finds it. */
    protected File picture(String name) throws Exception {
        File file = new File(android.os.Environment.getExternalStorageDirectory(), name);
        // A 16x16 ARGB bitmap is compressed to PNG; PNG ignores the quality of 100, and an
        // existing file of that name is overwritten.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Ticks the files at these places of the media selector's grid (as it lists them) and confirms. */
    protected void pickFromStorage(int... positions) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no media selector", dialog);
        View root = dialog.getWindow().getDecorView();
        android.widget.GridView grid = findFirst(root, android.widget.GridView.class);
        for (int position : positions) {
            // Each position is clicked with a view freshly built by the adapter, and the position
            // is also passed as the item id.
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        }
        // The second Button in depth-first order is taken as the confirm button.
        findFirst(root, android.widget.Button.class, 1).performClick();
        idle();
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        return findFirst(view, type, 0);
    }

    /** The skip-th view of this type, depth first. */
    private static <T extends View> T findFirst(View view, Class<T> type, int skip) {
        List<View> found = new ArrayList<>();
        collect(view, type, found);
        // get(skip) throws IndexOutOfBoundsException when fewer than skip + 1 matching views
        // exist.
        return type.cast(found.get(skip));
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        // Pre-order walk, so a parent comes before its children and siblings keep their order.
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
