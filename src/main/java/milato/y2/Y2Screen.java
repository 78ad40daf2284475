/*
 * Wraps one Y2Controller in screen-level operations that each build a command object, send it with
 * accept on the shared controller and map the reply to a boolean, a value, or null or -1 when the
 * reply is not ok. Property, session, key and verification state all live on the controller, and a
 * few methods update that state only after the device accepts a command. Uploads go through a
 * resource or upload manager in the order initial, write, finish, and the remote file name that
 * comes back is then passed to the command that consumes it. Certificate operations need loadPfx
 * to run first, since they throw when no key entry is set.
 */
package milato.y2;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.admin.ChangePasswordCmd;
import milato.y2.cmd.cert.AddCertificateCmd;
import milato.y2.cmd.cert.DeleteCertificateCmd;
import milato.y2.cmd.cert.FileVerifySwitchCmd;
import milato.y2.cmd.cert.PfxKeyEntry;
import milato.y2.cmd.controller.ChangeBrightnessCmd;
import milato.y2.cmd.controller.ChangeBrightnessHalfHourCmd;
import milato.y2.cmd.controller.ChangeBrightnessSensorCmd;
import milato.y2.cmd.controller.ChangeOutputTypeCmd;
import milato.y2.cmd.controller.ChangeScreenLanguageCmd;
import milato.y2.cmd.controller.ChangeScreenSizeCmd;
import milato.y2.cmd.controller.ChangeVolumeCmd;
import milato.y2.cmd.controller.GetStateCmd;
import milato.y2.cmd.controller.ReadPropertiesCmd;
import milato.y2.cmd.controller.RebootCmd;
import milato.y2.cmd.controller.Reset2FactoryCmd;
import milato.y2.cmd.controller.RestartCmd;
import milato.y2.cmd.controller.SchDownCmd;
import milato.y2.cmd.controller.SchUpCmd;
import milato.y2.cmd.controller.SetPropertyCmd;
import milato.y2.cmd.controller.SetupNTPServersCmd;
import milato.y2.cmd.controller.SyncTimeCmd;
import milato.y2.cmd.controller.TurnOnOffCmd;
import milato.y2.cmd.controller.UpdateFirmwareCmd;
import milato.y2.cmd.disk.ChangeStorageCmd;
import milato.y2.cmd.disk.QueryDiskCmd;
import milato.y2.cmd.disk.QueryDiskListCmd;
import milato.y2.cmd.font.CheckFontsCmd;
import milato.y2.cmd.font.DeleteFontsCmd;
import milato.y2.cmd.font.InstallFontsCmd;
import milato.y2.cmd.font.QueryFontsCmd;
import milato.y2.cmd.ot.CaptureCmd;
import milato.y2.cmd.ot.LockCmd;
import milato.y2.cmd.ot.TestCmd;
import milato.y2.cmd.prog.CheckPlayerCmd;
import milato.y2.cmd.prog.ClearMaterialCmd;
import milato.y2.cmd.prog.ClearProgramsCmd;
import milato.y2.cmd.prog.LockProgramCmd;
import milato.y2.cmd.prog.PlayBreakListCmd;
import milato.y2.cmd.prog.PlayCmd;
import milato.y2.cmd.prog.StopBreakListCmd;
import milato.y2.cmd.prog.StopCmd;
import milato.y2.cmd.prog.SwitchPlayModeCmd;
import milato.y2.cmd.sensor.QuerySensorBusesCmd;
import milato.y2.cmd.sensor.QuerySensorsCmd;
import milato.y2.cmd.sensor.ScanSensorsCmd;
import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.common.BrightnessSensorPlan;
import milato.y2.common.ScreenOnOffPlan;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.common.PropertyType;
import milato.y2.message.controller.RebootOutput;
import milato.y2.message.disk.QueryDiskListOutput;
import milato.y2.message.disk.QueryDiskOutput;
import milato.y2.message.font.InstallFontOutput;
import milato.y2.message.font.QueryFontExistOutput;
import milato.y2.message.font.QueryFontOutput;
import milato.y2.message.ot.ScreenCaptureOutput;
import milato.y2.message.prog.CheckPlayerOutput;
import milato.y2.message.sensor.ListSensorBusOutput;
import milato.y2.message.sensor.ListSensorOutput;
import milato.y2.message.sensor.SearchSensorOutput;
import milato.y2.play.ProgramFile;
import milato.y2.play.ProgramPlayFile;

