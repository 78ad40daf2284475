/*
 * Test screen with four actions: picking a video, two ffmpeg transcodes of that video to 100x100,
 * and sending a two-area text program to an LED controller over Y2Screen. The picker stores the
 * chosen path in sourcePath, and both transcode buttons read it. data() installs a Glide-backed
 * image loader so the media selector can draw thumbnails. Slow work runs on ThreadPoolUtil or on a
 * new thread, and results go back to the main thread before the text views are changed.
 */
package com.ralmezo.ledmedia.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.enumtype.DVMediaType;
import com.ralmezo.ffmpeg.FFmpegCmd;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.equipment.utils.ActivityUtils;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.orhanobut.logger.Logger;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;

import milato.y2.Y2Exception;
import milato.y2.Y2Screen;
import milato.y2.common.AlignmentType;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.TextArea;
import milato.y2.play.TextAreaTextPage;

public class TestActivity extends MyBaseActivity {
    @BindView(R.id.tv_source_path)
    TextView tv_source_path;
    @BindView(R.id.btn_choose_video)
    Button btn_choose_video;
    @BindView(R.id.tv_dest_path)
    TextView tv_dest_path;
    @BindView(R.id.btn_translate)
    Button btn_translate;
    @BindView(R.id.btn_cph264)
    Button btn_translate_cph264;
    @BindView(R.id.tv_dest_cph264)
    TextView getTv_dest_path_cph264;
    @BindView(R.id.tv_c_login)
    TextView tv_c_login;
    @BindView(R.id.btn_c_login)
    Button btn_c_login;

    /**
     * Empty until the picker callback stores the first chosen video.
     */
    String sourcePath = "";
    boolean end = false;
    /**
     * The test controller; -Dledmedia.controller.ip points it at another (e.g. 127.0.0.1:port).
     */
    private static final String CONTROLLER_IP = System.getProperty("ledmedia.controller.ip", "192.168.180.5");

    @Override
    protected int getContentView() {
        return R.layout.test_activity;
    }

    @Override
    protected void init() {
        //初始化线程池
        ThreadPoolUtil.init();
    }

