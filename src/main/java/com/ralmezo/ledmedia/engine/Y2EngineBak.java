/*
 * Builds play programs for a networked LED screen from locally stored records, sends them to the
 * screen through the Y2Screen client, and can also read the screen's status. createNode walks each
 * program, loads its picture, video, text, clock, counter and single-line text records from their
 * DB helpers, and turns each record into a screen area with a matching create method. It gathers
 * the areas into one ProgramPlayFile per program and passes the list to sendProgram, which logs
 * in, clears the current bulletin, writes the playlist and plays it. Video areas depend on
 * transcodingCompress, which blocks until an ffmpeg run on a pool thread sets the shared
 * isConvertFinish flag. screenStatus and sendProgram both log in as guest before they touch the
 * screen.
 */
package com.ralmezo.ledmedia.engine;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxSingleTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxSingleText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.event.ScreenStatusEvent;
import com.ralmezo.util.VideoPlayer;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import milato.y2.Y2Exception;
import milato.y2.Y2Screen;
import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2FontStyle;
import milato.y2.play.ClockArea;
import milato.y2.play.CounterArea;
import milato.y2.play.DateTimeArea;
import milato.y2.play.DateTimePattern;
import milato.y2.play.MarqueeArea;
import milato.y2.play.PicArea;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.TextArea;
import milato.y2.play.VideoArea;

public class Y2EngineBak {

    /**
     * Screen client built once from the IP given to the constructor; every login, status read,
     * playlist write and play in this class goes through it.
     */
    private Y2Screen y2Screen;
    /**
     * Runs the ffmpeg command lines built in transcodingCompress.
     */
    private VideoPlayer player;
    /**
     * 保存查询获得的当前屏的状态信息
     */
    private ArrayList<String> returnString;

    /**
     * Context handed to every DB helper's getInstance call when records are loaded.
     */
    private Context mContext;

    //true代表转码成功
    private volatile boolean isConvertFinish;

    public Y2EngineBak(String ip) {
        y2Screen = new Y2Screen(ip);
        player = new VideoPlayer();
    }

