/*
 * Checks the program database through the *DB helper singletons. Each test resets the static
 * DaoSession in MyApp and each helper's static instance by reflection, so the next getInstance
 * call builds them again for that test. Tests write rows through addEntity, drop the session's
 * loaded objects, and read back through the query helpers. They check that links between screen,
 * program, area and unit rows survive, that deletes also remove the rows that hang off the deleted
 * row, and that unit order and forecast lists are kept. The last test applies
 * MySQLiteOpenHelper.onUpgrade to a table in an older layout and reads the result through a new
 * DaoMaster session.
 */
package com.ralmezo.ledmedia.fragment.equipment.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralmezo.greendao.DaoMaster;
import com.ralmezo.greendao.DaoSession;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.entity.WeatherEntity;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The "programs" database through the *DB helpers, called the way the screen list and the
 * program editor call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsDbTest {

    private Context ctx;

    @Before
    public void freshDatabase() throws Exception {
        // The session and the helpers are process-wide singletons; each test gets its own files.
        reset(MyApp.class, "sDaoSession");
        for (Class<?> db : new Class<?>[]{BxScreenDB.class, BxProgramDB.class, BxTextDB.class,
                BxTextUnitDB.class, BxSingleTextDB.class, BxPictureDB.class, BxPicUnitDB.class,
                BxVideoDB.class, BxVideoUnitDB.class, BxClockDB.class, BxCountDB.class,
                BxLunarDB.class, BxWeatherDB.class}) {
            // Any helper whose instance is not reset here would keep a session from an earlier
            // test.
            reset(db, "instance");
        }
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Sets a static field to null; the null target works because the field is static, and a field
     * that does not exist makes getDeclaredField throw, which fails the test setup.
     */
    private static void reset(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Rows are read back from the tables, not from greenDAO's identity scope. */
    private void forgetLoadedRows() {
        MyApp.getDaoSession(ctx).clear();
    }

    /**
     * Creates a 128x64 screen and one program linked to it by the screen's row id, and returns the
     * program's row id, which the area tests use as their parent.
     */
    private long newProgram() {
        BxScreen screen = new BxScreen();
        screen.setScreenName("Hall");
        screen.setScreenWidth(128);
        screen.setScreenHeight(64);
        long screenId = BxScreenDB.getInstance(ctx).addEntity(screen);
        BxProgram program = new BxProgram();
        program.setName("P1");
        program.setScreenIndex(screenId);
        return BxProgramDB.getInstance(ctx).addEntity(program);
    }

    @Test
    public void screenWithProgramAndTextAreaIsSavedAndDeletedWithItsRows() {
        long programId = newProgram();
        BxText text = new BxText();
        text.setWidth(32);
        text.setHeight(16);
        text.setEnableBorders(true);
        text.setProgramId(programId);
        long textId = BxTextDB.getInstance(ctx).addEntity(text);
        BxTextUnit unit = new BxTextUnit();
        unit.setContentText("Welcome");
        unit.setTextId(textId);
        BxTextUnitDB.getInstance(ctx).addEntity(unit);
        // From here on, every value comes from the tables, so a field that is not stored would
        // read back as its default.
        forgetLoadedRows();

        BxScreen screen = BxScreenDB.getInstance(ctx).getAll().get(0);
        assertEquals("Hall", screen.getScreenName());
        BxProgram program = BxProgramDB.getInstance(ctx).getByScreenId(screen.getId()).get(0);
        assertEquals("P1", program.getName());
        BxText area = BxTextDB.getInstance(ctx).getByProgramId(program.getId()).get(0);
        assertEquals(32, area.getWidth());
        // The flag written with setEnableBorders is read back through getBordersEnable.
        assertTrue(area.getBordersEnable());
        assertEquals("Welcome", BxTextUnitDB.getInstance(ctx).getByTextIdNone(area.getId()).get(0).getContentText());

        // Deleting only the screen must empty the program, text and text unit tables. They are
        // checked as whole tables, which works because this test stores a single screen.
        BxScreenDB.getInstance(ctx).deleteEntity(screen.getId());
        assertTrue(BxProgramDB.getInstance(ctx).getAll().isEmpty());
        assertTrue(BxTextDB.getInstance(ctx).getAll().isEmpty());
        assertTrue(BxTextUnitDB.getInstance(ctx).getAll().isEmpty());
    }

    @Test
    public void pictureAndVideoAreasKeepTheirUnitsInOrder() {
        long programId = newProgram();
        BxPicture picture = new BxPicture();
        picture.setProgramId(programId);
        picture.setCuImageIndex(1);
        long pictureId = BxPictureDB.getInstance(ctx).addEntity(picture);
        // The units are inserted as b.png (order 1) and then a.png (order 0), so reading a.png
        // first shows that getByPictureId sorts by order, not by insertion.
        for (String path : new String[]{"b.png", "a.png"}) {
            BxPicUnit unit = new BxPicUnit();
            unit.setOrder(path.equals("a.png") ? 0 : 1);
            unit.setLocalPath(path);
            unit.setPictureId(pictureId);
            BxPicUnitDB.getInstance(ctx).addEntity(unit);
        }
        BxVideo video = new BxVideo();
        video.setProgramId(programId);
        long videoId = BxVideoDB.getInstance(ctx).addEntity(video);
        BxVideoUnit clip = new BxVideoUnit();
        clip.setLocalPath("clip.mp4");
        clip.setViodoTime("00:05");
        clip.setVideoId(videoId);
        BxVideoUnitDB.getInstance(ctx).addEntity(clip);
        forgetLoadedRows();

        BxPicture readPicture = BxPictureDB.getInstance(ctx).getByProgramId(programId).get(0);
        assertEquals(1, readPicture.getCuImageIndex());
        List<BxPicUnit> units = BxPicUnitDB.getInstance(ctx).getByPictureId(readPicture.getId());
        assertEquals("a.png", units.get(0).getLocalPath());
        assertEquals("b.png", units.get(1).getLocalPath());
        BxVideo readVideo = BxVideoDB.getInstance(ctx).getByProgramId(programId).get(0);
        assertEquals("00:05", BxVideoUnitDB.getInstance(ctx).getByVideoId(readVideo.getId()).get(0).getViodoTime());

        // Deleting the program must also remove the picture units and video units two levels below
        // it.
        BxProgramDB.getInstance(ctx).deleteEntity(programId);
        assertTrue(BxPicUnitDB.getInstance(ctx).getAll().isEmpty());
        assertTrue(BxVideoUnitDB.getInstance(ctx).getAll().isEmpty());
    }

    @Test
    public void weatherAreaKeepsItsForecastDays() {
        BxWeather weather = new BxWeather();
        weather.setProgramId(newProgram());
        weather.setCityId("C1");
        WeatherEntity day = new WeatherEntity();
        day.setDate("2024-05-01");
        day.setHigh("25");
        // A single forecast day is stored with the row, and its date and high must come back after
        // the session is cleared.
        weather.setWeatherEntityList(Arrays.asList(day));
        BxWeatherDB.getInstance(ctx).addEntity(weather);
        forgetLoadedRows();

        BxWeather read = BxWeatherDB.getInstance(ctx).getByProgramId(weather.getProgramId()).get(0);
        assertEquals("C1", read.getCityId());
        assertEquals("2024-05-01", read.getWeatherEntityList().get(0).getDate());
        assertEquals("25", read.getWeatherEntityList().get(0).getHigh());
    }

    @Test
    public void upgradeKeepsRowsAndAddsNewColumnsAndTables() {
        // A separate database file named "old" keeps this test apart from the helpers' database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("old"), null);
        // BX_TEXT as an older schema had it: no WINDOW_TYPE and border columns yet.
        old.execSQL("CREATE TABLE \"BX_TEXT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,"
                + "\"X\" INTEGER NOT NULL ,\"Y\" INTEGER NOT NULL ,\"HEIGHT\" INTEGER NOT NULL ,"
                + "\"WIDTH\" INTEGER NOT NULL ,\"TRANSPARENCY\" INTEGER NOT NULL ,"
                + "\"Z_ORDER\" INTEGER NOT NULL ,\"PROGRAM_ID\" INTEGER NOT NULL )");
        // Row 7 with WIDTH 32 and PROGRAM_ID 5 gives the values checked after the upgrade.
        old.execSQL("INSERT INTO BX_TEXT (_id, NAME, X, Y, HEIGHT, WIDTH, TRANSPARENCY, Z_ORDER, PROGRAM_ID)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{7, "T", 1, 2, 16, 32, 0, 3, 5});

        StandardDatabase db = new StandardDatabase(old);
        // Calls the upgrade directly from schema 1 to 2 on the wrapped handle, without opening the
        // helper's own database.
        new MySQLiteOpenHelper(ctx, "old").onUpgrade(db, 1, 2);

        // A new session over the same handle reads with the current schema, so a missing column
        // would fail here.
        DaoSession session = new DaoMaster(db).newSession();
        BxText text = session.getBxTextDao().load(7L);
        assertEquals("T", text.getName());
        assertEquals(32, text.getWidth());
        assertEquals(5, text.getProgramId());
        // The added border column reads as false for a row written before it existed.
        assertFalse(text.getBordersEnable());
        // tables the old schema did not have exist afterwards
        assertEquals(0, session.getBxDialDao().count());
        assertEquals(0, session.getBxSingleTextDao().count());
    }
}
