/*
 * Builds playlist files for an LED screen controller from locally stored program records, sends
 * them over a Y2Screen connection, and also reads the screen's status. createNode is the main
 * path. For each program it loads every partition kind from its DB and sorts them by z-order. Each
 * partition goes to a create*Node builder that returns an Area, and areaBorder adds its frame;
 * audio, colour, play mode, dates and weekdays follow, then sendProgram logs in, writes the
 * playlist and starts it. Text and colourful-text partitions are drawn as PNG bitmaps in the
 * per-screen share folder that the constructor prepares, and named by their MD5 before being read
 * back as images. Both text builders write shared static direction codes on ProgramTextUtils, so
 * each must set them before any comparison that uses them.
 */
package com.ralmezo.ledmedia.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.db.BxAnimationDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxHumidityDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTempDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxBasePartition;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxBmpPage;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxSingleText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.event.ScreenStatusEvent;
import com.ralmezo.ledmedia.fragment.equipment.utils.ActivityUtils;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;
import com.ralmezo.ledmedia.listener.CompressImageListener;
import com.ralmezo.ledmedia.utils.ColorUtil;
import com.ralmezo.ledmedia.utils.CompressImageUtil;
import com.ralmezo.ledmedia.utils.FileUtils;
import com.orhanobut.logger.Logger;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import milato.y2.Y2Exception;
import milato.y2.Y2Screen;
import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2FontSizeType;
import milato.y2.common.Y2FontStyle;
import milato.y2.play.AnimationArea;
import milato.y2.play.AnimationEffect;
import milato.y2.play.Area;
import milato.y2.play.AreaBorderStyle;
import milato.y2.play.AudioArea;
import milato.y2.play.ChiCalendarArea;
import milato.y2.play.ChiCalendarAreaPage;
import milato.y2.play.ClockArea;
import milato.y2.play.CounterArea;
import milato.y2.play.DateTimeArea;
import milato.y2.play.DateTimeAreaPage;
import milato.y2.play.DateTimePattern;
import milato.y2.play.MarqueeArea;
import milato.y2.play.PicArea;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.SensorArea;
import milato.y2.play.TextArea;
import milato.y2.play.TextualizeArea;
import milato.y2.play.VideoArea;
import milato.y2.play.WeatherArea;

/**
 * <p>Y2LED统一操作接口</p>
 */

public class Y2Engine {
    private static final String TAG = "Y2Engine";
    /**
     * Connection to the controller at the address given to the constructor; every login, property
     * read, playlist write and logout in this class goes through it.
     */
    private final Y2Screen y2Screen;
    /**
     * Status values from the last screenStatus call, in the order that method adds them; the same
     * list object is posted in the ScreenStatusEvent.
     */
    private ArrayList<String> returnString;
    private BxScreen bxScreen;
    private final Context mContext;
    /**
     * screenPath is the screen's own folder, and dirPath is its share subfolder with a trailing
     * slash, so the text builders can append a file name directly; both stay null when the
     * constructor gets a null screen.
     */
    private String screenPath;
    private String dirPath;

    /**
     * Derives the screen folder from the app file dir and the screen id and stores it on the
     * BxScreen. It also makes sure the share subfolder exists and is empty, so the text bitmaps
     * written by later builders start from a clean folder on each new engine.
     */
    public Y2Engine(String addr, Context context, BxScreen bxScreen) {
        Log.i(TAG, "Y2Engine: url = " + addr);
        y2Screen = new Y2Screen(addr);
        mContext = context;
        this.bxScreen = bxScreen;
        if (bxScreen != null) {
            screenPath = (SDCardUtils.getAvailableFileDir(mContext)) + "/screens/" + bxScreen.getId();
            dirPath = (SDCardUtils.getAvailableFileDir(mContext)) + "/screens/" + bxScreen.getId() + "/share/";
            bxScreen.setLocalPath(screenPath);
            File file = new File(screenPath);
            if (!file.exists()){
                // mkdir creates only the last path level, so the screens folder above it must
                // already exist for this call to create anything.
                file.mkdir();
            }
            String sharePath = screenPath + "/share";
            File file1 = new File(sharePath);
            if (!file1.exists()) {
                file1.mkdir();
            } else {
                // Clearing rather than deleting keeps the folder itself, so dirPath stays valid
                // while PNGs from earlier sends are removed.
                FileUtils.clearDirectory(file1);
            }
        }

    }

    /**
     * <p>登陆屏幕，解析文件前调用这个方法</p>
     *
     * @param username 用户名
     * @param password 密码
     * @return 是否登录成功
     */
    private boolean resetScreen(String username, String password) {
        // Returns the login result directly; a Y2Exception from the login is printed and reported
        // as false, so callers see a single failure path.
        boolean b = false;
        try {
            b = y2Screen.login(username, password);
        } catch (Y2Exception e) {
            e.printStackTrace();
            return false;
        }

        if (!b) {
            return false;
        }
        return true;
    }

    /**
     * <p>获取屏幕状态</p>
     *
     * @param strings
     */
    public boolean screenStatus(List<String> strings) {
        // The password is looked up in CommHelper.sCommPwds by the screen's controller id; a
        // missing or empty entry falls back to "guest", and the user name is always "guest".
        String pass = CommHelper.sCommPwds.get(bxScreen.getControllerId());
        if (pass == null || pass.isEmpty()) {
            pass = "guest";
        }
        if (!resetScreen("guest", pass)) {
            return false;
        }

        // Properties are read only after a successful login. orig() gives the raw map, so each
        // value is turned into text with String.valueOf, and a missing key shows up as the text
        // "null".
        Map map = y2Screen.getProperties().orig();
        returnString = new ArrayList<>();
        //返回时屏幕状态在strings集合中的顺序为：版本，分辨率，空间大小，亮度，音量，开关屏
        returnString.add(String.valueOf(map.get("firmwareversion")));
        // Resolution is joined from two keys, e.g. width 128 and height 64 give "128*64".
        returnString.add(map.get("width") + "*" + map.get("height"));
        returnString.add(String.valueOf( map.get("storagemedia")));
        returnString.add(String.valueOf( (map.get("brightness"))));
        returnString.add(String.valueOf( map.get("volume")));
        // Only the exact text "on" maps to "true"; any other value, including a missing key, gives
        // "false".
        returnString.add(String.valueOf( (map.get("screenonoffstatus"))).equals("on") ? "true" : "false");
        // The caller's list receives the same six entries that are posted to the bus below, after
        // the logout.
        strings.addAll(returnString);
        y2Screen.logout();
        BusFactory.getBus().post(new ScreenStatusEvent(returnString));
        return true;
    }

    /**
     * Logs in with the same guest/password rule as screenStatus, stops and deletes the
     * controller's bulletin, writes all program files as one playlist and plays the id it gets
     * back. The result is the play call's return value. A failed login returns false at once, and
     * a Y2Exception at any step logs out and returns false.
     */
    private boolean sendProgram(List<ProgramPlayFile> programPlayFiles){

        boolean b =false;
        try {
            Log.i(TAG, "sendProgram: sCommPwds size = " + CommHelper.sCommPwds.size());
            Log.i(TAG, "sendProgram: getControllerId = " + bxScreen.getControllerId());
            String pass = CommHelper.sCommPwds.get(bxScreen.getControllerId());
            if (pass == null || pass.isEmpty()) {
                pass = "guest";
            }
            if (!y2Screen.login("guest", pass)){
                return false;
            }
            // The bulletin is stopped before it is deleted, and both steps happen before the new
            // playlist is written.
            y2Screen.bulletin().stop();
            y2Screen.bulletin().delete();
            Log.i(TAG, "sendProgram: getController = "+ y2Screen.getController().getProperties().getControllerType());
            // writePlaylist returns the id that play needs. The list is sent whole, so the program
            // order here is the order createNode built.
            String id = y2Screen.writePlaylist(programPlayFiles);
            Log.i(TAG, "sendProgram: listId = " + id);
            b = y2Screen.play(id);
            Log.i(TAG, "sendProgram: b = " + b);
            y2Screen.logout();
        } catch (Y2Exception e) {
            e.printStackTrace();
            y2Screen.logout();
        }
        return b;
    }