    /**
     * Passes force straight to the client's test; a Y2Exception is printed and reported as false,
     * so a failed test and a thrown one look the same to a caller.
     */
    private boolean testScreen(boolean force){
        try{
            return y2Screen.test(force);
        }catch (Y2Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only logs in with the given credentials; a refused login and a Y2Exception both come back as
     * false, so callers cannot tell them apart.
     */
    private boolean resetScreen(String user,String password){
        try{
            if(!y2Screen.login(user,password)){
                return false;
            }
        }catch (Y2Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取当前屏的状态信息，不播放节目
     * @param stringList 用于接收状态信息的列表
     * @return boolean
     */
    public boolean screenStatus(List<String> stringList) {
        // If login fails, this returns false before stringList is touched and before any event is
        // posted.
        if(!resetScreen("guest","guest")) {
            return false;
        }
        // Raw property map from the screen; each value below is read by key, and a missing key
        // turns into the text "null" through String.valueOf or concatenation.
        Map<?,?> info = y2Screen.getProperties().orig();

        // A new list is built on every call, and its positions are fixed: 0 firmware, 1 resolution
        // as width*height (for example 128 and 64 give "128*64"), 2 storage, 3 brightness, 4
        // volume, 5 screen state. Position 5 is "true" only when the stored value is exactly "on";
        // any other value, including a missing one, gives "false".
        returnString=new ArrayList<>();
        //add(0) 添加固件版本号
        returnString.add(String.valueOf(info.get("firmwareversion")));
        //add(1) 添加分辨率
        returnString.add(info.get("width")+"*"+info.get("height"));
        //add(2) 添加存储器
        returnString.add(String.valueOf(info.get("storagemedia")));
        //add(3) 添加亮度
        returnString.add(String.valueOf(info.get("brightness")));
        //add(4) 添加音量
        returnString.add(String.valueOf(info.get("volume")));
        //add(5) 添加屏幕状态
        returnString.add(String.valueOf(info.get("screenonoffstatus")).equals("on")?"true":"false");
        // Appends to the caller's list without clearing it, so a list reused across calls keeps
        // the older entries ahead of the new ones.
        stringList.addAll(returnString);
        //断开连接
        y2Screen.logout();
        // The event carries the same list object the caller's copy came from; a later call
        // replaces the field with a new list and does not change this one.
        BusFactory.getBus().post(new ScreenStatusEvent(returnString));
        return true;
    }
    /**
     * 将节目播放文件写入屏幕并播放
     * @param playFiles 节目播放文件列表
     * @return true - 播放成功
     */
    private boolean sendProgram(List<ProgramPlayFile> playFiles){
        boolean ret = false;
        try{
            // If login fails, the method returns false without calling logout.
            if(!resetScreen("guest","guest")) {
                return false;
            }
            // The current bulletin is stopped and then deleted before the new playlist is written,
            // so the playlist replaces it on the screen.
            y2Screen.bulletin().stop();
            y2Screen.bulletin().delete();
            // writePlaylist returns a node string, and play needs that string to start the written
            // playlist.
            String plnode = y2Screen.writePlaylist(playFiles);
            // The result reports only whether play succeeded; the playlist write has no result of
            // its own here.
            ret = y2Screen.play(plnode);
            y2Screen.logout();

        }catch (Y2Exception e) {
            // On a Y2Exception the stack trace is printed and the session is logged out; ret keeps
            // whatever value it held when the exception was thrown.
            e.printStackTrace();
            y2Screen.logout();
        }
        return ret;
    }
    /**
     * 创建播放节点
     * @param programs 节目列表
     * @return true - 发送并播放成功
     */
    public boolean createNode(CopyOnWriteArrayList<BxProgram> programs){
        boolean ret = false;
        List<ProgramPlayFile> playFiles = new ArrayList<>();
        for (BxProgram program: programs) {
            // The program id's string form must parse as an int; for example an id of 7 gives the
            // text "7" and play file 7, while text that is not a number throws
            // NumberFormatException.
            ProgramPlayFile pfe = new ProgramPlayFile(Integer.parseInt(program.getId().toString()));
            // The cast assumes the DB helper returns an ArrayList; any other List type throws
            // ClassCastException here, and the same holds for each cast below.
            ArrayList<BxPicture> pictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(program.getId());
            if (pictureList.size() > 0){
                for (int i=0;i<pictureList.size();i++){
                    Log.d("ZGQ", "createNode: "+pictureList.get(i).getZOrder());
                    // Picture records with no picture units produce null and are skipped. Areas
                    // are added by type in a fixed order (pictures, videos, texts, clocks,
                    // counters, single-line texts) and by DB order within each type. The z-order
                    // is only logged.
                    PicArea picArea = this.createPictureNode(pictureList.get(i));
                    if (picArea != null) {
                        pfe.getAreas().add(picArea);
                    }
                }
            }

            ArrayList<BxVideo> videos = (ArrayList<BxVideo>) BxVideoDB.getInstance(mContext).getByProgramId(program.getId());
            if (videos.size() > 0){
                for (int i=0;i<videos.size();i++){
                    Log.d("ZGQ", "createNode: "+videos.get(i).getZOrder());
                    // This call blocks while each video unit is transcoded, so createNode takes as
                    // long as all conversions together.
                    VideoArea videoArea = this.createVideoNode(videos.get(i));
                    if (videoArea != null) {
                        pfe.getAreas().add(videoArea);
                    }
                }
            }
            ArrayList<BxText> texts = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(program.getId());
            if (texts.size() > 0){
                for (int i=0;i<texts.size();i++){
                    Log.d("ZGQ", "createNode: "+texts.get(i).getZOrder());
                    TextArea textArea = this.createTextNode(texts.get(i));
                    if (textArea != null) {
                        pfe.getAreas().add(textArea);
                    }
                }
            }
            ArrayList<BxClock> clock = (ArrayList<BxClock>) BxClockDB.getInstance(mContext).getByProgramId(program.getId());
            if (clock.size() > 0){
                for (int i=0;i<clock.size();i++){
                    Log.d("ZGQ", "createNode: "+clock.get(i).getZOrder());
                    // Style 0 becomes a date and time text area, and any other style becomes a
                    // ClockArea.
                    if(clock.get(i).getStyle()==0){
                        DateTimeArea dateTimeArea = this.createTimeNode(clock.get(i));
                        pfe.getAreas().add(dateTimeArea);
                    }else{
                        ClockArea clockArea = this.createClockNode(clock.get(i));
                        pfe.getAreas().add(clockArea);
                    }
                }
            }
            ArrayList<BxCount> count = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(program.getId());
            if (count.size() > 0){
                for (int i=0;i<count.size();i++){
                    Log.d("ZGQ", "createNode: "+count.get(i).getZOrder());
                    CounterArea counterArea = this.createCountNode(count.get(i));
                    // No null check is needed here because createCountNode always returns a new
                    // area.
                    pfe.getAreas().add(counterArea);
                }
            }
            ArrayList<BxSingleText> singleText = (ArrayList<BxSingleText>) BxSingleTextDB.getInstance(mContext).getByProgramId(program.getId());
            if (singleText.size() > 0){
                for (int i=0;i<singleText.size();i++){
                    Log.d("ZGQ", "createNode: "+singleText.get(i).getZOrder());
                    MarqueeArea marqueeArea = this.createSingleTextNode(singleText.get(i));
                    if (marqueeArea != null) {
                        pfe.getAreas().add(marqueeArea);
                    }
                }
            }
            // A program whose records produce no areas is still added as an empty play file.
            playFiles.add(pfe);
        }
            // sendProgram runs even when programs is empty, so an empty playlist is still written
            // and played.
            ret = this.sendProgram(playFiles);
        return ret;
    }
    /**
     * 创建图片节点
     * @param picture 图片信息
     * @return picArea 图片所在分区
     */
    private PicArea createPictureNode(BxPicture picture){
        //加载图片列表
        ArrayList<BxPicUnit> picUnitArrayList = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(picture.getId());
        // Returning null here tells createNode to leave the picture out.
        if (picUnitArrayList.size() == 0){
            return null;
        }
        PicArea picArea = new PicArea(picture.getX(), picture.getY(),
                picture.getWidth(), picture.getHeight());
        for (int i = 0;i < picUnitArrayList.size();i++){
            BxPicUnit picUnit = picUnitArrayList.get(i);
            // Each unit becomes one page in list order, with its own stay time, display effect and
            // speed.
            picArea.addPage(picUnit.getLocalPath())
                    .stayTime(picUnit.getStayTime())
                    .animation(picUnit.getDisplayEffects(),picUnit.getDisplaySpeed());
        }
        return picArea;
    }
    /**
     * 创建视频节点
     * @param video 视频信息
     * @return videoArea 视频所在分区
     */
    private VideoArea createVideoNode(BxVideo video){
        ArrayList<BxVideoUnit> videoUnitArrayList = (ArrayList<BxVideoUnit>) BxVideoUnitDB.getInstance(mContext).getByVideoId(video.getId());
        // A video with no units returns null and is skipped by createNode.
        if (videoUnitArrayList.size() == 0){
            return null;
        }
        VideoArea videoArea = new VideoArea(video.getX(), video.getY(),
                video.getWidth(), video.getHeight());
        for (int i = 0;i < videoUnitArrayList.size();i++){
            BxVideoUnit videoUnit = videoUnitArrayList.get(i);
            String src = videoUnit.getLocalPath();
            // The flag is reset before each unit so one unit's success cannot be counted for the
            // next.
            isConvertFinish = false;
            // Blocks until the pool task ends; the output size matches the area, for example a 128
            // by 64 area gives "-s 128x64".
            transcodingCompress(src, videoArea.getWidth(), videoArea.getHeight());
            // The flag stays false only if the pool task never reached its last step, for example
            // because ffmpegCmdUtil threw or the wait was interrupted. Such a unit is left out,
            // and the area is still returned even if none of its units were added.
            if (isConvertFinish) {
                File scr = new File(src);
                File dsc = Environment.getExternalStorageDirectory();
                Log.d("Convert Video", "transcodingCompress src: " + src);
                String dstFileName = getFileNameWithoutSuffix(scr);
                // Rebuilds the output path that transcodingCompress wrote: /sdcard/h264/5.mp4
                // becomes 5_convert.mp4 in the external storage root. Two sources with the same
                // base name in different folders therefore map to the same output file.
                src = new File(dsc, dstFileName + "_convert.mp4").getAbsolutePath();
                videoArea.addVideo(src, videoUnit.getVolume());
            }
        }
        return videoArea;
    }

    //获得不带扩展名的文件名 5 <-- /sdcard/h264/5.mp4 示例
    private String getFileNameWithoutSuffix(File file) {
        // Cuts at the last dot, so "a.b.mp4" gives "a.b"; a name with no dot makes lastIndexOf
        // return -1 and substring throw StringIndexOutOfBoundsException.
        return file.getName().substring(0, file.getName().lastIndexOf("."));
    }

    /**
     * Runs an ffmpeg conversion on a pool thread and waits for it to finish. The output is
     * written to the external storage root as <name>_convert.mp4. The command string is split on
     * single spaces, so the source and output paths must contain no spaces or they become separate
     * arguments.
     */
    public void transcodingCompress(String src, final int areWidth, final int areHeight) {
        File dsc = Environment.getExternalStorageDirectory();
        Log.d("Convert Video", "transcodingCompress src: " + src);
        final File scr = new File(src);
        String dstFileName = getFileNameWithoutSuffix(scr);
        final File dscFile = new File(dsc, dstFileName + "_convert.mp4");
        Log.d("Convert Video", "transcodingCompress dest: " + dscFile.getAbsolutePath());
        // A new pool is created for each call and runs a single task; shutdown and
        // awaitTermination below turn the call into a blocking one.
        ExecutorService executorService = Executors.newFixedThreadPool(10);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // ffmpeg options: stereo audio at 128k, 25 frames per second, -y to overwrite an
                // earlier output, frame size equal to the area, 44100 Hz audio sampling and 640k
                // video bitrate.
                String command = "ffmpeg -i " + scr.getAbsolutePath() + " " + "-ac 2 -b:a 128k " +
                        "-r 25 -y -s " + areWidth + "x" + areHeight + " " + "-ar 44100 -b:v 640k " + dscFile.getAbsolutePath();
                String[] commandLine = command.split(" ");
                int cmdLenght = commandLine.length;
                // The token count is passed together with the token array.
                player.ffmpegCmdUtil(cmdLenght, commandLine);
                // The flag is set once ffmpegCmdUtil returns, without regard to how the conversion
                // went; only an exception thrown before this line leaves it false.
                isConvertFinish = true;
                Log.d("Convert Video", "finish : " + dscFile.getAbsolutePath());
            }
        });
        executorService.shutdown();
        try {
            // Long.MAX_VALUE milliseconds makes this wait, in effect, until the task ends.
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt status; the method then returns, possibly before the task has
            // set the flag.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 创建文本节点
     * @param text 文本信息
     * @return TextArea 创建的文本节点
     */
    private TextArea createTextNode(BxText text){
        ArrayList<BxTextUnit> textUnitArrayList = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextId(text.getId());
        if (textUnitArrayList.size() == 0){
            return null;
        }
        TextArea textArea = new TextArea(text.getX(),text.getY(),
                text.getWidth(),text.getHeight());
        for (int i = 0; i < textUnitArrayList.size(); i++) {
            BxTextUnit textUnit = textUnitArrayList.get(i);
            // A fresh font is built for each unit, so one section's style never carries over to
            // the next.
            Y2Font font = new Y2Font();
            font.setSize(textUnit.getFontSize());
            // The style checks are separate, so any mix of bold, italic, underline and
            // strikethrough is applied together.
            if(textUnit.getIsBold()){
                font.bold();
            }if (textUnit.getIsItalic()){
                //设置是否斜体
                font.setStyle(Y2FontStyle.italic());
            }if (textUnit.getIsUnderline()){
                //设置下划线
                font.underline();
            }if (textUnit.getIsStrikethrough()){
                //设置中间画线
                font.strikethrough();
            }
            AlignmentType alignmentType;
            switch (textUnit.getAlignment()){
                case 1:
                    alignmentType = AlignmentType.NEAR;
                    break;
                case 2:
                    alignmentType = AlignmentType.CENTER;
                    break;
                case 3:
                    alignmentType = AlignmentType.FAR;
                    break;
                default:
                    //处理其他情况
                    alignmentType = AlignmentType.NEAR;
            }
            // Each unit adds one section with its own settings. Colors use java.awt.Color(int),
            // which reads the low 24 bits as RGB and ignores alpha, so 0xFF0000 gives red.
            textArea.animationType(textUnit.getDisplayEffects())
                    .addTextSection(textUnit.getContentText())
                    .fgColor(new Color(textUnit.getFontColor()))
                    .bgColor(new Color(textUnit.getBackColor()))
                    .stayTime(textUnit.getStayTime())
                    .animationSpeed(textUnit.getDisplaySpeed())
                    .rowHeight(textUnit.getTextHeight())
                    .font(font);
        }
        return textArea;
    }

    /**
     * 创建时钟节点
     * @param clock 时钟信息
     * @return ClockArea 创建的时钟节点
     */
    private ClockArea createClockNode(BxClock clock){
        // Only position and size come from the record; the clock's colors and font settings are
        // not passed to this area.
        ClockArea clockArea = new ClockArea(clock.getX(), clock.getY(),
                clock.getWidth(), clock.getHeight(), true);
        return clockArea;
    }

    /**
     * 创建日期时间节点
     * @param clock 时钟信息
     * @return DateTimeArea 创建的日期时间节点
     */
    private DateTimeArea createTimeNode(BxClock clock){
        DateTimeArea dateTimeArea = new DateTimeArea(clock.getX(), clock.getY(), clock.getWidth(), clock.getHeight());
        // The background color and centered alignment apply to the whole date and time area.
        dateTimeArea.bgColor(new Color(clock.getBackgroundColor()))
                .horizontalAlignment(AlignmentType.CENTER);

        List<DateTimePattern> dateTimePatternList = new ArrayList<>();
        clock.isFixedTextEnable();
        // Patterns are collected in a fixed order: date, then weekday, then time.
        if (clock.isDateEnable()){
            dateTimePatternList.add(DateTimePattern.YYYY_MM_DD1);
        }
        if (clock.isWeekEnable()){
            dateTimePatternList.add(DateTimePattern.CH_WEEK);
        }
        if (clock.isTimeEnable()){
            dateTimePatternList.add(DateTimePattern.HH_MM_SS);
        }

        // In single-line mode all patterns go into one unit; date and time together give one unit
        // holding both patterns. Otherwise each pattern gets its own unit with the same color and
        // size. With nothing enabled, single-line mode adds one empty unit and multi-line mode
        // adds none.
        if(clock.isSingleLine()){
            //参数为可变参数的数组形式
            DateTimePattern[] dateTimePatternsArray = new DateTimePattern[dateTimePatternList.size()];
            for (int i = 0; i < dateTimePatternList.size(); i++) {
                dateTimePatternsArray[i] = dateTimePatternList.get(i);
            }
            dateTimeArea.addUnits(dateTimePatternsArray)
                    .fgColor(new Color(clock.getClockColor()))
                    .getFont()
                    .setSize(clock.getFontSize());
        }else{
            for (DateTimePattern dtp:dateTimePatternList) {
                dateTimeArea.addUnits(dtp)
                        .fgColor(new Color(clock.getClockColor()))
                        .getFont()
                        .setSize(clock.getFontSize());
            }
        }

        return dateTimeArea;
    }

    /**
     * 创建计数器节点
     * @param count 计数器信息
     * @return CounterArea 创建的计数器节点
     */
    private CounterArea createCountNode(BxCount count){
        CounterArea counterArea = new CounterArea(count.getX(), count.getY(), count.getWidth(), count.getHeight(), true);

        StringBuilder sb = new StringBuilder();
        // Fixed text, when enabled, always comes first in the display pattern.
        if(count.isFixedTextEnable()){
            sb.append(count.getFixedText());
        }
        // The line break is added only in multi-line mode with fixed text; in multi-line mode
        // without fixed text, no break is written.
        if(!count.isSingleLine()&&count.isFixedTextEnable()){
            sb.append("\n");
        }
        //是否显示天数
        if (count.getDayEnable()){
            // Each enabled part adds its placeholder token followed by its label; with day and
            // hour enabled and labels "D" and "H", the pattern is "ddDhh H" without the space,
            // that is "ddDhhH".
            sb.append("dd");
            sb.append(count.getDayStr());
        }
        //是否显示小时
        if (count.getHourEnable()){
            sb.append("hh");
            sb.append(count.getHourStr());
        }
        //是否显示分钟
        if (count.getMinuteEnable()){
            sb.append("mm");
            sb.append(count.getMinuteStr());
        }
        //是否显示秒
        if (count.getSecondEnable()){
            sb.append("ss");
            sb.append(count.getSecondStr());
        }
        // The pattern is set before the target time.
        counterArea.displayPattern(sb.toString());

        // The date must be three dash-separated integers (year, month, day) and the time three
        // colon-separated integers (hour, minute, second). A missing separator makes indexOf
        // return -1 and substring throw, and a part that is not a number throws
        // NumberFormatException.
        String date = count.getTargetDate();
        String time = count.getTargetTime();
        counterArea.targetDateTime(Integer.parseInt(date.substring(0,date.indexOf("-"))),
                Integer.parseInt(date.substring(date.indexOf("-")+1,date.indexOf("-",date.indexOf("-")+1))),
                Integer.parseInt(date.substring(date.indexOf("-",date.indexOf("-")+1)+1)),
                Integer.parseInt(time.substring(0,time.indexOf(":"))),
                Integer.parseInt(time.substring(time.indexOf(":")+1,time.indexOf(":",time.indexOf(":")+1))),
                Integer.parseInt(time.substring(time.indexOf(":",time.indexOf(":")+1)+1)))

                .fgColor(new Color(count.getCountColor()))
                .horizontalAlignment(AlignmentType.CENTER)
                .bgColor(new Color(count.getBackgroundColor()))
                .getFont()
                .size(count.getFontSize());

        return counterArea;
    }

    /**
     * 创建单行文本节点
     * @param singleText 单行文本信息
     * @return MarqueeArea 创建的单行文本节点
     */
    private MarqueeArea createSingleTextNode(BxSingleText singleText){
        // Units are looked up by the single-text record's id through getSingleById, unlike
        // createTextNode, which uses getByTextId.
        ArrayList<BxTextUnit> textUnitArrayList = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getSingleById(singleText.getId());
        // A record with no units returns null and is skipped by createNode.
        if (textUnitArrayList.size() == 0){
            return null;
        }
        MarqueeArea marqueeArea = new MarqueeArea(singleText.getX(), singleText.getY(), singleText.getWidth(), singleText.getHeight());
        for (int i = 0; i < textUnitArrayList.size(); i++) {
            BxTextUnit textUnit = textUnitArrayList.get(i);
            Y2Font font = new Y2Font();
            font.setSize(textUnit.getFontSize());
            if(textUnit.getIsBold()){
                font.bold();
            }if (textUnit.getIsItalic()){
                //设置是否斜体
                font.setStyle(Y2FontStyle.italic());
            }if (textUnit.getIsUnderline()){
                //设置下划线
                font.underline();
            }if (textUnit.getIsStrikethrough()){
                //设置中间画线
                font.strikethrough();
            }
            // Set again on every pass, so the marquee always scrolls right to left whatever the
            // units hold.
            marqueeArea.setRight2Left(true);
            // Each unit adds content with its own colors, speed and font; stay time and row height
            // are not set for marquee content.
            marqueeArea.addContent(textUnit.getContentText())
                    .fgColor(new Color(textUnit.getFontColor()))
                    .bgColor(new Color(textUnit.getBackColor()))
                    .animationSpeed(textUnit.getDisplaySpeed())
                    .font(font);
        }
        return marqueeArea;
    }

}