public class Y2Screen {

    /**
     * The single controller behind every call; session, properties, key entry and verification
     * type are kept on it, so this class holds no other state.
     */
    private final Y2Controller y2c;

    /**
     * Uses the controller's no-argument constructor, so no URL is given at this point.
     */
    public Y2Screen() {
        y2c = new Y2Controller();
    }

    public Y2Screen(String url) {
        y2c = new Y2Controller(url);
    }

    /**
     * 获取该控制器所表示的屏幕的名字.
     *
     * @return 屏幕名字
     */
    public String getName() {
        // Reads through getProperties without sending a command from this class; reloadProperties
        // is the method here that asks the controller to refresh them.
        return y2c.getProperties().getName();
    }

    /**
     * 获取屏幕的宽度.
     *
     * @return 屏幕宽度
     */
    public int getWidth() {
        return y2c.getProperties().getWidth();
    }

    /**
     * 获取屏幕的高度.
     *
     * @return 屏幕高度
     */
    public int getHeight() {
        return y2c.getProperties().getHeight();
    }

    /**
     * 获取该控制器的过期值.
     */
    public long getExpiredTime() {
        // Delegates straight to the controller; this class neither reads nor changes the value
        // itself.
        return y2c.getExpiredTime();
    }

    /**
     * 设置该控制器的过期值.
     *
     * @param expiredTime
     */
    public void setExpiredTime(long expiredTime) {
        y2c.setExpiredTime(expiredTime);
    }

    /**
     * 获取该控制器所表示的屏幕的URL地址.
     *
     * @return URL地址
     */
    public String getUrl() {
        return y2c.getUrl();
    }

    /**
     * 登录.
     *
     * @param username
     * @param password
     */
    public boolean login(String username, String password) throws Y2Exception {
        // Delegates to the controller and returns its result; the other commands in this class run
        // against whatever session the controller holds after this call.
        return y2c.login(username, password);
    }

    /**
     * 登出.
     */
    public void logout() {
        y2c.logout();
    }

    /**
     * 获取该控制器所表示的屏幕的属性。
     *
     * @return 屏幕属性信息
     */
    public Y2Properties getProperties() {
        return y2c.getProperties();
    }

    /**
     * Reloads first and then reads, so the returned object reflects the properties after the
     * reload rather than before it.
     */
    public Y2Properties reloadProperties() throws Y2Exception {
        y2c.reloadProperties();
        return y2c.getProperties();
    }

    /**
     * Reads every key entry from the PFX file but keeps only the first one on the controller. An
     * empty result throws Y2Exception and leaves the controller's key entry as it was, while other
     * read failures propagate through the declared Exception.
     */
    public void loadPfx(String path, String password) throws Exception {
        List<PfxKeyEntry> keys = PfxKeyEntry.read(path, password);
        if (keys.isEmpty()) {
            throw new Y2Exception(y2c.getUrl(), "KeyEntry not found in the PFX file");
        }
        y2c.setKeyEntry(keys.get(0));
    }

    /**
     * 开启或关闭节目素材的签名验证，需要先加载证书.
     *
     * @param type 验证类型，null表示关闭
     */
    public boolean switchMaterialVerify(Y2Controller.MaterialVerifyType type) throws Y2Exception {
        // A loaded key is required for both enabling and disabling, so calling this before loadPfx
        // throws and sends nothing.
        if (y2c.getKeyEntry() == null) {
            throw new Y2Exception(y2c.getUrl(), "KeyEntry not found");
        }
        // Any non-null type sends the enable switch, and the type is stored on the controller only
        // after the device replies ok. A rejected switch in either branch returns false and leaves
        // the stored type unchanged.
        if (type != null) {
            if (new FileVerifySwitchCmd(true).accept(y2c).isOk()) {
                y2c.setMaterialVerifyType(type);
                return true;
            }
        } else {
            if (new FileVerifySwitchCmd(false).accept(y2c).isOk()) {
                y2c.setMaterialVerifyType(null);
                return true;
            }
        }
        return false;
    }