    /**
     * 创建文件，发送到屏幕
     *
     * @param bxPrograms 节目集合
     * @return 0：成功，-1：创建文件失败，-2：发送文件失败
     */
    public int createNode(CopyOnWriteArrayList<BxProgram> bxPrograms) {

        // Each BxProgram becomes one ProgramPlayFile, numbered from 0 in iteration order; all are
        // collected and sent together only after every program is built.
        List<ProgramPlayFile> programPlayFiles = new ArrayList<>();
        int i = 0;
        for (BxProgram bxProgram : bxPrograms) {
            ProgramPlayFile programPlayFile = new ProgramPlayFile(i);

            ArrayList<BxPicture> bxPictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxVideo> bxVideoList = (ArrayList<BxVideo>) BxVideoDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxText> bxTextList = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxClock> bxClockList = (ArrayList<BxClock>) BxClockDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxCount> bxCountList = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxLunar> bxLunarList = (ArrayList<BxLunar>) BxLunarDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxTemp> bxTempList = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxHumidity> bxHumidityList = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxDazzle> textualizes = (ArrayList<BxDazzle>) BxDazzleDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxAnimation> animations = (ArrayList<BxAnimation>) BxAnimationDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxDial> bxDialList = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(bxProgram.getId());
            ArrayList<BxWeather> bxWeatherList = (ArrayList<BxWeather>) BxWeatherDB.getInstance(mContext).getByProgramId(bxProgram.getId());

            // All partition kinds are merged into one list of the base type, so they can be
            // ordered by z-order whatever their kind.
            final ArrayList<BxBasePartition> bxProgramPartitions = new ArrayList<>();
            bxProgramPartitions.addAll(bxPictureList);
            bxProgramPartitions.addAll(bxVideoList);
            bxProgramPartitions.addAll(bxTextList);
            bxProgramPartitions.addAll(bxClockList);
            bxProgramPartitions.addAll(bxCountList);
            bxProgramPartitions.addAll(bxLunarList);
            bxProgramPartitions.addAll(bxTempList);
            bxProgramPartitions.addAll(bxHumidityList);
            bxProgramPartitions.addAll(textualizes);
            bxProgramPartitions.addAll(animations);
            bxProgramPartitions.addAll(bxDialList);
            bxProgramPartitions.addAll(bxWeatherList);

            // Sorts ascending by z-order, so lower layers are added to the play file first; e.g.
            // partitions with z-order 3 and 1 end up in the order 1, 3.
            class SortByOrder implements Comparator {
                public int compare(Object o1, Object o2) {
                    BxBasePartition s1 = (BxBasePartition) o1;
                    BxBasePartition s2 = (BxBasePartition) o2;
                    if (s1.getZOrder() > s2.getZOrder()) {
                        return 1;
                    }
                    return -1;
                }
            }
            Collections.sort(bxProgramPartitions, new SortByOrder());
            // A program with no partitions at all ends the whole call with -1 before anything is
            // sent, even if earlier programs were already built.
            if (bxProgramPartitions.size() == 0) {
                return -1;
            }
            //音频
            AudioArea audioArea;
            // Background music needs both the switch on and a non-empty path string. The string
            // may hold several paths separated by semicolons, and each is added with the same
            // program volume to the one AudioArea.
            if (bxProgram.isBgMusicSwitch() && !bxProgram.getBgMusicPath().equals("")) {
                audioArea = new AudioArea();
                String[] paths = bxProgram.getBgMusicPath().split(";");
                for (String path : paths) {
                    audioArea.add(path, bxProgram.getBgVolumeValue());
                    programPlayFile.setAudio(audioArea);
                }
            }
            // The stored colour is cast to int and turned into hex text by ColorUtil, only when
            // the background colour switch is on.
            if (bxProgram.getBgColorSwitch()) {
                programPlayFile.setBgColor(ColorUtil.int2Hex((int) bxProgram.getBgColor()));
            }
            // Each partition is reloaded from its own DB by id, so the builder gets the full
            // entity. The instanceof chain picks the builder; builders that return null, such as a
            // picture or video with no units, add nothing.
            for (BxBasePartition p : bxProgramPartitions) {
                if (p instanceof BxPicture) {
                    PicArea pictureNode = createPictureNode(BxPictureDB.getInstance(mContext).getEntity(p.getId()));
                    if (pictureNode != null) {
                        programPlayFile.getAreas().add(pictureNode);
                        // areaBorder is applied after the area is added, to the same Area object,
                        // so the border settings end up on the area already in the list.
                        if (p.getEnableBorders()) {
                            areaBorder(pictureNode, p);
                        }
                    }
                } else if (p instanceof BxVideo) {

                    BxVideo video = BxVideoDB.getInstance(mContext).getEntity(p.getId());
                    VideoArea videoNode = createVideoNode(video);
                    if (videoNode != null) {
                        programPlayFile.getAreas().add(videoNode);
                        if (video.getEnableBorders()) {
                            areaBorder(videoNode, video);
                        }
                    }
                } else if (p instanceof BxText) {
                    BxText text = BxTextDB.getInstance(mContext).getEntity(p.getId());
                    Area textPictureNodePicType = createTextPictureNodePicType(text);
                    // createTextPictureNodePicType always returns an area, possibly with no pages,
                    // so it is added without a null check.
                    programPlayFile.getAreas().add(textPictureNodePicType);
                    if (text.getEnableBorders()) {
                        areaBorder(textPictureNodePicType, text);
                    }

                } else if (p instanceof BxClock) {
                    final BxClock bxClock = BxClockDB.getInstance(mContext).getEntity(p.getId());
                    // Clock style 0 builds a digital date/time area; every other style builds a
                    // ClockArea with an image face.
                    if (bxClock.getStyle() == 0) {
                        DateTimeArea timeNode = createTimeNode(bxClock);
                        programPlayFile.getAreas().add(timeNode);
                        if (bxClock.getEnableBorders()) {
                            areaBorder(timeNode, bxClock);
                        }
                    } else {
                        ClockArea clockNode = createClockNode(bxClock);
                        programPlayFile.getAreas().add(clockNode);
                        if (bxClock.getEnableBorders()) {
                            areaBorder(clockNode, bxClock);
                        }
                    }
                } else if (p instanceof BxCount) {
                    BxCount count = BxCountDB.getInstance(mContext).getEntity(p.getId());
                    // For counters the border does not go on the counter itself. An empty
                    // DateTimeArea the size of the whole control is added first and carries the
                    // border, then the fixed-text area and the counter area are added after it.
                    if (count.getEnableBorders()) {
                        DateTimeArea dateTimeArea = new DateTimeArea(count.getX(), count.getY(), count.getWidth(), count.getHeight());
                        programPlayFile.getAreas().add(dateTimeArea);
                        areaBorder(dateTimeArea, count);
                    }
                    timeDateToCount(count, programPlayFile);
                    CounterArea countNode = createCountNode(count);
                    programPlayFile.getAreas().add(countNode);

                } else if (p instanceof BxSingleText) {
                    //单行文本不写入节目
                } else if (p instanceof BxLunar) {
                    BxLunar bxLunar = BxLunarDB.getInstance(mContext).getEntity(p.getId());
                    ChiCalendarArea lunarNode = createLunarNode(bxLunar);
                    programPlayFile.getAreas().add(lunarNode);
                    if (bxLunar.getEnableBorders()) {
                        areaBorder(lunarNode, bxLunar);
                    }
                } else if (p instanceof BxDial) {
                    // 表盘控件写入创建文件
                    BxDial bxDial = BxDialDB.getInstance(mContext).getEntity(p.getId());
                    ClockArea dialNode = createDialNode(bxDial);
                    programPlayFile.getAreas().add(dialNode);
                    if (bxDial.getEnableBorders()) {
                        areaBorder(dialNode, bxDial);
                    }
                } else if (p instanceof BxTemp) {
                    BxTemp bxTemp = BxTempDB.getInstance(mContext).getEntity(p.getId());
                    SensorArea sensorNode = createSensorNode(bxTemp);
                    programPlayFile.getAreas().add(sensorNode);
                    if (bxTemp.getEnableBorders()) {
                        areaBorder(sensorNode, bxTemp);
                    }
                } else if (p instanceof BxHumidity) {
                    BxHumidity bxTemp = BxHumidityDB.getInstance(mContext).getEntity(p.getId());
                    SensorArea sensorNode = createSensorNode2(bxTemp);
                    programPlayFile.getAreas().add(sensorNode);
                    if (bxTemp.getEnableBorders()) {
                        areaBorder(sensorNode, bxTemp);
                    }
                } else if (p instanceof BxDazzle) {
                    BxDazzle bxTextualize = BxDazzleDB.getInstance(mContext).getEntity(p.getId());
                    // The cast holds because the dazzle builder returns a TextualizeArea or null;
                    // null (no dazzle rows) skips the partition.
                    TextualizeArea area = (TextualizeArea) createDazzlePictureNodePicType(bxTextualize);
                    if (area != null) {
                        programPlayFile.getAreas().add(area);
                        // With launchBackground on, the dazzle's own fields are copied into a
                        // BxAnimation, and an animation area covering the same rectangle is added
                        // right after the text area.
                        if (bxTextualize.getLaunchBackground()) {
                            BxAnimation bxAnimation = new BxAnimation(bxTextualize.getId(), bxTextualize.getName(), bxTextualize.getX(), bxTextualize.getY(), bxTextualize.getHeight(), bxTextualize.getWidth(), bxTextualize.getTransparency(), bxTextualize.getZOrder(), bxTextualize.getProgramId(), bxTextualize.getWindowType(),
                                    bxTextualize.getBordersEnable(), bxTextualize.getBordersType(), bxTextualize.getBordersHeight(), bxTextualize.getBordersStunt(), bxTextualize.getBordersSpeed(), bxTextualize.getContentText(), bxTextualize.getFontColor(), bxTextualize.getTextureType(), bxTextualize.getTextureSize(),
                                    bxTextualize.getTextureDensity(), bxTextualize.getDisplayEffectss(), bxTextualize.getRunningSpeed(), bxTextualize.getMovingDirection());
                            AnimationArea animationNode = createAnimationNode(bxAnimation);
                            programPlayFile.getAreas().add(animationNode);
                        }
                        if (bxTextualize.getEnableBorders()) {
                            areaBorder(area, bxTextualize);
                        }
                    }

                } else if (p instanceof BxAnimation) {
                    BxAnimation bxAnimation = BxAnimationDB.getInstance(mContext).getEntity(p.getId());
                    AnimationArea animationNode = createAnimationNode(bxAnimation);
                    // Animation partitions get no border call here.
                    programPlayFile.getAreas().add(animationNode);
                } else if (p instanceof BxWeather) {
                    BxWeather bxWeather = BxWeatherDB.getInstance(mContext).getEntity(p.getId());
                    // This createPictureNode overload takes a BxWeather and returns either a
                    // PicArea or a WeatherArea, so the result is held as the base Area type.
                    Area pictureNode = createPictureNode(bxWeather);
                    programPlayFile.getAreas().add(pictureNode);
                    if (p.getEnableBorders()){
                        areaBorder(pictureNode, p);
                    }
                }
            }


            // Play mode 1 reuses the playTime value as a play count; any other mode treats it as a
            // play duration.
            if (bxProgram.getPlayMode() != 1) {//以时间播放
                programPlayFile.setPlayTime(bxProgram.getPlayTime());
                programPlayFile.setPlayMode(ProgramPlayFile.PlayMode.TIMER);
            } else {
                programPlayFile.setPlayCount(bxProgram.getPlayTime());
                programPlayFile.setPlayMode(ProgramPlayFile.PlayMode.COUNTER);
            }
            if (!TextUtils.isEmpty(bxProgram.getAgingStartDate())) {//老化开始时间
                String agingStartDate = bxProgram.getAgingStartDate();
                // Dates are text split on '-' into year, month and day integers. A value without
                // two dashes throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException. With no stop date, no stop date is set.
                programPlayFile.setStartDate(Integer.parseInt(agingStartDate.split("-")[0]), Integer.parseInt(agingStartDate.split("-")[1]), Integer.parseInt(agingStartDate.split("-")[2]));
            } else {//默认1970年1月1号 老化开始
                programPlayFile.setStartDate(1970, 1, 1);
            }
            if (!TextUtils.isEmpty(bxProgram.getAgingStopDate())) {//老化结束时间
                String agingStopDate = bxProgram.getAgingStopDate();
                programPlayFile.setStopDate(Integer.parseInt(agingStopDate.split("-")[0]), Integer.parseInt(agingStopDate.split("-")[1]), Integer.parseInt(agingStopDate.split("-")[2]));
            }
            if (!TextUtils.isEmpty(bxProgram.getPeriodOnTime())) {//周期开屏时间
                String periodOnTime = bxProgram.getPeriodOnTime();
                // Period times are "hours:minutes:seconds" text, and each part is parsed as an
                // integer, so a value like "8:30" without seconds throws on the third index.
                programPlayFile.setStartTime(Integer.parseInt(periodOnTime.split(":")[0]), Integer.parseInt(periodOnTime.split(":")[1]), Integer.parseInt(periodOnTime.split(":")[2]));
            }
            if (!TextUtils.isEmpty(bxProgram.getPeriodOffTime())) {//周期关屏时间
                String periodOffTime = bxProgram.getPeriodOffTime();
                programPlayFile.setStopTime(Integer.parseInt(periodOffTime.split(":")[0]), Integer.parseInt(periodOffTime.split(":")[1]), Integer.parseInt(periodOffTime.split(":")[2]));
            }
            if (!TextUtils.isEmpty(bxProgram.getPeriodOnTime())) {//周期开屏时间
                String periodOnTime = bxProgram.getPeriodOnTime();
                programPlayFile.setStartTime(Integer.parseInt(periodOnTime.split(":")[0]), Integer.parseInt(periodOnTime.split(":")[1]), Integer.parseInt(periodOnTime.split(":")[2]));
            }
            if (!TextUtils.isEmpty(bxProgram.getPeriodOffTime())) {//周期关屏时间
                String periodOffTime = bxProgram.getPeriodOffTime();
                programPlayFile.setStopTime(Integer.parseInt(periodOffTime.split(":")[0]), Integer.parseInt(periodOffTime.split(":")[1]), Integer.parseInt(periodOffTime.split(":")[2]));
            }
            //设置播放日期
            setWeeks(bxProgram.getPlayWeek(), programPlayFile);
            //设置优先级
            programPlayFile.setPriority(bxProgram.getPriority());

            programPlayFiles.add(programPlayFile);
            i++;
        }

        // Sending happens once for all programs; a false result, whether from login, a Y2Exception
        // or play, becomes -2.
        boolean b = sendProgram(programPlayFiles);
        if (!b) {
            return -2;
        }
        return 0;
    }

    /**
     * 设置播放日期
     *
     * @param weeks            按位表示，从低位起依次为周一到周日，位为1时播放
     * @param programPlayFile
     */
    private void setWeeks(int weeks, ProgramPlayFile programPlayFile) {

        // Each weekday flag is one bit of weeks: e.g. 31 (binary 0011111) turns Monday to Friday
        // on and the weekend off, and 96 (binary 1100000) turns on only Saturday and Sunday. Bits
        // above the seventh are ignored.
        boolean monday = (1 == ((weeks >> 0) & 1));
        boolean tuesday = (1 == ((weeks >> 1) & 1));
        boolean wednesday = (1 == ((weeks >> 2) & 1));
        boolean thursday = (1 == ((weeks >> 3) & 1));
        boolean friday = (1 == ((weeks >> 4) & 1));
        boolean saturday = (1 == ((weeks >> 5) & 1));
        boolean sunday = (1 == ((weeks >> 6) & 1));

        // The booleans are written straight into the play file's week object, so every day is set
        // explicitly, including the days that are off.
        programPlayFile.getPlayWeek().monday = monday;
        programPlayFile.getPlayWeek().tuesday = tuesday;
        programPlayFile.getPlayWeek().wednesday = wednesday;
        programPlayFile.getPlayWeek().thursday = thursday;
        programPlayFile.getPlayWeek().friday = friday;
        programPlayFile.getPlayWeek().saturday = saturday;
        programPlayFile.getPlayWeek().sunday = sunday;
    }