    @Override
    protected void data() {
        // Loader the media selector calls for each thumbnail. Glide loads each path into the given
        // ImageView.
        MediaSelectorManager.getInstance().initImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failures are only logged. Returning false lets Glide carry on with its
                        // normal failure handling for the target.
                        Logger.e("Log", "加载失败--》" + e.getMessage() + "\t加载地址-->" + path);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the drawable into the ImageView as
                        // usual.
                        return false;
                    }
                };
                Glide.with(context).load(path).listener(listener).into(imageView);
            }
        });
    }
    
    @OnClick({R.id.btn_translate, R.id.btn_choose_video, R.id.btn_cph264, R.id.btn_c_login})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.btn_c_login: {
                // The toast runs on the UI thread before the controller work moves to its own
                // thread.
                Toast.makeText(TestActivity.this, "login " + CONTROLLER_IP, Toast.LENGTH_LONG).show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ProgramPlayFile file = new ProgramPlayFile(1);
                        // Both areas are 128 by 16. The second differs only in its second
                        // coordinate, 16, which equals the first area's last argument.
                        TextArea area = new TextArea(0, 0, 128, 16);
                        area.animationType(2);
                        TextAreaTextPage textAreaTextPage = area.addTextSection("线  路发车时间");
                        textAreaTextPage.getFont().size(12);
                        textAreaTextPage.setHorizontalAlignment(AlignmentType.CENTER);
                        // The Y2 text page takes java.awt.Color values, so the AWT constants are
                        // used here.
                        textAreaTextPage.setFgColor(Color.yellow);
                        TextArea arearight = new TextArea(0, 16, 128, 16);
                        arearight.animationType(2);
                        TextAreaTextPage textAreaTextPage2 = arearight.addTextSection("欢迎");
                        textAreaTextPage2.getFont().size(12);
                        textAreaTextPage2.setHorizontalAlignment(AlignmentType.CENTER);
                        textAreaTextPage2.setFgColor(Color.blue);
                        file.getAreas().add(area);
                        file.getAreas().add(arearight);
                        // A new screen object and login are made on every click; no connection is
                        // kept between clicks.
                        Y2Screen screen = new Y2Screen(CONTROLLER_IP);
                        try {
                            // The playlist is written and played only after a successful login.
                            // The login result is shown in either case.
                            boolean loginResult = screen.login("guest", "guest");
                            if (loginResult) {
                                // writePlaylist returns the playlist name that play() expects.
                                String index = screen.writePlaylist(file);
                                screen.play(index);
                            }
                            // The text view is updated on the UI thread because this code runs on
                            // the background thread.
                            TestActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_c_login.setText("login result : " + loginResult);
                                }
                            });
                        } catch (Y2Exception e) {
                            e.printStackTrace();
                            // 在主线程更新界面
                            TestActivity.this.runOnUiThread(() -> tv_c_login.setText(e.getMessage()));
                        }
                        // Logout runs after both the success path and a caught Y2Exception.
                        screen.logout();
                    }
                }).start();
                break;
            }
            case R.id.btn_choose_video: {
                // Single selection of videos only, in a five-column grid, with the selector's
                // cache kept in the app cache directory.
                MediaSelectorManager.openSelectMediaWithConfig(this, MediaSelectorManager.getDefaultListConfigBuilder()
                        .multiSelect(false).listSpanCount(5).mediaType(DVMediaType.VIDEO)
                        .fileCachePath(TestActivity.this.getCacheDir().getPath()).hasPreview(true).build(), medias -> {
                    tv_source_path.setText("视频源地址:" + medias);
                    // With multiSelect false, only the first path in the list is kept.
                    sourcePath = medias.get(0);
                });
                break;
            }
            case R.id.btn_translate: {
                end = false;
                Toast.makeText(TestActivity.this, "begin", Toast.LENGTH_LONG).show();
                // The source file name without its extension becomes the base of the output name.
                String replace = ActivityUtils.getFileNameWithoutSuffix(new File(sourcePath));
                Toast.makeText(TestActivity.this, replace, Toast.LENGTH_LONG).show();
                // Output goes to external cache under ledmedia, so source clip.mp4 gives
                // clip_100x100_convert.mp4. The directory is created here if missing.
                File outputFile = new File(getExternalCacheDir() + "/ledmedia/", replace + "_100x100_convert.mp4");
                // mkdirs returns false when the folder already exists; that result is ignored.
                outputFile.getParentFile().mkdirs();
                Log.i(TAG, "click: outputFile = " + outputFile);
                // Arguments are passed as a list that starts with "ffmpeg". -y allows overwriting,
                // AAC audio is set to 128K at 44100 Hz, video to 25 fps at 100x100 and 640k, and
                // the output path comes last.
                ArrayList<String> cmds = new ArrayList<>();
                cmds.add("ffmpeg");
                cmds.add("-y");
                cmds.add("-i");
                cmds.add(sourcePath);
                cmds.add("-b:a");
                cmds.add("128K");
                cmds.add("-ar");
                cmds.add("44100");
                cmds.add("-acodec");
                cmds.add("aac");
                cmds.add("-r");
                cmds.add("25");
                cmds.add("-s");
                cmds.add("100x100");
                cmds.add("-b:v");
                cmds.add("640k");
                cmds.add(outputFile.getAbsolutePath());
                //执行转化脚本
                ThreadPoolUtil.excute(() -> {
                    // run blocks the pool thread until ffmpeg returns. Only after that is the
                    // output path shown.
                    FFmpegCmd.run(cmds);
                    // excuteMain hands the label update back to the main thread.
                    ThreadPoolUtil.excuteMain(() -> tv_dest_path.setText("转码路径:" + outputFile.getAbsolutePath()));
                });
                break;
            }
            case R.id.btn_cph264: {
                end = false;
                Toast.makeText(TestActivity.this, "begin copy to h264", Toast.LENGTH_LONG).show();
                String replace = ActivityUtils.getFileNameWithoutSuffix(new File(sourcePath));
                Toast.makeText(TestActivity.this, replace, Toast.LENGTH_LONG).show();
                // Same layout as the translate action, but the output ends in "_cp_convert.mp4",
                // e.g. clip.mp4 becomes clip_cp_convert.mp4.
                File outputFile = new File(getExternalCacheDir() + "/ledmedia/", replace + "_cp_convert.mp4");
                outputFile.getParentFile().mkdirs();
                Log.i(TAG, "click: copy outputFile = " + outputFile);
                ArrayList<String> cmds = new ArrayList<>();
                cmds.add("ffmpeg");
                cmds.add("-y");
                cmds.add("-i");
                cmds.add(sourcePath);
                cmds.add("-b:a");
                cmds.add("128K");
                cmds.add("-ar");
                cmds.add("44100");
                cmds.add("-acodec");
                cmds.add("aac");
                // Forcing the h264 video codec is the only argument this list adds to the
                // translate command.
                cmds.add("-vcodec");
                cmds.add("h264");
                cmds.add("-r");
                cmds.add("25");
                cmds.add("-s");
                cmds.add("100x100");
                cmds.add("-b:v");
                cmds.add("640k");
                cmds.add(outputFile.getAbsolutePath());
                //执行转化脚本
                ThreadPoolUtil.excute(() -> {
                    FFmpegCmd.run(cmds);
                    // This action reports into its own label, separate from the translate result.
                    ThreadPoolUtil.excuteMain(() -> getTv_dest_path_cph264.setText("转码路径:" + outputFile.getAbsolutePath()));
                });
                break;
            }
        }
    }

}