    /**
     * 将已加载证书的公钥添加到控制器.
     */
    public boolean addCertifcate() throws Y2Exception {
        // The key check comes before the resource manager is set up, so a missing key fails
        // without opening an upload.
        PfxKeyEntry key = y2c.getKeyEntry();
        if (key == null) {
            throw new Y2Exception(y2c.getUrl(), "KeyEntry not found");
        }
        Y2ResourceManager res = Y2ResourceManager.instance(this);
        // A failed initial throws here, whereas installFont reports the same case by returning -1.
        if (!res.initial()) {
            throw new Y2Exception(y2c.getUrl(), "Failed to initial Y2ResourceManager");
        }
        // The leaf public key is uploaded as PEM bytes with a .pem suffix, and the remote name
        // returned by writeShare is what AddCertificateCmd sends, so the upload has to be finished
        // before the command is built.
        String filename = res.writeShare(key.getLeafPublicPem().getBytes(), ".pem", Y2HttpClient.FileType.BINARY);
        res.finish();
        return new AddCertificateCmd(filename).accept(y2c).isOk();
    }

    /**
     * 删除当前程序证书。
     */
    public boolean deleteCertifcate() throws Y2Exception {
        // Only checks that a key is loaded; nothing from the key entry is passed to the delete
        // command.
        if (y2c.getKeyEntry() == null) {
            throw new Y2Exception(y2c.getUrl(), "KeyEntry not found");
        }
        return new DeleteCertificateCmd().accept(y2c).isOk();
    }

    /**
     * 检查当前控制器是否在线。
     *
     * @return 是否在线
     */
    public boolean checkOnline() throws Y2Exception {
        return y2c.checkOnline();
    }