    /**
     * 为计数器添加自定义文字区域
     *
     * @param bxCount
     * @param programPlayFile
     */
    private void timeDateToCount(BxCount bxCount, ProgramPlayFile programPlayFile) {
        // Runs only when fixed text is enabled. fixedTextLocation is text of the form
        // "x,y,width,height" relative to the counter control. The area's rectangle is that
        // position moved by the control's x and y, with 5 added to the height.
        if (bxCount.isFixedTextEnable()) {
            int width;
            // e.g. a control at y 30 with location "10,4,-1,20" gives y 34. The width falls back
            // to the control width, say 120, because -1 is negative, and the height is 25.
            int y = (bxCount.getY() + (Integer.parseInt(bxCount.getFixedTextLocation().split(",")[1])));
            DateTimeArea dateTimeArea;
            //宽为负数时，取用控件的宽
            if (Integer.parseInt(bxCount.getFixedTextLocation().split(",")[2]) < 0) {
                width = bxCount.getWidth();
            } else {
                width = Integer.parseInt(bxCount.getFixedTextLocation().split(",")[2]);
            }
            int height = Integer.parseInt(bxCount.getFixedTextLocation().split(",")[3]) + 5;
            // With borders the offsets depend on the line mode: single line adds 4 to x and 3 to y
            // (plus 5, then minus 2), and multi-line adds 8 to x and 5 to y. e.g. location
            // "10,4,..." in a control at (50,30) gives (64,37) for single line and (68,39) for
            // multi-line.
            if (bxCount.getEnableBorders()) {//如果开启了边框 y坐标加5
                int fixedTextLocationY = Integer.parseInt(bxCount.getFixedTextLocation().split(",")[1]);
                int locationY = bxCount.getY() + fixedTextLocationY + 5;
                if (bxCount.isSingleLine()) {//如果开启了单行显示
                    int fixedTextLocationX = Integer.parseInt(bxCount.getFixedTextLocation().split(",")[0]);
                    int locationX = fixedTextLocationX + bxCount.getX() + 4;//开启了边框，x=控件在画布的坐标+自定义文字的位置+4
                    dateTimeArea = new DateTimeArea(locationX, locationY - 2, width, height);
                } else {//如果开启了多行显示
                    int fixedTextLocationX = (Integer.parseInt(bxCount.getFixedTextLocation().split(",")[0]) + 8);//开启了边框，x=控件在画布的坐标+自定义文字的位置+8
                    int locationX = fixedTextLocationX + bxCount.getX();
                    dateTimeArea = new DateTimeArea(locationX, locationY, width, height);//控件位置在按自定义文字设置的位置
                }
            } else {
                // Without borders both line modes use the same rectangle, e.g. (60,34) with width
                // 120 and height 25 for the values above.
                if (bxCount.isSingleLine()) {
                    int fixedTextLocationX = Integer.parseInt(bxCount.getFixedTextLocation().split(",")[0]);
                    int locationX = fixedTextLocationX + bxCount.getX();//x=控件在画布的坐标+自定义文字的位置
                    dateTimeArea = new DateTimeArea(locationX, y, width, height);
                } else {
                    int fixedTextLocationX = Integer.parseInt(bxCount.getFixedTextLocation().split(",")[0]);
                    int locationX = fixedTextLocationX + bxCount.getX();//x=控件在画布的坐标+自定义文字的位置
                    dateTimeArea = new DateTimeArea(locationX, y, width, height);//控件位置在按自定义文字设置的位置
                }
            }
            // The font name is picked by index from the counttextType resource array. The stored
            // size is scaled by 3/4 with integer division, e.g. 32 becomes 24 and 30 becomes 22.
            String[] stringArray = mContext.getResources().getStringArray(R.array.counttextType);
            String fonts = stringArray[bxCount.getFontId()];
            Y2Font font = new Y2Font(new Font(fonts, Font.PLAIN, (bxCount.getFontSize() * 3) / 4));//字体大小需要改变

            // The fixed text is passed as a DateTimePattern, so the area shows it with the
            // counter's fixed-text colour and font, centred on the counter's background colour.
            DateTimeAreaPage timeText = dateTimeArea.addUnits(new DateTimePattern(bxCount.getFixedText()));
            timeText.setFgColor(new Color(bxCount.getFixedTextColor()));
            timeText.setFont(font);

            dateTimeArea.verticalAlignment(AlignmentType.CENTER).horizontalAlignment(AlignmentType.CENTER).bgColor(new Color(bxCount.getBackgroundColor())).setSingleLine(bxCount.getSingleLine());

            programPlayFile.getAreas().add(dateTimeArea);
        }
    }

    /**
     * 创建图片node
     *
     * @param bxPicture
     * @return
     */
    private PicArea createPictureNode(BxPicture bxPicture) {
        // Returns null when the picture has no units, so createNode adds nothing. Otherwise each
        // unit's send path goes to CompressImageUtil along with the area size, and a page is added
        // only inside the success callback, using the new path.
        ArrayList<BxPicUnit> bxPicUnitList = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(bxPicture.getId());
        if (bxPicUnitList.size() == 0) {
            return null;
        }
        final PicArea picArea = new PicArea(bxPicture.getX(), bxPicture.getY(), bxPicture.getWidth(), bxPicture.getHeight());
        CompressImageUtil compressPic = new CompressImageUtil(mContext);
        for (int i = 0; i < bxPicUnitList.size(); i++) {
            final BxPicUnit picUnit = bxPicUnitList.get(i);
            compressPic.compressPic(picUnit.getSendPath(), new CompressImageListener() {

                // On success the unit's send path is replaced by the compressed file and saved to
                // the DB before the page is added, so the page and the stored record name the same
                // file. The effect index is looked up in animationType to get the animation code.
                public void backImageSuccess(String srcPath, String newPath) {
                    picUnit.setSendPath(newPath);
                    BxPicUnitDB.getInstance(mContext).updateEntity(picUnit);
                    int[] intArray = mContext.getResources().getIntArray(R.array.animationType);
                    int animationType = intArray[picUnit.getDisplayEffects()];
                    picArea.addPage(picUnit.getSendPath()).stayTime(picUnit.getStayTime()).animation(animationType, picUnit.getDisplaySpeed());

                }

                @Override
                public void backErrorDesc(String desc) {
                    // A compression error only shows a toast; that unit gets no page.
                    ToastUtils.showToast(mContext, desc);
                }
            }, bxPicture.getWidth(), bxPicture.getHeight());
        }

        return picArea;
    }

    /**
     * 创建视频node
     *
     * @param bxVideo
     * @return
     */
    private VideoArea createVideoNode(BxVideo bxVideo) {
        // Returns null for a video with no units; otherwise each unit's file path is added with
        // its own volume, in the order the DB returns them.
        ArrayList<BxVideoUnit> bxVideoUnitList = (ArrayList<BxVideoUnit>) BxVideoUnitDB.getInstance(mContext).getByVideoId(bxVideo.getId());
        if (bxVideoUnitList.size() == 0) {
            return null;
        }
        VideoArea videoArea = new VideoArea(bxVideo.getX(), bxVideo.getY(), bxVideo.getWidth(), bxVideo.getHeight());
        for (int i = 0; i < bxVideoUnitList.size(); i++) {
            BxVideoUnit videoUnit = bxVideoUnitList.get(i);
            String videoPath = videoUnit.getFilePath();
            Log.d("Video", "convert src: " + videoPath);
            videoArea.addVideo(videoPath, videoUnit.getVolume());
        }
        return videoArea;
    }

    private static final int TEXT_TYPE = 1;
    private static final int DAZZLE_TYPE = 2;

    /**
     * 创建文本图片node
     *
     * @param bxText
     * @return
     */
    private Area createTextPictureNodePicType(BxText bxText) {
        //初始化字幕方向
        ProgramTextUtils.CONTINUOUS_DOWN = 4;
        // These codes are shared static fields that the dazzle builder sets to other values.
        // Setting them here, at the start, keeps every comparison in this method on the plain-text
        // numbering, whichever builder ran before.
        ProgramTextUtils.CONTINUOUS_LEFT = 5;
        ProgramTextUtils.CONTINUOUS_RIGHT = 6;
        ProgramTextUtils.CONTINUOUS_UP = 3;
        ProgramTextUtils.MOVE_DOWN = 8;
        ProgramTextUtils.MOVE_RIGHT = 10;

        // getByTextIdNone supplies the text units; each unit is drawn on its own and adds its own
        // images to the same TextArea.
        ArrayList<BxTextUnit> bxTextUnitList = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(bxText.getId());
        int w = bxText.getWidth();
        int h = bxText.getHeight();
        final TextArea textArea = new TextArea(bxText.getX(), bxText.getY(), bxText.getWidth(), bxText.getHeight());
        // With borders on, the drawable size shrinks by bordersHeight+1 on each side, e.g. a 96x32
        // box with bordersHeight 1 leaves 92x28, while the area itself keeps the full box.
        if (bxText.getBordersEnable()){
            w = bxText.getWidth() - (bxText.getBordersHeight() + 1) * 2;
            h = bxText.getHeight() - (bxText.getBordersHeight() + 1) * 2;
        }
        // A border too thick for the box leaves no room for text: the area goes without pages.
        if (w <= 0 || h <= 0) {
            return textArea;
        }

        List<String> paths = new ArrayList<>();
        // lastMoveW is declared outside the unit loop, so it carries the value from the last unit
        // that set it into the image step.
        int lastMoveW = 0;
        for (int j = 0; j < bxTextUnitList.size(); j++) {
            final BxTextUnit bxTextUnit = bxTextUnitList.get(j);
            paths = new ArrayList<>();
            TextPaint textPaint = new TextPaint();
            //初始化paint 画笔
            ProgramTextUtils.initPaint(mContext, textPaint, bxTextUnit, w, h);

            //判断文字是否能放进矩形
            boolean isSingle = !ProgramTextUtils.isTooLarge(textPaint, bxTextUnit, w, h);

            // A unit takes the single-line path when it is forced to one line or when isTooLarge
            // says it fits; otherwise it takes the multi-line path below.
            if (bxTextUnit.isSingleLine() || isSingle) {
                //如果只开启单行 或者文字大小适中在矩形中，
                // 则将图片传入到屏幕

                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT
                        || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT
                        || bxTextUnit.getRotate() == 90
                        || bxTextUnit.getRotate() == 270){

                    // Left/right scrolling or vertical text is drawn as one long strip and cut
                    // into slices of width w. The slice count is a ceiling division: a 250-pixel
                    // strip with w 96 gives 2 full slices plus one for the 58-pixel rest, so 3.
                    BxBmpPage singleSendText = ProgramTextUtils.getSingleSendText(textPaint, bxTextUnit, w, h, false);
                    int tmpW = singleSendText.bmp.getWidth();
                    int segNum = tmpW / w + (tmpW % w > 0 ? 1 : 0);

                    // lastMoveW is the strip width minus the measured text width; e.g. strip 250
                    // and text 230 give 20, which is later sent as w - 20 = 76 with each page.
                    int moveW = ProgramTextUtils.getTextWidth(bxTextUnit, textPaint, bxTextUnit.getContentText());
                    lastMoveW = singleSendText.bmp.getWidth() - moveW;

                    for (int i = 0; i < segNum; i++) {

                        Bitmap bitmap;

                        if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT
                                || bxTextUnit.getDisplayEffects() == ProgramTextUtils.MOVE_RIGHT) {

                            // Right-moving effects cut slices from the right end first: with the
                            // numbers above, x is 154, then 58, then 0 for a last slice 58 wide.
                            // Other effects cut left to right at x 0, 96 and 192, the last again
                            // 58 wide.
                            int x = tmpW - (i + 1) * w >= 0 ? tmpW - (i + 1) * w : 0;
                            bitmap = Bitmap.createBitmap(singleSendText.bmp, x, 0, Math.min(tmpW - w * i, w), h);

                        } else {
                            bitmap = Bitmap.createBitmap(singleSendText.bmp, w * i, 0, Math.min(tmpW - w * i, w), h);
                        }


                        if (bitmap != null) {
                            // Each slice is first saved under the same temporary id_order name and
                            // then renamed to its MD5 plus .png. Identical images therefore share
                            // one file, and the next slice can reuse the temporary name only after
                            // this rename.
                            String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bitmap, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        } else {
                            // The other branch saves a blank w x h bitmap under the same naming
                            // scheme, so each slice still adds one path.
                            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            //保存生成的文本图片
                            String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bm, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        }
                    }

                }else {
                    // Other single-line units are split into lines by splitText at width w, and
                    // each line is drawn as its own page; right-moving effects take the lines in
                    // reverse, so the last line comes first.
                    String[] curCont = ProgramTextUtils.splitText(textPaint, bxTextUnit, w).split("\n");
                    for (int i = 0; i < curCont.length; i++) {

                        Bitmap bitmap = ProgramTextUtils.getSingleSplitSendText(textPaint, bxTextUnit, bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.MOVE_RIGHT ? curCont[curCont.length - i - 1] : curCont[i], w, h);
                        // In this branch lastMoveW is the width of the bitmap for the final line,
                        // not a difference as in the strip case.
                        if (i == curCont.length - 1) {
                            lastMoveW = bitmap.getWidth();
                        }
                        if (bitmap != null) {
                            String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bitmap, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        } else {
                            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            //保存生成的文本图片
                            String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bm, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        }
                    }

                }

            } else {
                //传多行图片到屏幕：移动方向与文字方向一致时连续拼接，否则分页显示
                if ((bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270)
                        && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT)
                        || (bxTextUnit.getRotate() == 0 || bxTextUnit.getRotate() == 180)
                        && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN)) {
                    // Continuous scrolling along the text's own flow, meaning vertical text moving
                    // left or right or horizontal text moving up or down, uses one joined strip.
                    // Every other combination becomes separate pages from getMultiTextSplitArea.
                    paths = getMultiContinuesTextArea(bxText, textPaint, bxTextUnit, true);
                } else {
                    paths = getMultiTextSplitArea(bxText, bxTextUnit, true);
                }
            }

            // A stored index of -1 means unset: the effect falls back to index 5 and the speed to
            // index 8 of their resource arrays before the lookup.
            int effectindex = bxTextUnit.getDisplayEffects() == -1 ? 5 : bxTextUnit.getDisplayEffects();
            int[] intArray = mContext.getResources().getIntArray(R.array.animationTextType2);
            int animationType = intArray[effectindex];
            String[] textSpeed7 = mContext.getResources().getStringArray(R.array.textSpeed2);
            String animationSpeed = textSpeed7[bxTextUnit.getDisplaySpeed() == -1 ? 8 : bxTextUnit.getDisplaySpeed()];
            // Animation code 1 always gets speed 16, whatever speed was chosen.
            if (animationType == 1){
                animationSpeed = "16";
            }
            int stayTime = bxTextUnit.getStayTime();
            // Code 0 picks a random index from 1 to length-1, with 0 bumped to 1. If that index is
            // 7 to 10, the stay time becomes 5 instead of the unit's value.
            if (animationType == 0){
                int rand = (int) (Math.random() * intArray.length);
                if (rand == 0){ rand++;}
                animationType = intArray[rand];
                if (rand == 7 || rand == 8 || rand == 9 || rand == 10){
                    stayTime = 5;
                }
            }
            // Each saved PNG is read back with ImageIO and added as one section; a read failure is
            // printed and that section is skipped, while the rest are still added.
            for (int i = 0; i < paths.size(); i++) {
                try {
                    BufferedImage image = ImageIO.read(new File(paths.get(i)));

                    // Sections from a continuous strip are added without a last-move width; all
                    // other sections get w - lastMoveW.
                    if ((bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270)
                            && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT)
                            || (bxTextUnit.getRotate() == 0 || bxTextUnit.getRotate() == 180)
                            && (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP)) {
                        textArea.animationType(animationType).addImageSection(image, "png").stayTime(stayTime).animationSpeed(Integer.parseInt(animationSpeed));//连续移动 增加typearea
                    } else {
                        textArea.animationType(animationType).addImageSection(image, "png").stayTime(stayTime).animationSpeed(Integer.parseInt(animationSpeed)).setLastMoveWidth(w - lastMoveW);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return textArea;
    }

    /**
     * Pages a unit that is too large. splitMultiText returns the pages joined with "##"; each page
     * is drawn at the inner size and saved as an MD5-named PNG. The paths come back in display
     * order, reversed for right-moving effects. The border size here comes from the unit, and the
     * paint is set up with the full box size.
     */
    private List<String> getMultiTextSplitArea(BxText bxText, BxTextUnit bxTextUnit, boolean multi) {
        TextPaint textPaint = new TextPaint();
        int w = bxText.getWidth();
        int h = bxText.getHeight();
        if (bxTextUnit.getBordersEnable()){
            w = bxText.getWidth() - (bxTextUnit.getBordersHeight() + 1) * 2;
            h = bxText.getHeight() - (bxTextUnit.getBordersHeight() + 1) * 2;
        }
        ProgramTextUtils.initPaint(mContext, textPaint, bxTextUnit, bxText.getWidth(), bxText.getHeight());
        String splitMultiText = ProgramTextUtils.splitMultiText(textPaint, bxTextUnit, w, h);
        String[] curCont = splitMultiText.split("##");
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < curCont.length; i++) {
            String s1 = bxTextUnit.getDisplayEffects() == ProgramTextUtils.MOVE_RIGHT
                    || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT ? curCont[curCont.length - 1 - i] : curCont[i];

            int w1 = bxText.getWidth();
            int h1 = bxText.getHeight();
            if (bxTextUnit.getBordersEnable()){
                w1 = bxText.getWidth() - (bxTextUnit.getBordersHeight() + 1) * 2;
                h1 = bxText.getHeight() - (bxTextUnit.getBordersHeight() + 1) * 2;
            }

            // The multi flag is passed on to getMultiSendText; the plain-text builder calls with
            // true and the dazzle builder with false.
            Bitmap bitmap = ProgramTextUtils.getMultiSendText(textPaint, s1, bxTextUnit, w1, h1, multi);
            if (bitmap != null) {
                String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                String p = dirPath + s;
                ActivityUtils.saveBitmapAsPng(bitmap, p);
                File file = new File(p);
                String md5ByFilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                String newPath = dirPath + md5ByFilePath;
                boolean b = file.renameTo(new File(newPath));
                if (!b) {
                    file.renameTo(new File(newPath));
                }
                Log.i(TAG, "getMultiTextSplitArea: newPath = " + newPath);
                paths.add(newPath);
            } else {
                // The blank fallback bitmap uses the full box size rather than the inner size.
                Bitmap bm = Bitmap.createBitmap(bxText.getWidth(), bxText.getHeight(), Bitmap.Config.ARGB_8888);
                //保存生成的文本图片
                String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                String p = dirPath + s;
                ActivityUtils.saveBitmapAsPng(bm, p);
                File file = new File(p);
                String md5ByFilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                String newPath = dirPath + md5ByFilePath;
                boolean b = file.renameTo(new File(newPath));
                if (!b) {
                    file.renameTo(new File(newPath));
                }
                paths.add(newPath);
            }
        }
        return paths;
    }

    /**
     * Draws the whole unit into one tall or wide bitmap with getSendText and cuts it into w x h
     * slices: across the width for text rotated 90 or 270, down the height otherwise. The returned
     * paths are in the order the slices were cut.
     */
    private List<String> getMultiContinuesTextArea(BxText bxText, TextPaint textPaint, BxTextUnit bxTextUnit, boolean multi) {
        int w = bxText.getWidth();
        int h = bxText.getHeight();
        if (bxText.getBordersEnable()){
            w = bxText.getWidth() - (bxText.getBordersHeight() + 1) * 2;
            h = bxText.getHeight() - (bxText.getBordersHeight() + 1) * 2;
        }
        List<String> paths = new ArrayList<>();
        BxBmpPage singleSendText = ProgramTextUtils.getSendText(textPaint, bxTextUnit, w, h, multi);
        int tmpW = singleSendText.bmp.getWidth();
        int tmpH = singleSendText.bmp.getHeight();
        Log.i(TAG, "getMultiContinuesTextArea: totalHeight = " + tmpH);
        // segNum is a ceiling division; e.g. a 96-pixel-tall strip with h 32 gives 3 slices, and
        // one 100 pixels tall gives 4.
        int segNum;
        if (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270){
            segNum = tmpW / w + (tmpW % w > 0 ? 1 : 0);
        } else {
            segNum = tmpH / h + (tmpH % h > 0 ? 1 : 0);
        }


        for (int i = 0; i < segNum; i++) {

            Bitmap bitmap;
            if (bxTextUnit.getRotate() == 90 || bxTextUnit.getRotate() == 270) {
                // Rotated text with these effects is cut from the right end, slice segNum-1 first;
                // e.g. with 3 slices the x offsets are 2w, w, 0, while the else branch cuts at 0,
                // w, 2w.
                if (bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT
                        || bxTextUnit.getDisplayEffects() == ProgramTextUtils.MOVE_RIGHT
                        || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP
                        || bxTextUnit.getDisplayEffects() == ProgramTextUtils.MOVE_DOWN
                        || bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN) {

                    bitmap = Bitmap.createBitmap(singleSendText.bmp, w * (segNum - i - 1), 0, w, h);
                } else{
                    bitmap = Bitmap.createBitmap(singleSendText.bmp, w * i, 0, w, h);
                }
            }else if (bxTextUnit.getRotate() == 0 && bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT
                    || bxTextUnit.getRotate() == 180 && bxTextUnit.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN
                    || bxTextUnit.getRotate() == 180 && bxTextUnit.getDisplayEffects() == ProgramTextUtils.MOVE_DOWN) {

                // Horizontal text cut in reverse goes bottom up: with 3 slices of height 32 the y
                // offsets are 64, 32, 0; the else branch cuts top down at 0, 32, 64.
                bitmap = Bitmap.createBitmap(singleSendText.bmp, 0, h * (segNum - i - 1), w, h);
            } else {
                bitmap = Bitmap.createBitmap(singleSendText.bmp, 0, h * i, w, h);
            }


            if (bitmap != null) {
                String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                String p = dirPath + s;
                ActivityUtils.saveBitmapAsPng(bitmap, p);
                // Each slice is also copied into the app's data directory as i.png, numbered by
                // slice index, before the rename.
                ActivityUtils.copySdcardFile(p, "/data/data/com.ralmezo.ledmedia/" + i + ".png");
                File file = new File(p);
                String md5ByFilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                String newPath = dirPath + md5ByFilePath;
                boolean b = file.renameTo(new File(newPath));
                if (!b) {
                    file.renameTo(new File(newPath));
                }
                paths.add(newPath);
            } else {
                Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                //保存生成的文本图片
                String s = bxText.getId() + "_" + bxTextUnit.getOrder() + ".png";
                String p = dirPath + s;
                ActivityUtils.saveBitmapAsPng(bm, p);
                File file = new File(p);
                String md5ByFilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                String newPath = dirPath + md5ByFilePath;
                boolean b = file.renameTo(new File(newPath));
                if (!b) {
                    file.renameTo(new File(newPath));
                }
                paths.add(newPath);
            }
        }
        return paths;
    }

    /**
     * 绘制炫彩字
     * @param bTextualize
     * @return
     */
    private Area createDazzlePictureNodePicType(BxDazzle bTextualize) {

        //初始化字幕方向
        ProgramTextUtils.CONTINUOUS_DOWN = 2;
        // The colourful-text builder uses its own direction numbering, so it overwrites the shared
        // ProgramTextUtils codes; the plain-text builder sets them back when it runs.
        ProgramTextUtils.CONTINUOUS_LEFT = 3;
        ProgramTextUtils.CONTINUOUS_RIGHT = 4;
        ProgramTextUtils.CONTINUOUS_UP = 1;
        ProgramTextUtils.MOVE_DOWN = 6;
        ProgramTextUtils.MOVE_RIGHT = 8;

        // Dazzle rows are fetched by the partition's id. A BxText is built from the dazzle's
        // geometry and border fields so the shared text helpers can be reused.
        ArrayList<BxDazzle> bTextualizeUnitList = (ArrayList<BxDazzle>) BxDazzleDB.getInstance(mContext).getByTextId(bTextualize.getId());
        BxText bxText = new BxText(bTextualize.getId(), bTextualize.getName(), bTextualize.getX(), bTextualize.getY(), bTextualize.getHeight(), bTextualize.getWidth(), bTextualize.getTransparency(), bTextualize.getZOrder(), bTextualize.getProgramId(), bTextualize.getWindowType(),
                bTextualize.getBordersEnable(), bTextualize.getBordersType(), bTextualize.getBordersHeight(), bTextualize.getBordersStunt(), bTextualize.getBordersSpeed());

        // No rows returns null, which createNode treats as nothing to add.
        if (bTextualizeUnitList.size() == 0) {
            return null;
        }

        // The gradient type is stored as text and is zero-based: type "0" selects asset
        // frame/colorjb_1.png. The asset is copied to the app file dir so its path can be given to
        // addMaterial; a copy failure is printed and building goes on with that path.
        final String path = SDCardUtils.getAvailableFileDir(mContext) + "/colorjb_" + (Integer.parseInt(bTextualize.getGradientType()) + 1) + ".png";
        try {
            writeToLocal(path, mContext.getAssets().open("frame/colorjb_" + (Integer.parseInt(bTextualize.getGradientType()) + 1) + ".png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        final TextualizeArea textArea = new TextualizeArea(bTextualize.getX(), bTextualize.getY(), bTextualize.getWidth(), bTextualize.getHeight());

        // w and h start at the full dazzle size, and the paint setup and the fit test use that
        // size.
        int w = bTextualize.getWidth();
        int h = bTextualize.getHeight();
        List<String> paths = new ArrayList<>();
        for (int j = 0; j < bTextualizeUnitList.size(); j++) {
            final BxDazzle bxDazzle = bTextualizeUnitList.get(j);

            BxDazzle bxTextUnit = bTextualizeUnitList.get(j);

            // Each dazzle row is copied field by field into a BxTextUnit so ProgramTextUtils can
            // draw it like a plain text unit.
            final BxTextUnit bxTextUnit1 = new BxTextUnit(bxTextUnit.getId(), bxTextUnit.getTextId(), bxTextUnit.getOrder(), bxTextUnit.getFontName(),
                    bxTextUnit.getContentText(), bxTextUnit.isBold(), bxTextUnit.isItalic(), bxTextUnit.isUnderline(), bxTextUnit.isStrikethrough(),
                    bxTextUnit.getAlignment(), bxTextUnit.getAlignments(), bxTextUnit.getFontColor(),
                    bxTextUnit.getBackColor(), bxTextUnit.getStayTime(), bxTextUnit.getDisplayEffects(), bxTextUnit.getDisplaySpeed(), bxTextUnit.getClearEffects(),
                    bxTextUnit.getClearSpeed(), bxTextUnit.getPixelSpeed(), bxTextUnit.getFontSize(), bxTextUnit.isSingleLine(), bxTextUnit.getFileType(),
                    bxTextUnit.getWordSpacing(), bxTextUnit.getRowSpacing(), bxTextUnit.getRotate(), bxTextUnit.isBordersEnable(), bxTextUnit.getBordersType(), bxTextUnit.getBordersHeight(),
                    bxTextUnit.getBordersStunt(), bxTextUnit.getBordersSpeed());

            TextPaint textPaint = new TextPaint();
            //初始化paint 画笔
            ProgramTextUtils.initPaint(mContext, textPaint, bxTextUnit1, w, h);

            //判断文字是否能放进矩形
            boolean isSingle = !ProgramTextUtils.isTooLarge(textPaint, bxTextUnit1, w, h);

            if (bxDazzle.isSingleLine() || isSingle) {

                // Border shrinking happens only on this path and is always computed from the
                // BxText size, so repeating it for later rows yields the same w and h.
                if (bxText.getBordersEnable()){
                    w = bxText.getWidth() - (bxText.getBordersHeight() + 1) * 2;
                    h = bxText.getHeight() - (bxText.getBordersHeight() + 1) * 2;
                }
                //如果只开启单行 或者文字大小适中在矩形中，
                //将图片传入到屏幕
                if (bxDazzle.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT
                        || bxDazzle.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT
                        || bxDazzle.getRotate() == 90
                        || bxDazzle.getRotate() == 270) {

                    BxBmpPage singleSendText = ProgramTextUtils.getSingleSendText(textPaint, bxTextUnit1, w, h, false);
                    int tmpW = singleSendText.bmp.getWidth();
                    int segNum = tmpW / w + (tmpW % w > 0 ? 1 : 0);

                    ProgramTextUtils.getTextWidth(bxTextUnit1, textPaint, bxTextUnit1.getContentText());

                    for (int i = 0; i < segNum; i++) {

                        Bitmap bitmap;

                        if (bxTextUnit1.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT
                                || bxTextUnit1.getDisplayEffects() == ProgramTextUtils.MOVE_RIGHT) {

                            int x = tmpW - (i + 1) * w >= 0 ? tmpW - (i + 1) * w : 0;
                            bitmap = Bitmap.createBitmap(singleSendText.bmp, x, 0, Math.min(tmpW - w * i, w), h);


                        } else {
                            bitmap = Bitmap.createBitmap(singleSendText.bmp, w * i, 0, Math.min(tmpW - w * i, w), h);
                        }


                        if (bitmap != null) {
                            String s = bTextualize.getId() + "_" + bxTextUnit1.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bitmap, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        } else {
                            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            //保存生成的文本图片
                            String s = bTextualize.getId() + "_" + bxTextUnit1.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bm, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        }
                    }

                } else {
                    String[] curCont = ProgramTextUtils.splitText(textPaint, bxTextUnit1, w).split("\n");
                    for (int i = 0; i < curCont.length; i++) {

                        Bitmap bitmap = ProgramTextUtils.getSingleSplitSendText(textPaint, bxTextUnit1, bxTextUnit1.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT || bxTextUnit1.getDisplayEffects() == ProgramTextUtils.MOVE_RIGHT ? curCont[curCont.length - i - 1] : curCont[i], w, h);

                        if (bitmap != null) {
                            String s = bTextualize.getId() + "_" + bxTextUnit1.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bitmap, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        } else {
                            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            //保存生成的文本图片
                            String s = bTextualize.getId() + "_" + bxTextUnit1.getOrder() + ".png";
                            String p = dirPath + s;
                            ActivityUtils.saveBitmapAsPng(bm, p);
                            File file = new File(p);
                            String md5FilePath = ActivityUtils.getMd5ByFilePath(p) + ".png";
                            String newPath = dirPath + md5FilePath;
                            boolean b = file.renameTo(new File(newPath));
                            if (!b) {
                                file.renameTo(new File(newPath));
                            }
                            paths.add(newPath);
                        }
                    }

                }

            } else {
                //传多行图片到屏幕：移动方向与文字方向一致时连续拼接，否则分页显示
                if ((bxTextUnit1.getRotate() == 90 || bxTextUnit1.getRotate() == 270)
                        && (bxTextUnit1.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_RIGHT || bxTextUnit1.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_LEFT)
                        || (bxTextUnit1.getRotate() == 0 || bxTextUnit1.getRotate() == 180)
                        && (bxTextUnit1.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_UP || bxTextUnit1.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN)) {
                    // Both multi-line helpers get multi as false, and they pass it on to the
                    // bitmap renderers.
                    paths = getMultiContinuesTextArea(bxText, textPaint, bxTextUnit1, false);
                } else {
                    paths = getMultiTextSplitArea(bxText, bxTextUnit1, false);
                }

            }


            // The wave effect and the animation code are looked up in resource arrays by the
            // stored indices; the wave-effect index is stored as text and parsed first.
            int value = mContext.getResources().getIntArray(R.array.waveStuntArray)[Integer.parseInt(bTextualize.getWave_stunt())];
            int effectindex = mContext.getResources().getIntArray(R.array.animationType2)[bTextualize.getDisplayEffects()];

            String[] textSpeed7 = mContext.getResources().getStringArray(R.array.textSpeed2);
            // A speed index of -1 again falls back to index 8 of textSpeed2.
            int animationSpeed = Integer.parseInt(textSpeed7[bxTextUnit1.getDisplaySpeed() == -1 ? 8 : bxTextUnit1.getDisplaySpeed()]);

            for (int i = 0; i < paths.size(); i++) {
                // Each path is copied to the external cache dir as i.png before it is added.
                ActivityUtils.copySdcardFile(paths.get(i), mContext.getExternalCacheDir() + "/" + i + ".png");
                // For the dazzle CONTINUOUS_DOWN code the images are added last first; e.g. with 3
                // paths the order is 2, 1, 0. Every image gets the same wave settings, with the
                // wave count set to twice the stored crest value, e.g. 3 gives 6.
                if (bTextualize.getDisplayEffects() == ProgramTextUtils.CONTINUOUS_DOWN){
                    textArea.addImage(paths.get(paths.size() - i - 1)).animationSpeed(animationSpeed).animationType(effectindex).stayTime(bxTextUnit1.getStayTime())
                            .waveStuntType(value).waveCount(Integer.parseInt(bTextualize.getCrest_attribute())*2).waveAmplitude(Integer.parseInt(bTextualize.getPeak_amplitude())).waveSpeed(Integer.parseInt(bTextualize.getWave_velocity()));
                } else {
                    textArea.addImage(paths.get(i)).animationSpeed(animationSpeed).animationType(effectindex).stayTime(bxTextUnit1.getStayTime())
                            .waveStuntType(value).waveCount(Integer.parseInt(bTextualize.getCrest_attribute())*2).waveAmplitude(Integer.parseInt(bTextualize.getPeak_amplitude())).waveSpeed(Integer.parseInt(bTextualize.getWave_velocity()));
                }
            }
            // The gradient material is added once per row, after that row's images, and
            // getColorfulStunt maps the option to an animation code. Its speed is runSpeed+1 only
            // for options outside 0 to 4 and 0 otherwise: option 6 with run speed 2 gives 3, and
            // option 2 gives 0.
            int anInt = getColorfulStunt(Integer.parseInt(bTextualize.getColorfulStunt()));
            int runSpeed = Integer.parseInt(bTextualize.getColorfulStunt()) < 0 || Integer.parseInt(bTextualize.getColorfulStunt()) > 4 ? Integer.parseInt(bTextualize.getRunSpeed()) + 1 : 0;
            textArea.addMaterial(path).animationType(anInt).animationSpeed(runSpeed).stayTime(Integer.parseInt(bTextualize.getResidenceTime()));
        }


        return textArea;
    }

    /**
     * Builds a clock area whose face is the app launcher icon, converted with toBufferedImage; a
     * load failure is printed and the area is returned without a face.
     */
    private ClockArea createClockNode(BxClock bxClock) {
        ClockArea clockArea = new ClockArea(bxClock.getX(), bxClock.getY(), bxClock.getWidth(), bxClock.getHeight(), true);
        Bitmap bit = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();

        try {
            clockArea.load(toBufferedImage(bit), "png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return clockArea;
    }

    /**
     * 创建时间
     *
     * @param bxClock
     * @return
     */
    private DateTimeArea createTimeNode(BxClock bxClock) {
        // Builds a centred date/time area whose parts are added as units in the order fixed text,
        // date, weekday, time. Each part is added only if it is enabled, and all parts share one
        // font.
        DateTimeArea dateTimeArea = new DateTimeArea(bxClock.getX(), bxClock.getY(), bxClock.getWidth(), bxClock.getHeight());

        dateTimeArea.bgColor(new Color(bxClock.getBackgroundColor())).verticalAlignment(AlignmentType.CENTER).horizontalAlignment(AlignmentType.CENTER).setSingleLine(bxClock.isSingleLine());

        DateTimeAreaPage dateTimeAreaPage = null;
        DateTimeAreaPage date = null;
        DateTimeAreaPage week = null;
        DateTimeAreaPage timeOne = null;
        String[] stringArray = mContext.getResources().getStringArray(R.array.counttextType);
        // The font name is kept only if it matches an entry of counttextType; with no match it
        // stays null and is passed to Font as null.
        String fonts = null;
        for (String s : stringArray) {
            if (bxClock.getFontType().equals(s)) {
                fonts = s;
            }
        }

        Y2Font font = new Y2Font(new Font(fonts, Font.PLAIN, bxClock.getFontSize()));

        if (bxClock.isFixedTextEnable()) {
            timeOne = dateTimeArea.addUnits(new DateTimePattern(bxClock.getFixedText()));
            timeOne.setFgColor(new Color(bxClock.getFixedTextColor()));
            timeOne.setFont(font);
        }

        if (bxClock.isDateEnable()) {
            // Formats are matched by comparing the stored text with entries 1 to 8 of
            // timeDataType; entry 0 is never compared, and each match adds a predefined pattern.
            if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[1])) {

                date = dateTimeArea.addUnits(DateTimePattern.YYYY_MM_DD1);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[2])) {

                date = dateTimeArea.addUnits(DateTimePattern.YYYY_MM_DD2);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[3])) {

                date = dateTimeArea.addUnits(DateTimePattern.DD_MM_YYYY1);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[4])) {

                date = dateTimeArea.addUnits(DateTimePattern.DD_MM_YYYY2);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[5])) {

                date = dateTimeArea.addUnits(DateTimePattern.MM_DD1);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[6])) {

                date = dateTimeArea.addUnits(DateTimePattern.MM_DD2);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[7])) {

                date = dateTimeArea.addUnits(DateTimePattern.CH_MM_DD);

            } else if (bxClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[8])) {

                date = dateTimeArea.addUnits(DateTimePattern.CH_YYYY_MM_DD);

            }
            date.setFgColor(new Color(bxClock.getDateColor()));
            date.setFont(font);
        }

        if (bxClock.isWeekEnable()) {
            if (bxClock.getWeekFormat().equals(mContext.getResources().getStringArray(R.array.timeWeekType)[1])) {

                week = dateTimeArea.addUnits(DateTimePattern.WEEK);

            } else if (bxClock.getWeekFormat().equals(mContext.getResources().getStringArray(R.array.timeWeekType)[2])) {

                week = dateTimeArea.addUnits(DateTimePattern.WEEK_SHORT);

            } else if (bxClock.getWeekFormat().equals(mContext.getResources().getStringArray(R.array.timeWeekType)[3])) {
                week = dateTimeArea.addUnits(DateTimePattern.CH_WEEK);


            }
            week.setFgColor(new Color(bxClock.getWeekColor()));
            week.setFont(font);
            // The last font in counttextType shifts the weekday by 13 and the second-to-last by 7;
            // other fonts get no offset.
            if (bxClock.getFontType().equals(stringArray[stringArray.length - 1])) {
                week.setOffsetX(13);
            } else if (bxClock.getFontType().equals(stringArray[stringArray.length - 2])) {
                week.setOffsetX(7);
            }
        }

        if (bxClock.isTimeEnable()) {
            // Time formats are matched against entries 1 to 6 of timeType. Entries 2, 4 and 6 are
            // built from pairs of format strings, and the others use predefined patterns. The last
            // font also shifts the time by 10.
            if (bxClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[1])) {

                dateTimeAreaPage = dateTimeArea.addUnits(DateTimePattern.HH_MM_SS);

            } else if (bxClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[2])) {

                dateTimeAreaPage = dateTimeArea.addUnits(new DateTimePattern("%k时%M分%S秒", "H时mm分ss秒", Locale.CHINA));

            } else if (bxClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[3])) {

                dateTimeAreaPage = dateTimeArea.addUnits(DateTimePattern.HH_MM);

            } else if (bxClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[4])) {

                dateTimeAreaPage = dateTimeArea.addUnits(new DateTimePattern("%H时%M分", "HH时mm分", Locale.CHINA));

            } else if (bxClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[5])) {

                dateTimeAreaPage = dateTimeArea.addUnits(DateTimePattern.AMPM_HH_MM);

            } else if (bxClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[6])) {

                dateTimeAreaPage = dateTimeArea.addUnits(new DateTimePattern("%I:%M %P", "KK:mm a"));

            }
            dateTimeAreaPage.setFgColor(new Color(bxClock.getTimeColor()));
            dateTimeAreaPage.setFont(font);
            if (bxClock.getFontType().equals(stringArray[stringArray.length - 1])) {
                dateTimeAreaPage.setOffsetX(10);
            }
        }
        return dateTimeArea;
    }

    /**
     * 创建计数器控件
     *
     * @param bxCount
     * @return
     */
    private CounterArea createCountNode(BxCount bxCount) {
        // downStunt is true when "targetDate targetTime" parses as "yyyy-MM-dd HH:mm:ss" and is at
        // or after now, and false when it lies in the past; a parse failure is printed and leaves
        // it true.
        String targetDate = bxCount.getTargetDate();
        String targetTime = bxCount.getTargetTime();

        boolean downStunt = true;
        long timeInMillis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = targetDate + " " + targetTime;
        try {
            downStunt = format.parse(s).getTime() >= timeInMillis;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        CounterArea counterArea;
        // With fixed text on, the counter is placed by dayLocation ("x,y,width,height"). x moves
        // 10 left of the location, width adds 10 when positive and otherwise takes the control
        // width, and height adds 5. e.g. location "20,30,60,18" in a control at (50,40) gives x
        // 60, y 70, width 70 and height 23.
        if (bxCount.isFixedTextEnable()) {
            int x = Integer.parseInt(bxCount.getDayLocation().split(",")[0]) + bxCount.getX() - 10;
            int w;
            //宽不大于0时，取用控件的宽
            if (Integer.parseInt(bxCount.getDayLocation().split(",")[2]) > 0) {
                w = Integer.parseInt(bxCount.getDayLocation().split(",")[2]) + 10;
            } else {
                w = bxCount.getWidth();
            }
            int h = Integer.parseInt(bxCount.getDayLocation().split(",")[3]) + 5;
            int y = Integer.parseInt(bxCount.getDayLocation().split(",")[1]) + bxCount.getY();
            // With borders, single line moves y down 5 and multi-line moves it down 7, and
            // multi-line always spans the control's x and width. Single-line areas get width w +
            // 3, e.g. 73 for the numbers above.
            if (bxCount.getBordersEnable()) {//如果开启了边框 x = 控件在画布的位置+自定义文字的位置-10
                int x1 = Integer.parseInt(bxCount.getDayLocation().split(",")[0]);
                x = x1 + bxCount.getX() - 10;
                if (bxCount.isSingleLine()) {//如果开启了单行显示
                    int y1 = Integer.parseInt(bxCount.getDayLocation().split(",")[1]);
                    y = y1 + bxCount.getY() + 5;
                    counterArea = new CounterArea(x, y, w + 3, h, downStunt);
                } else {//如果开启了多行显示
                    int y1 = Integer.parseInt(bxCount.getDayLocation().split(",")[1]);
                    y = y1 + bxCount.getY() + 7;
                    counterArea = new CounterArea(bxCount.getX(), y, bxCount.getWidth(), h, downStunt);
                }
            } else {
                // Without borders, single line uses the values above (60, 70, 73, 23), and
                // multi-line moves y down 5 and takes the control's x and width.
                if (bxCount.isSingleLine()) {
                    counterArea = new CounterArea(x, y, w + 3, h, downStunt);
                } else {
                    int y1 = Integer.parseInt(bxCount.getDayLocation().split(",")[1]);
                    y = y1 + bxCount.getY() + 5;
                    counterArea = new CounterArea(bxCount.getX(), y, bxCount.getWidth(), h, downStunt);
                }
            }
        } else {
            // Without fixed text the counter fills the whole control.
            counterArea = new CounterArea(bxCount.getX(), bxCount.getY(), bxCount.getWidth(), bxCount.getHeight(), downStunt);
        }
        StringBuilder builder = new StringBuilder();
        // The display pattern is built from the enabled fields in day, hour, minute, second order.
        // With custom units each code is followed by its unit text; e.g. day and minute enabled
        // without units give "ddmm".
        if (bxCount.getUnitEnable()) {
            //自定义单位
            if (bxCount.getDayEnable()) {
                builder.append("dd");
                builder.append(bxCount.getDayStr());
            }
            if (bxCount.getHourEnable()) {
                builder.append("hh");
                builder.append(bxCount.getHourStr());
            }
            if (bxCount.getMinuteEnable()) {
                builder.append("mm");
                builder.append(bxCount.getMinuteStr());
            }
            if (bxCount.getSecondEnable()) {
                builder.append("ss");
                builder.append(bxCount.getSecondStr());
            }
        } else {
            if (bxCount.getDayEnable()) {
                builder.append("dd");
            }
            if (bxCount.getHourEnable()) {
                builder.append("hh");
            }
            if (bxCount.getMinuteEnable()) {
                builder.append("mm");
            }
            if (bxCount.getSecondEnable()) {
                builder.append("ss");
            }
        }
        counterArea.displayPattern(builder.toString());

        String[] stringArray = mContext.getResources().getStringArray(R.array.counttextType);
        String fonts = stringArray[(int) bxCount.getFontId()];
        // Same 3/4 size scaling as the fixed text, e.g. 28 becomes 21.
        Y2Font font = new Y2Font(new Font(fonts, Font.PLAIN, bxCount.getFontSize() * 3 / 4));//字体大小需要改变

        Log.i(TAG, "createCountNode: targetDate = " + targetDate);
        // Target date and time are cut at the dashes and colons: the year comes before the first
        // dash, the month between the dashes and the day after the second, and hour, minute and
        // second are cut the same way at the colons. Both values need exactly two separators for
        // the substrings to line up.
        counterArea.targetDateTime(Integer.parseInt(targetDate.substring(0, targetDate.indexOf("-"))), Integer.parseInt(targetDate.substring(targetDate.indexOf("-") + 1, targetDate.indexOf("-", targetDate.indexOf("-") + 1))), Integer.parseInt(targetDate.substring(targetDate.indexOf("-", targetDate.indexOf("-") + 1) + 1)), Integer.parseInt(targetTime.substring(0, targetTime.indexOf(":"))), Integer.parseInt(targetTime.substring(targetTime.indexOf(":") + 1, targetTime.indexOf(":", targetTime.indexOf(":") + 1))), Integer.parseInt(targetTime.substring(targetTime.indexOf(":", targetTime.indexOf(":") + 1) + 1))).fgColor(new Color(bxCount.getCountColor())).verticalAlignment(AlignmentType.CENTER).horizontalAlignment(AlignmentType.CENTER).bgColor(new Color(bxCount.getBackgroundColor())).setFont(font);
        return counterArea;
    }

    /**
     * 创建单行文本node
     *
     * @param bxSingleText
     * @return
     */
    private MarqueeArea createSingleTextNode(BxSingleText bxSingleText) {
        // Builds a right-to-left marquee with one content item per text unit, each with its own
        // font flags, colours and speed; returns null when there are no units.
        ArrayList<BxTextUnit> bxTextUnitList = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getSingleById(bxSingleText.getId());
        if (bxTextUnitList.size() == 0) {
            return null;
        }
        final MarqueeArea marqueeArea = new MarqueeArea(bxSingleText.getX(), bxSingleText.getY(), bxSingleText.getWidth(), bxSingleText.getHeight());
        for (int j = 0; j < bxTextUnitList.size(); j++) {
            final BxTextUnit bxTextUnit = bxTextUnitList.get(j);
            Y2Font font = new Y2Font();
            font.setSize(bxTextUnit.getFontSize());
            if (bxTextUnit.getIsBold()) {
                font.bold();
            }
            if (bxTextUnit.getIsItalic()) {
                font.setStyle(Y2FontStyle.italic());
            }
            if (bxTextUnit.getIsUnderline()) {
                font.underline();
            }
            if (bxTextUnit.getIsStrikethrough()) {
                font.strikethrough();
            }
            marqueeArea.setRight2Left(true);
            marqueeArea.addContent(bxTextUnit.getContentText()).fgColor(new Color(bxTextUnit.getFontColor())).bgColor(new Color(bxTextUnit.getBackColor())).animationSpeed(bxTextUnit.getDisplaySpeed()).font(font);
        }
        return marqueeArea;
    }

    /**
     * 创建温度
     *
     * @param temp
     * @return
     */
    private SensorArea createSensorNode(BxTemp temp) {
        // Sets up a sensor area for a temperature reading. Unit types 0 and 1 choose Celsius and
        // Fahrenheit and add a suffix symbol; 2 and 3 choose the same scales with no suffix; any
        // other value sets neither.
        SensorArea feedbackArea = new SensorArea(temp.getX(), temp.getY(), temp.getWidth(), temp.getHeight());
        feedbackArea.setBgColor(new Color(temp.getBackgroundColor()));


        String unit = "";
        switch (temp.getValueUnitType()) {
            case 0:
                feedbackArea.setValueUnit(SensorArea.ValueUnitType.TEMP_C);
                unit = "℃";
                break;
            case 1:
                feedbackArea.setValueUnit(SensorArea.ValueUnitType.TEMP_F);
                unit = "℉";
                break;
            case 2:
                feedbackArea.setValueUnit(SensorArea.ValueUnitType.TEMP_C);
                break;
            case 3:
                feedbackArea.setValueUnit(SensorArea.ValueUnitType.TEMP_F);
                break;
            default:
                break;

        }
        feedbackArea.addExtraInfo(temp.getFixedText(), unit);

        // Duration and sync period are fixed at 5. The font index selects a name from
        // counttextType, and the stored size is used unchanged, with no 3/4 scaling here.
        feedbackArea.setDuration(5);
        String[] stringArray = mContext.getResources().getStringArray(R.array.counttextType);
        String fonts = stringArray[(int) temp.getFontId()];
        feedbackArea.setFont(new Y2Font(new Font(fonts, Font.PLAIN, temp.getFontSize())));
        feedbackArea.setOocColor(new Color(temp.getOocColor()));
        // OOC type 0 maps to DOWN and every other value maps to UP.
        feedbackArea.setOocType(temp.getOocType() == 0 ? SensorArea.OOCType.DOWN : SensorArea.OOCType.UP);
        Log.i(TAG, "createSensorNode: String.valueOf(bxTemp.getSensorAddress()) = " + temp.getSensorAddress());
        feedbackArea.setSensorAddress(String.valueOf(temp.getSensorAddress()));
        feedbackArea.setSensorFuncNo(temp.getSensorFuncNo());
        Logger.d(temp.getSensorAddress()+" "+temp.getSensorFuncNo());
        feedbackArea.setSyncPeriod(5);
        // Threshold, multiple and offset are wrapped in BigDecimal before they are handed to the
        // area.
        feedbackArea.setThresholdValue(new BigDecimal(temp.getThresholdValue()));
        feedbackArea.setValueColor(new Color(temp.getValueColor()));
        feedbackArea.setValueMultiple(new BigDecimal(temp.getValueMultiple()));
        feedbackArea.setValueOffset(new BigDecimal(temp.getValueOffset()));
        feedbackArea.setValueScale((int) temp.getValueScale());

        return feedbackArea;
    }

    /**
     * 创建湿度
     *
     * @param temp
     * @return
     */
    private SensorArea createSensorNode2(BxHumidity temp) {
        // Same as the temperature builder except for the unit: type 0 appends %RH, and any other
        // type leaves the suffix empty and sets no value unit.
        SensorArea feedbackArea = new SensorArea(temp.getX(), temp.getY(), temp.getWidth(), temp.getHeight());
        feedbackArea.setBgColor(new Color(temp.getBackgroundColor()));


        String unit = "";
        switch (temp.getValueUnitType()) {
            case 0:
                unit = "%RH";
                break;
            case 1:
                break;
            default:
                break;

        }
        feedbackArea.addExtraInfo(temp.getFixedText(), unit);

        feedbackArea.setDuration(5);
        String[] stringArray = mContext.getResources().getStringArray(R.array.counttextType);
        String fonts = stringArray[(int) temp.getFontId()];
        feedbackArea.setFont(new Y2Font(new Font(fonts, Font.PLAIN, temp.getFontSize())));
        feedbackArea.setOocColor(new Color(temp.getOocColor()));
        feedbackArea.setOocType(temp.getOocType() == 0 ? SensorArea.OOCType.DOWN : SensorArea.OOCType.UP);
        feedbackArea.setSensorAddress(String.valueOf(temp.getSensorAddress()));
        feedbackArea.setSensorFuncNo(temp.getSensorFuncNo());
        Logger.d(temp.getSensorAddress()+" "+temp.getSensorFuncNo());
        feedbackArea.setSyncPeriod(5);
        feedbackArea.setThresholdValue(new BigDecimal(temp.getThresholdValue()));
        feedbackArea.setValueColor(new Color(temp.getValueColor()));
        feedbackArea.setValueMultiple(new BigDecimal(temp.getValueMultiple()));
        feedbackArea.setValueOffset(new BigDecimal(temp.getValueOffset()));
        feedbackArea.setValueScale((int) temp.getValueScale());

        return feedbackArea;
    }

    /**
     * Copies the stream in 1024-byte chunks, flushing after each write, and closes the input and
     * then the output once a read returns -1; an existing file at the destination is overwritten.
     */
    public static void writeToLocal(String destination, InputStream input)
            throws IOException {
        int index;
        byte[] bytes = new byte[1024];
        FileOutputStream downloadFile = new FileOutputStream(destination);
        while ((index = input.read(bytes)) != -1) {
            downloadFile.write(bytes, 0, index);
            downloadFile.flush();
        }
        input.close();
        downloadFile.close();
    }

    /**
     * 创建动画
     *
     * @param animation
     * @return
     */
    private AnimationArea createAnimationNode(BxAnimation animation) {
        // The stored effect, texture, direction, size, density and speed fields are text indices;
        // each is parsed, then used to index a resource array or passed on.
        AnimationArea animationArea = new AnimationArea(animation.getX(), animation.getY(), animation.getWidth(), animation.getHeight());
        int[] intArray = mContext.getResources().getIntArray(R.array.animationType4);
        String[] stringArray1 = mContext.getResources().getStringArray(R.array.moving_direction_value);
        String[] direct = {"clockwise", "anticlockwise"};
        int animationType3 = intArray[Integer.parseInt(animation.getDisplayEffects())];
        AnimationEffect animationEffect = animationArea.animationEffect(animationType3);
        animationArea.setFile(Integer.parseInt(animation.getTextureType()));
        // Effect code 11 takes its direction from the two-entry rotation list, so only direction
        // indices 0 and 1 apply there; every other code uses moving_direction_value.
        if (animationType3 == 11) {
            animationArea.setDirection(direct[Integer.parseInt(animation.getMovingDirection())]);
        } else {
            animationArea.setDirection(stringArray1[Integer.parseInt(animation.getMovingDirection())]);
        }
        Log.i("createAnimationNode", "createAnimationNode: effect = " + animationType3);

        // Effect code 2 gets a white colour; every other code has its colour set to null.
        if (animationType3 == 2) {
            animationEffect.setColor(Color.WHITE);
        } else {
            animationEffect.setColor(null);
        }
        // Size, density and speed are stored zero-based and sent one-based, e.g. index 0 becomes 1
        // and 4 becomes 5.
        animationEffect.setSize(Integer.parseInt(animation.getTextureSize()) + 1);
        animationEffect.setDensity(Integer.parseInt(animation.getTextureDensity()) + 1);
        animationArea.setSpeed(Integer.parseInt(animation.getRunningSpeed()) + 1);

        return animationArea;
    }

    /**
     * 设置区域边框
     *
     * @param area1
     * @param baseAreabase
     */
    private void areaBorder(Area area1, BxBasePartition baseAreabase) {
        // Checks the enable flag itself, so calling it for a partition without borders does
        // nothing. Stored values are shifted before use: type+1, width bordersHeight+1 and speed
        // bordersSpeed+9, e.g. speed 0 gives 9 and border height 2 gives width 3.
        if (baseAreabase.getEnableBorders()) {
            AreaBorderStyle areaBorderStyle = area1.enableBorder(baseAreabase.getBordersType() + 1);
            areaBorderStyle.setBorderWidth(baseAreabase.getBordersHeight() + 1);
            areaBorderStyle.setTextureWidth(0x40);//设置纹理宽度
            areaBorderStyle.setAnimationSpeed(baseAreabase.getBordersSpeed() + 9);//设置动画速度
            // Stunts 0 and 1 freeze, 2 and 3 run clockwise, and 4 and 5 run counter-clockwise; the
            // even cases also set blink grade 0. Any other value leaves the style's defaults.
            switch (baseAreabase.getBordersStunt()) {
                case 0:
                    //镶边
                    areaBorderStyle.setBlinkGrade(0);
                    areaBorderStyle.setAnimationType(AreaBorderStyle.AnimationType.FREEZE);

                    break;
                case 1:
                    //跑平
                    areaBorderStyle.setAnimationType(AreaBorderStyle.AnimationType.FREEZE);
                    break;
                case 2:
                    //闪烁
                    areaBorderStyle.setBlinkGrade(0);
                    areaBorderStyle.setAnimationType(AreaBorderStyle.AnimationType.CW);
                    break;
                case 3:
                    //顺时针
                    areaBorderStyle.setAnimationType(AreaBorderStyle.AnimationType.CW);
                    break;
                case 4:
                    //逆时针闪烁
                    areaBorderStyle.setBlinkGrade(0);
                    areaBorderStyle.setAnimationType(AreaBorderStyle.AnimationType.CCW);
                    break;
                case 5:
                    //逆时针
                    areaBorderStyle.setAnimationType(AreaBorderStyle.AnimationType.CCW);
                    break;
            }

        }
    }

    /**
     * Builds a centred calendar area and adds a page for each enabled part (stems, lunar date,
     * solar term), each with its own colour and the shared font.
     */
    private ChiCalendarArea createLunarNode(BxLunar bxLunar) {
        ChiCalendarArea chiCalendarArea = new ChiCalendarArea(bxLunar.getX(), bxLunar.getY(), bxLunar.getWidth(), bxLunar.getHeight());
        chiCalendarArea.horizontalAlignment(AlignmentType.CENTER).verticalAlignment(AlignmentType.CENTER).bgColor(new Color(bxLunar.getBackgroundColor())).setSingleLine(bxLunar.getSingleLine());

        ChiCalendarAreaPage heavenlyStemPage = null;
        ChiCalendarAreaPage lunarCalendarPage = null;
        ChiCalendarAreaPage solarTermPage = null;

        String[] stringArray = mContext.getResources().getStringArray(R.array.counttextType);
        String fonts = null;
        for (String s : stringArray) {
            if (bxLunar.getFontType().equals(s)) {
                fonts = s;
            }
        }

        // Font sizes here are marked as points, and the name falls back to null when it matches no
        // counttextType entry, as in createTimeNode.
        Y2Font font = new Y2Font(new Font(fonts, Font.PLAIN, bxLunar.getFontSize()));
        font.setSizeType(Y2FontSizeType.POINT);

        if (bxLunar.getHeavenlyEnable()) {
            heavenlyStemPage = chiCalendarArea.showHeavenlyStem(bxLunar.getHeavenlyEnable());
            heavenlyStemPage.setFgColor(new Color(bxLunar.getHeavenlyColor()));
            heavenlyStemPage.setFont(font);
        }

        if (bxLunar.getLunarEnable()) {
            lunarCalendarPage = chiCalendarArea.showLunarCalendar(bxLunar.getLunarEnable());
            lunarCalendarPage.setFgColor(new Color(bxLunar.getLunarColor()));
            lunarCalendarPage.setFont(font);
        }

        if (bxLunar.getSolarEnable()) {
            solarTermPage = chiCalendarArea.showSolarTerm(bxLunar.getSolarEnable());
            solarTermPage.setFgColor(new Color(bxLunar.getSolarColor()));
            solarTermPage.setFont(font);
        }

        return chiCalendarArea;
    }

    /**
     * 创建表盘node
     *
     * @param bxDial
     * @return
     */
    private ClockArea createDialNode(BxDial bxDial) {
        // Sets the three hand colours and loads a face drawn by createDialBitmap; a load failure
        // is printed and the area is returned without a face.
        ClockArea clockArea = new ClockArea(bxDial.getX(), bxDial.getY(), bxDial.getWidth(), bxDial.getHeight(), true);
        clockArea.setHourColor(new Color(bxDial.getHourHandColor()));
        clockArea.setMinuteColor(new Color(bxDial.getMinHandColor()));
        clockArea.setSecondColor(new Color(bxDial.getSecondHandColor()));
        Bitmap bitmap = createDialBitmap(bxDial);

        try {
            clockArea.load(toBufferedImage(bitmap), "png");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return clockArea;
    }

    /**
     * Draws the face on a bitmap the size of the control, scaled from half its smaller side. max
     * is that half, found with integer division, and v sits 4.5 percent inside it; e.g. a 200x160
     * dial gives max 80 and v = 80 - 7.2/2 = 76.4.
     */
    private Bitmap createDialBitmap(BxDial bxDial) {
        Paint paint = new Paint();
        paint.setColor(bxDial.getDialColor());
        paint.setAntiAlias(true);
        float max = Math.min(bxDial.getHeight() / 2, bxDial.getWidth() / 2);
        float v = max - ((18 * max) / 200) / 2;
        Bitmap dialBitmap = Bitmap.createBitmap(bxDial.getWidth(), bxDial.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dialBitmap);
        // Styles other than 2 draw twelve ticks, rotating the canvas 30 degrees around the centre
        // after each one, for a full turn. Style 0 ticks are 30/200 of max long with stroke 10/200
        // (12 and 4 for max 80); style 1 uses 15/200 for both (6). With the numbers above each
        // tick runs from y 3.6 to y 15.6.
        if (bxDial.getDialStyle() != 2) {
            float textRoteWidth = 0;
            for (int i = 0; i < 12; i++) {
                //画刻度
                if (bxDial.getDialStyle() == 0) {
                    paint.setStrokeWidth((10 * max) / 200);
                    textRoteWidth = (30 * max) / 200;
                } else if (bxDial.getDialStyle() == 1) {
                    textRoteWidth = (15 * max) / 200;
                    paint.setStrokeWidth(textRoteWidth);
                }
                canvas.drawLine(bxDial.getWidth() / 2, Math.abs(bxDial.getHeight() / 2 - v), bxDial.getWidth() / 2, Math.abs(bxDial.getHeight() / 2 - v) + textRoteWidth, paint);
                canvas.rotate(30, bxDial.getWidth() / 2, bxDial.getHeight() / 2);
            }
        } else {
            // Style 2 draws a single ring of radius v with stroke 8/200 of max, e.g. 3.2 for max
            // 80.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((8 * max) / 200);
            canvas.drawCircle(bxDial.getWidth() / 2, bxDial.getHeight() / 2, v, paint);
        }
        return dialBitmap;
    }

    /**
     * Manual updates show a stored image in a PicArea; any other update type builds a WeatherArea.
     * The effect index is mapped through weatherAnimation, and the speed index is capped at 8
     * before the lookup in textSpeed2.
     */
    private Area createPictureNode(BxWeather bxWeather) {

        int i = 0;
        Area module = null;
        int[] displayEffects = mContext.getResources().getIntArray(R.array.weatherAnimation);
        String[] textSpeed = mContext.getResources().getStringArray(R.array.textSpeed2);
        i = displayEffects[bxWeather.getDisplayEffect()];
        String speed = textSpeed[Math.min(8, bxWeather.getDisplaySpeed())];

        if (bxWeather.getUpdateType().equals("manuel")) {
            int lineWidth = bxWeather.getBordersHeight() + 1;
            PicArea picArea = new PicArea(bxWeather.getX(), bxWeather.getY(), bxWeather.getWidth(), bxWeather.getHeight());
            Bitmap bitmap = null;
            if (i == 0) {
                // A missing local path, or a file that cannot be opened, returns the PicArea
                // without pages.
                if (bxWeather.getLocalPath() == null){
                    return picArea;
                }
                FileInputStream fis2 = null;
                try {
                    fis2 = new FileInputStream(bxWeather.getLocalPath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return picArea;
                }
                bitmap = BitmapFactory.decodeStream(fis2);
                try {
                    fis2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // With borders, lineWidth pixels are cropped from every side so the image sits
                // inside the frame; e.g. a 100x50 image with border height 1 loses 2 pixels per
                // side and becomes 96x46.
                if (bxWeather.getBordersEnable()){
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    bitmap = Bitmap.createBitmap(bitmap, lineWidth, lineWidth, w - lineWidth * 2, h - lineWidth * 2);
                }

                // Animation code 0 always uses speed 16; other codes use the parsed speed.
                picArea.addPage(toBufferedImage(bitmap), "png").stayTime(bxWeather.getStayTime()).animation(i, 16);
            } else {
                if (bxWeather.getLocalPath() == null){
                    return picArea;
                }
                FileInputStream fis2 = null;
                try {
                    fis2 = new FileInputStream(bxWeather.getLocalPath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return picArea;
                }
                bitmap = BitmapFactory.decodeStream(fis2);
                try {
                    fis2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bxWeather.getBordersEnable()){
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    bitmap = Bitmap.createBitmap(bitmap, lineWidth, lineWidth, w - lineWidth * 2, h - lineWidth * 2);
                }
                picArea.addPage(toBufferedImage(bitmap), "png").stayTime(bxWeather.getStayTime()).animation(i, Integer.parseInt(speed));
            }
            module = picArea;
        } else {
            //图片除外
            WeatherArea.LanguageType languageType = ActivityUtils.getLanguageType();
            WeatherArea weatherModule = new WeatherArea(bxWeather.getX(), bxWeather.getY(), bxWeather.getWidth(), bxWeather.getHeight());
            weatherModule.setAlignPosition(bxWeather.getAlignment());
            weatherModule.setFontColor(new Color(bxWeather.getTextColor()));

            // Codes 3 to 6 are shifted by 47, to 50 to 53, before being set; other codes are set
            // as they are.
            if (i == 3 || i == 4 || i == 5 || i == 6) {
                i = 47 + i;
                weatherModule.setAnimationType(i);
            } else {
                weatherModule.setAnimationType(i);
            }
            weatherModule.setAliasCityName(bxWeather.getAddress());//设置城市别名
            weatherModule.setCityID(bxWeather.getCityId());//设置城市

            // The line mode is set first, then the style switch sets the display mode again for
            // styles 0 to 3, replacing what was set here. Simplified Chinese uses the even modes
            // 0, 2, 4, 6, and other languages the odd modes 1, 3, 5, 7.
            if (!bxWeather.isSingleLine()) {
                //不折行
                weatherModule.setDisplayLines(1);
            } else {
                weatherModule.setDisplayMode(0);
            }

            if (languageType.equals(WeatherArea.LanguageType.SimplifiedChinese)) {
                switch (bxWeather.getDisplayStyle()) {
                    case 0:
                        weatherModule.setDisplayMode(0);
                        break;
                    case 1:
                        weatherModule.setDisplayMode(2);
                        break;
                    case 2:
                        weatherModule.setDisplayMode(4);
                        break;
                    case 3:
                        weatherModule.setDisplayMode(6);
                        break;
                }
            } else {
                switch (bxWeather.getDisplayStyle()) {
                    case 0:
                        weatherModule.setDisplayMode(1);
                        break;
                    case 1:
                        weatherModule.setDisplayMode(3);
                        break;
                    case 2:
                        weatherModule.setDisplayMode(5);
                        break;
                    case 3:
                        weatherModule.setDisplayMode(7);
                        break;
                }

            }


            weatherModule.setFontName(bxWeather.getFontType());
            // Temperature unit 0 is sent as 0 and unit 2 as 1, while unit 1 sets nothing; the
            // temperature is shown only when the stored unit is above 0.
            if (bxWeather.getTemUnit() == 0) {
                weatherModule.setTempUnit(bxWeather.getTemUnit());
            } else if (bxWeather.getTemUnit() == 2) {
                weatherModule.setTempUnit(1);
            }
            weatherModule.setIconGrade(bxWeather.getIconSize());
            weatherModule.setStayTime(bxWeather.getStayTime());
            // The main font size is doubled while the small font keeps the stored size, e.g. 12
            // gives 24 and 12.
            weatherModule.setFontSize(bxWeather.getFontSize() * 2);
            weatherModule.setIconGrade(bxWeather.getIconSize());

            weatherModule.setIsDisplayAirIndex(bxWeather.isAirEnable() ? 1 : 0);
            weatherModule.setIsDisplayCity(1);
            weatherModule.setAliasCityName(bxWeather.getCity());//城市别名
            weatherModule.setIsDisplayIcon(bxWeather.getIconSize() > 0 ? 1 : 0);
            weatherModule.setIsDisplayTemp(bxWeather.getTemUnit() > 0 ? 1 : 0);
            weatherModule.setIsDisplayWind(bxWeather.getWindEnable() ? 1 : 0);
            weatherModule.setIsDisplayPM(bxWeather.getPmEnable() ? 1 : 0);
            weatherModule.setIsDisplayWeath(1);//如果不显示全部，是否要显示天气状况
            weatherModule.setLanguage(languageType);
            weatherModule.setWeatherURIHead("www.weather-service.example:8080");
            weatherModule.setSmallFontSize(bxWeather.getFontSize());
            weatherModule.setAnimationSpeed(Integer.parseInt(speed));// 行走速度

            module = weatherModule;
        }
        return module;
    }

    //炫彩特效选项转换为屏幕动画类型，9、10为混乱和交替滤色模式
    private int getColorfulStunt(int checkId) {

        // 0 stays 0; 1 to 4 become the value plus 2 (1 gives 3, 4 gives 6); 5 to 8 become the
        // value minus 2 (5 gives 3, 8 gives 6); 9 gives 1001, and any other value, including
        // negatives, gives 1002.
        if (checkId == 0) {
            return checkId;
        } else if (checkId >= 1 && checkId <= 4) {
            return ++checkId + 1;
        } else if (checkId >= 5 && checkId <= 8) {
            return --checkId - 1;
        } else if (checkId == 9) {
            return 1001;
        } else {
            return 1002;
        }
    }

    /**
     * The JDK's BufferedImage has no Bitmap constructor: the pixels are copied as ARGB.
     */
    private static BufferedImage toBufferedImage(Bitmap bitmap) {
        // getPixels with stride w packs the rows back to back, so a 3x2 bitmap fills 6 ints;
        // setRGB reads them with the same stride, keeping alpha.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        return image;
    }
}