    /**
     * 获取内部的控制器对象。
     *
     * @return 内部Y2Controller对象
     */
    public Y2Controller getController() {
        // Exposes the shared controller, so commands sent through it act on the same session and
        // properties as this object.
        return y2c;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * 更改屏幕名字。
     *
     * @param name 新的屏幕名字
     */
    public boolean rename(String name) throws Y2Exception {
        // Only the controller-name field of PropertyType is filled, so the command carries just
        // that property. The local name is changed only after an ok reply, which keeps the local
        // copy in step with the device.
        PropertyType pt = new PropertyType();
        pt.setControllerName(name);
        if (new SetPropertyCmd(pt).accept(y2c).isOk()) {
            y2c.getProperties().setName(name);
            return true;
        }
        return false;
    }

    /**
     * 更改存储器的位置
     *
     * @param filename 存储到的磁盘文件夹
     */
    public boolean changeStorage(String filename) throws Y2Exception {
        return new ChangeStorageCmd(filename).accept(y2c).isOk();
    }

    /**
     * 重启播放主机。
     *
     * @return 远程超时，-1表示失败
     */
    public int reboot() throws Y2Exception {
        // On an ok reply the controller is closed at once and the device's maximum wait time is
        // returned, so the caller knows how long to wait before reconnecting. -1 means the command
        // was not accepted.
        Y2ReplyCmd<RebootOutput> rsp = new RebootCmd().accept(y2c, 2);
        if (rsp.isOk()) {
            y2c.close();
            return rsp.getValue().getMaxWaitTime();
        }
        return -1;
    }

    /**
     * 关闭控制器。
     */
    public void close() {
        y2c.close();
    }

    /**
     * 重启播放主进程。
     *
     * @return 远程超时
     */
    public int restart() throws Y2Exception {
        // The ok result only decides whether the controller is closed; the constant 40 is returned
        // in both cases.
        if (new RestartCmd().accept(y2c).isOk()) {
            y2c.close();
        }
        return 40;
    }

    /**
     * 恢复出厂设置。
     *
     * @return 执行结果
     */
    public boolean reset2Factory() throws Y2Exception {
        return new Reset2FactoryCmd().accept(y2c).isOk();
    }

    /**
     * 更改固定亮度。
     *
     * @param brightness
     * @return 执行结果
     */
    public boolean changeBrightness(int brightness) throws Y2Exception {
        // The int overload sets one fixed level, while the two plan overloads below pick the
        // half-hour or sensor command by argument type, so the static type of the argument decides
        // which mode is sent.
        return new ChangeBrightnessCmd(brightness).accept(y2c).isOk();
    }

    /**
     * 更改半小时亮度。
     *
     * @param plan 半小时亮度计划
     * @return 执行结果
     */
    public boolean changeBrightness(BrightnessHalfHourPlan plan) throws Y2Exception {
        return new ChangeBrightnessHalfHourCmd(plan).accept(y2c).isOk();
    }

    /**
     * 更改环境光亮度。
     *
     * @param plan
     * @return 执行结果
     */
    public boolean changeBrightness(BrightnessSensorPlan plan) throws Y2Exception {
        return new ChangeBrightnessSensorCmd(plan).accept(y2c).isOk();
    }

    /**
     * 查询存储器。
     *
     * @return 磁盘列表
     */
    public List<String> queryDisks() throws Y2Exception {
        // Returns null rather than an empty list when the reply is not ok, so callers have to tell
        // a failed query apart from an empty disk list.
        Y2ReplyCmd<QueryDiskListOutput> rsp = new QueryDiskListCmd().accept(y2c, 2);
        return rsp.isOk() ? rsp.getValue().getItems() : null;
    }

    /**
     * 检查磁盘。
     *
     * @param disk
     * @return 磁盘信息
     */
    public QueryDiskOutput checkDisk(String disk) throws Y2Exception {
        // Returns the whole reply object on success and null otherwise.
        Y2ReplyCmd<QueryDiskOutput> rsp = new QueryDiskCmd(disk).accept(y2c);
        return rsp.isOk() ? rsp.getValue() : null;
    }

    /**
     * 设置音量。
     *
     * @param volume
     */
    public boolean changeVolume(int volume) throws Y2Exception {
        return new ChangeVolumeCmd(volume).accept(y2c).isOk();
    }

    /**
     * 设置屏幕语言。
     *
     * @param language
     */
    public boolean changeLanguage(ChangeScreenLanguageCmd.LanguageType language) throws Y2Exception {
        return new ChangeScreenLanguageCmd(language).accept(y2c).isOk();
    }

    /**
     * 设置输出类型。
     *
     * @param type
     */
    public boolean changeOutputType(ChangeOutputTypeCmd.OutputType type) throws Y2Exception {
        return new ChangeOutputTypeCmd(type).accept(y2c).isOk();
    }

    /**
     * 更改屏幕参数。
     *
     * @param width
     * @param height
     * @param density
     * @return 执行结果
     */
    public boolean changeScreenSize(int width, int height, int density) throws Y2Exception {
        return new ChangeScreenSizeCmd(width, height, density).accept(y2c).isOk();
    }

    /**
     * 打开屏幕
     */
    public boolean turnOn() throws Y2Exception {
        // turnOn and turnOff send the same command type and differ only in the flag.
        return new TurnOnOffCmd(true).accept(y2c).isOk();
    }

    /**
     * 关闭屏幕
     */
    public boolean turnOff() throws Y2Exception {
        return new TurnOnOffCmd(false).accept(y2c).isOk();
    }

    /**
     * 锁住屏幕
     */
    public boolean lock() throws Y2Exception {
        // lock and unlock below also share one command type, with the flag selecting the
        // direction.
        return new LockCmd(true).accept(y2c).isOk();
    }

    public boolean unlock() throws Y2Exception {
        return new LockCmd(false).accept(y2c).isOk();
    }

    public boolean test(boolean able) throws Y2Exception {
        return new TestCmd(able).accept(y2c).isOk();
    }

    /**
     * Each plan becomes one turn-on or turn-off entry, in argument order, on a single command that
     * is sent once. For example, plans (8,0,0,on) and (22,30,0,off) add addTurnOn(8,0,0) and then
     * addTurnOff(22,30,0). With no plans, the command is sent with no entries.
     */
    public boolean scheduleUp(ScreenOnOffPlan... plans) throws Y2Exception {
        SchUpCmd cmd = new SchUpCmd();
        for (ScreenOnOffPlan plan : plans) {
            if (plan.isOn()) {
                cmd.addTurnOn(plan.getHour(), plan.getMinute(), plan.getSec());
            } else {
                cmd.addTurnOff(plan.getHour(), plan.getMinute(), plan.getSec());
            }
        }
        return cmd.accept(y2c).isOk();
    }

    public boolean scheduleDown() throws Y2Exception {
        return new SchDownCmd().accept(y2c).isOk();
    }

    public boolean isScreenOn() throws Y2Exception {
        // Setting the status field to an empty string selects it for ReadPropertiesCmd. The reply
        // map is keyed by the lowercase name, and only the exact string "on" counts as on, so any
        // other value, a missing key or a failed reply all give false.
        PropertyType pt = new PropertyType();
        pt.setScreenOnOffStatus("");
        Y2ReplyCmd<Map<String, Object>> rsp = new ReadPropertiesCmd(pt).accept(y2c);
        if (rsp.isOk()) {
            return "on".equals(rsp.getValue().get("screenonoffstatus"));
        }
        return false;
    }

    /**
     * 更改屏幕大小。若成功，则会重新更新内部属性。
     *
     * @param width
     * @param height
     */
    public boolean resize(int width, int height) throws Y2Exception {
        // Uses the two-argument size command. On success, the properties are reloaded first and
        // the width and height are then overwritten with the requested values, so the local copy
        // shows the request even if the reload returned older sizes.
        if (new ChangeScreenSizeCmd(width, height).accept(y2c).isOk()) {

            y2c.reloadProperties();
            y2c.getProperties().setWidth(width);
            y2c.getProperties().setHeight(height);

            return true;
        }
        return false;
    }

    /**
     * 同步系统时间。
     */
    public boolean syncTime() throws Y2Exception {
        return new SyncTimeCmd().accept(y2c).isOk();
    }

    /**
     * 同步系统时间
     *
     * @param date 系统时间
     */
    public boolean syncTime(Date date) throws Y2Exception {
        return new SyncTimeCmd(date).accept(y2c).isOk();
    }

    /**
     * 切换播放模式
     *
     * @param type
     */
    public boolean switchPlayMode(SwitchPlayModeCmd.PlayType type) throws Y2Exception {
        return new SwitchPlayModeCmd(type).accept(y2c).isOk();
    }

    /**
     * 播放指定节目。
     *
     * @param name
     */
    public boolean play(String name) throws Y2Exception {
        // Always plays with the fixed type "program", and no stop is sent first.
        return new PlayCmd("program", name).accept(y2c).isOk();
    }

    /**
     * 播放指定节目。
     *
     * @param name
     * @param stopFirst
     */
    public boolean play(String name, boolean stopFirst) throws Y2Exception {
        // The stop reply is ignored, so play is still attempted if stopping failed.
        if (stopFirst) {
            new StopCmd().accept(y2c, 2);
        }
        return play(name);
    }

    /**
     * 播放插播节目。
     *
     * @param name
     * @param mode
     * @param index
     */
    public boolean playInstContent(String name, int mode, int index) throws Y2Exception {
        return new PlayBreakListCmd(name, mode, index).accept(y2c).isOk();
    }

    /**
     * 停止播放节目。
     */
    public boolean stopPlaying() throws Y2Exception {
        return new StopCmd().accept(y2c).isOk();
    }

    /**
     * 停止播放插播节目。
     */
    public boolean stopPlayingInstContent() throws Y2Exception {
        return new StopBreakListCmd().accept(y2c).isOk();
    }

    /**
     * 判断当前的节目是否上锁
     */
    public boolean isLockProgram() throws Y2Exception {
        // Follows the same pattern as isScreenOn, using the programlockedstatus key.
        PropertyType pt = new PropertyType();
        pt.setProgramLockedStatus("");
        Y2ReplyCmd<Map<String, Object>> rsp = new ReadPropertiesCmd(pt).accept(y2c);
        if (rsp.isOk()) {
            return "on".equals(rsp.getValue().get("programlockedstatus"));
        }
        return false;
    }

    /**
     * 锁住当前的指定节目
     *
     * @param index
     */
    public boolean lockProgram(int index) throws Y2Exception {
        // The index becomes a name of the form program_<index>, so index 3 is sent as "program_3";
        // unlockProgram builds the same name.
        return new LockProgramCmd("program_" + index, true).accept(y2c).isOk();
    }

    /**
     * 解锁当前锁住的节目
     *
     * @param index
     */
    public boolean unlockProgram(int index) throws Y2Exception {
        return new LockProgramCmd("program_" + index, false).accept(y2c).isOk();
    }

    /**
     * 查询所有已安装系统字体。
     */
    public QueryFontOutput queryFonts() throws Y2Exception {
        Y2ReplyCmd<QueryFontOutput> rsp = new QueryFontsCmd().accept(y2c, 2);
        return rsp.isOk() ? rsp.getValue() : null;
    }

    /**
     * 获取已安装的系统字体名字。
     *
     * @param lang null表示获取所有语言版本的字体名
     */
    public List<String> queryFontNames(String lang) throws Y2Exception {
        // Collects the family name of every font-name entry of every system font, skipping entries
        // whose language differs from lang when lang is given. For example, entries (FamilyA,"en")
        // and (FamilyB,"zh") give [FamilyA] for "en" and both names for null. Duplicates are kept,
        // and a failed query returns the empty list, which looks the same as having no matches.
        List<String> names = new ArrayList<>();
        Y2ReplyCmd<QueryFontOutput> rsp = new QueryFontsCmd().accept(y2c, 2);
        if (rsp.isOk()) {
            Iterator<QueryFontOutput.FontType> it = rsp.getValue().getSystemFonts().iterator();
            while (it.hasNext()) {
                QueryFontOutput.FontType font = it.next();
                for (QueryFontOutput.FontNameType type : font.getFontNames()) {
                    if (lang != null && !lang.equals(type.getFamilyLang())) {
                        continue;
                    }
                    names.add(type.getFamily());
                }
            }
            return names;
        }
        return names;
    }

    /**
     * 删除指定系统字体。
     *
     * @param fonts
     */
    public boolean deleteFonts(String... fonts) throws Y2Exception {
        return new DeleteFontsCmd(fonts).accept(y2c).isOk();
    }

    /**
     * 查询指定字体是否存在。
     *
     * @param names
     */
    public List<QueryFontExistOutput.FontType> checkFonts(String... names) throws Y2Exception {
        Y2ReplyCmd<QueryFontExistOutput> rsp = new CheckFontsCmd(names).accept(y2c);
        return rsp.isOk() ? rsp.getValue().getItems() : null;
    }

    /**
     * 安装字体。
     *
     * @param file
     */
    public int installFont(String file) throws Y2Exception {
        // The local font file is uploaded first, and the remote name returned by writeFont is what
        // InstallFontsCmd installs. -1 comes back when the manager fails to initialise or the
        // reply is not ok; otherwise the device's maximum wait time is returned.
        Y2ResourceManager res = Y2ResourceManager.instance(this);
        if (!res.initial()) {
            return -1;
        }
        String filename = res.writeFont(file);
        res.finish();

        Y2ReplyCmd<InstallFontOutput> rsp = new InstallFontsCmd(filename).accept(y2c);
        return rsp.isOk() ? rsp.getValue().getMaxWaitTime() : -1;
    }

    /**
     * 查询所有传感器总线。
     */
    public List<String> querySensorBuses() throws Y2Exception {
        // The sensor queries return null on a failed reply, and scanSensors returns -1 in the same
        // case.
        Y2ReplyCmd<ListSensorBusOutput> rsp = new QuerySensorBusesCmd().accept(y2c, 2);
        return rsp.isOk() ? rsp.getValue().getBuses() : null;
    }

    /**
     * 查看传感器列表。
     */
    public List<ListSensorOutput.SensorType> querySensors() throws Y2Exception {
        Y2ReplyCmd<ListSensorOutput> rsp = new QuerySensorsCmd().accept(y2c, 2);
        return rsp.isOk() ? rsp.getValue().getSensorList() : null;
    }

    /**
     * 查找传感器。
     *
     * @param bus
     */
    public int scanSensors(String bus) throws Y2Exception {
        Y2ReplyCmd<SearchSensorOutput> rsp = new ScanSensorsCmd(bus).accept(y2c);
        return rsp.isOk() ? rsp.getValue().getMaxWaitTime() : -1;
    }

    /**
     * 查询播放进程状态。
     */
    public CheckPlayerOutput checkPlayer() throws Y2Exception {
        Y2ReplyCmd<CheckPlayerOutput> rsp = new CheckPlayerCmd().accept(y2c, 2);
        return rsp.isOk() ? rsp.getValue() : null;
    }

    // 查询锁定状态。
    public String checkLocked() throws Y2Exception {
        // Builds the result by string concatenation, so a missing key comes back as "null". "-1"
        // marks a failed reply, not a device status.
        PropertyType pt = new PropertyType();
        pt.setScreenLockedStatus("");
        Y2ReplyCmd<Map<String, Object>> rsp = new ReadPropertiesCmd(pt).accept(y2c);
        if (!rsp.isOk()) {
            return "-1";
        }
        return rsp.getValue().get("screenlockedstatus") + "";
    }

    /**
     * 查询亮度。
     */
    public String checkBrightness() throws Y2Exception {
        // Both properties are requested in one command, and the values are joined by a comma, so
        // brightness 60 with mode value 1 gives "60,1".
        PropertyType pt = new PropertyType();
        pt.setBrightness("");
        pt.setBrightnessMode("");
        Y2ReplyCmd<Map<String, Object>> rsp = new ReadPropertiesCmd(pt).accept(y2c);
        if (!rsp.isOk()) {
            return "-1";
        }
        return rsp.getValue().get("brightness") + "," + rsp.getValue().get("brightnessmode");
    }

    /**
     * 查询控制器状态。
     */
    public Map<String, Object> checkState() throws Y2Exception {
        // Returns the raw state map on success and null otherwise.
        Y2ReplyCmd<Map<String, Object>> rsp = new GetStateCmd().accept(y2c, 2);
        if (!rsp.isOk()) {
            return null;
        }
        return rsp.getValue();
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * 清除当前播放项目的相关文件。
     *
     * @throws milato.y2.Y2Exception
     */
    public void clearPlayResources() throws Y2Exception {
        // Stops the break list, then the main program, then clears programs and finally material.
        // Every reply is ignored, so a failing step does not stop the later ones, and no result is
        // reported.
        new StopBreakListCmd().accept(y2c, 2);
        new StopCmd().accept(y2c, 2);
        new ClearProgramsCmd().accept(y2c, 2);
        new ClearMaterialCmd().accept(y2c, 2);
    }

    /**
     * 开启NTP同步。
     *
     * @param zone
     * @param servers
     */
    public boolean enableNTP(String zone, String... servers) throws Y2Exception {
        // The zone and server list are set on one enabling command; disableNTP sends the same
        // command type with neither of them set.
        SetupNTPServersCmd cmd = new SetupNTPServersCmd(true);
        cmd.setZone(zone);
        cmd.setServers(servers);
        return cmd.accept(y2c).isOk();
    }

    /**
     * 关闭NTP同步。
     */
    public boolean disableNTP() throws Y2Exception {
        return new SetupNTPServersCmd(false).accept(y2c).isOk();
    }

    /**
     * 更新播放主机固件。
     *
     * @param filename 本地固件路径
     */
    public boolean updateFirmware(String filename) throws Y2Exception {
        // Nothing is sent when the local file does not exist. Otherwise the firmware is uploaded
        // as binary to the share area and its remote name is passed to UpdateFirmwareCmd. Any
        // Exception thrown inside the block is caught and reported as false.
        try {
            File file = new File(filename);
            if (file.exists()) {
                Y2UploadManager um = new Y2UploadManager(this);
                um.initial();
                String remoteFile = um.writeShare(filename, Y2HttpClient.FileType.BINARY);
                um.finish();
                return new UpdateFirmwareCmd(remoteFile).accept(y2c).isOk();
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * 更改登录密码。
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    public boolean changePassword(String oldPwd, String newPwd) throws Y2Exception {
        return new ChangePasswordCmd(oldPwd, newPwd).accept(y2c).isOk();
    }

    /**
     * 创建播放列表包并上传。
     *
     * @param files 播放列表
     * @return 远程文件名，null表示失败
     */
    public synchronized String writePlaylist(ProgramPlayFile... files) throws Y2Exception {
        // Wraps the array as a list and delegates. The nested call takes the same monitor again,
        // which Java allows because monitors are reentrant.
        return writePlaylist(Arrays.asList(files));
    }

    /**
     * 创建播放列表包并上传。
     *
     * @param files 播放列表
     * @return 远程文件名，null表示失败
     */
    public synchronized String writePlaylist(List<ProgramPlayFile> files) throws Y2Exception {
        // Synchronized so that one Y2Screen runs only one of these resource-manager uploads at a
        // time. Null means the manager failed to initialise, and finish is reached only when
        // writePlaylist returns normally.
        String filename = null;
        Y2ResourceManager res = Y2ResourceManager.instance(this);
        if (res.initial()) {
            filename = res.writePlaylist(files);
            res.finish();
        }
        return filename;
    }

    /**
     * 创建节目文件包并上传。
     *
     * @param file 节目文件
     * @return 远程文件名，null表示失败
     */
    public synchronized String writeProgramOnly(ProgramFile file) throws Y2Exception {
        // Follows the same initial, write, finish order as writePlaylist, uploading a single
        // program file instead of a playlist.
        String filename = null;
        Y2ResourceManager res = Y2ResourceManager.instance(this);
        if (res.initial()) {
            filename = res.writeProgramFile(file);
            res.finish();
        }
        return filename;
    }

    /**
     * Fetches the raw bytes of a device file through the controller; capture uses this to collect
     * the captured image.
     */
    public byte[] readFile(String filename) throws Y2Exception {
        return y2c.download(filename);
    }

    public BufferedImage capture() throws Y2Exception, IOException {
        // The capture size comes from the local width and height. Null means the device did not
        // accept the request.
        Y2ReplyCmd<ScreenCaptureOutput> rsp = new CaptureCmd(getWidth(), getHeight()).accept(y2c);
        if (!rsp.isOk()) {
            return null;
        }

        try {
            // Waits the device's minimum wait time in seconds before downloading, so a value of 2
            // sleeps 2000 ms. Any exception during this sleep is ignored.
            Thread.sleep(rsp.getValue().getMinWaitTime() * 1000);
        } catch (Exception ex) {
        }

        try {
            // Adds a further fixed 3 seconds after the device-given wait. An interruption here is
            // printed, and the download still goes ahead.
            Thread.sleep(3000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        // Downloads the file at the path from the capture reply and decodes the bytes with
        // Y2ImageIO.
        byte[] bytes = readFile(rsp.getValue().getFilePath());

        return Y2ImageIO.read(bytes);
    }

    /**
     * 获取快速布告管理.
     */
    public Y2BulletinManager bulletin() {
        // Each call creates a new manager bound to this screen; no instance is kept, and the same
        // holds for dynamic and diagnosis below.
        return new Y2BulletinManager(this);
    }

    /**
     * 获取动态面板管理。
     */
    public Y2DynamicManager dynamic() {
        // Gives the new manager this screen, so it works through the same controller and session.
        return new Y2DynamicManager(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * 获取诊断工具。
     */
    public Y2DiagnosisTool diagnosis() {
        // Like the other accessors, this hands this screen to a new tool object on every call.
        return new Y2DiagnosisTool(this);
    }

}
