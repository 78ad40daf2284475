/*
 * Plays a list of local video files in a TextureView, with a MediaPlayer drawing into a Surface
 * that wraps the view's SurfaceTexture. When the texture becomes available, the listener creates
 * the player and starts preparing the entry at curVideoIndex; when the texture is destroyed,
 * release frees both the player and the Surface. Preparation is asynchronous: the prepared
 * callback first sizes the view with resetLayoutParams and then starts playback. The size it fits
 * into comes from setPartitionSize or an earlier resetLayoutParams call. pause and resume share
 * positionPaused to restore the playback position.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.utils.BitmapUtils;

import java.io.IOException;
import java.util.ArrayList;

public class MyTextureVideoView extends TextureView {

    /**
     * Null until the SurfaceTexture is available, and null again after release.
     */
    private MediaPlayer mediaPlayer;
    private Context mContext;
    private Surface mSurface;   //mediaPlayer要绘制到这上面
    /**
     * Units play by index; a null or empty list makes startPlay return without touching the
     * player.
     */
    private ArrayList<BxVideoUnit> videosPathList;
    private int curVideoIndex = 0;//当前视频索引
    /**
     * Area left for the video once resetLayoutParams subtracts any border.
     */
    private int partitionWidth;
    private int partitionHeight;
    /**
     * Full size before the border is subtracted; the prepared callback passes Width and Height
     * back into resetLayoutParams for each new video.
     */
    private int Width; // 当前size
    private int Height;
    private int defaultWidth=200;//当视频未加载 视频模块默认大小
    private int defaultHeight=200;
    /**
     * -1 means nothing is waiting to resume; resume seeks and restarts only when this is 0 or
     * more, then sets it back to -1.
     */
    private int positionPaused=-1;//暂停时记录时间点

    public ArrayList<BxVideoUnit> getVideosPathList() {
        return videosPathList;
    }

    public void setVideosPathList(ArrayList<BxVideoUnit> videosPathList) {
        this.videosPathList = videosPathList;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public int getCurVideoIndex() {
        return curVideoIndex;
    }

    public void setCurVideoIndex(int curVideoIndex) {
        this.curVideoIndex = curVideoIndex;
    }

    public MyTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);//构造函数
        mContext=context;
        init();
    }

    public MyTextureVideoView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }


    /**
     * The index is not range-checked here; startPlay wraps any index past the end to 0.
     */
    public MyTextureVideoView(Context context, ArrayList<BxVideoUnit> videosPathList,int index) {
        super(context);
        this.videosPathList = videosPathList;
        mContext=context;
        curVideoIndex=index;
        init();
    }
    /**
     * Both size pairs start out equal; the border is subtracted later, in resetLayoutParams.
     */
    public void setPartitionSize(int partitionWidth,int partitionHeight){
        this.partitionWidth=partitionWidth;
        this.partitionHeight=partitionHeight;
        Width=partitionWidth;//设置当前初次显示时的大小
        Height=partitionHeight;

    }
    /**
     * Playback cannot begin until the SurfaceTexture exists, so player creation is deferred to the
     * listener's available callback.
     */
    public void init() {

        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture; release has
                // already stopped the player and freed the Surface that wraps it.
                release();
                return true;
            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A fresh Surface and player are built each time, because release nulls both when
                // the texture is destroyed.
                mSurface = new Surface(surface);
                createMediaPlayer();
                startPlay(curVideoIndex);
            }

            @Override  // 当有更新就会调用这个方法
            public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
            }
        });

    }
    /**
     * Positions at or beyond the list size are ignored.
     */
    public void removeVideo(int position){
        if(position>=videosPathList.size())
            return;
        videosPathList.remove(position);
        if(position<curVideoIndex)
            curVideoIndex--;
        // curVideoIndex moves back when an earlier entry is removed; otherwise the video that
        // moved into the removed slot plays next. startPlay wraps to 0 if the index is now past the end.
        mediaPlayer.stop();
        // With no entries left, the player and Surface are freed instead of starting another
        // video.
        if(videosPathList.size()==0){
            release();
        }else{
            startPlay(curVideoIndex);
        }
    }
    /**
     * Requires the view's context to be an EditingProgramsActivity; any other context makes this
     * cast throw ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return ((EditingProgramsActivity) mContext);
    }

    /**
     * w and h are kept as the full size. The border settings come from the database entity of the
     * activity's current view.
     */
    public void resetLayoutParams(int w,int h){
        this.Width=w;
        this.Height=h;
        BxVideo bxVideo = BxVideoDB.getInstance(mContext).getEntity(getAttachedActivity().getCurrentView().getDataBaseId());
        if (bxVideo!=null && bxVideo.getBordersEnable()) {
            // The border image's height is subtracted once from each dimension; e.g. 320x160 with
            // an 8-pixel-tall image leaves 312x152.
            Bitmap bitmap = BitmapUtils.getFrameImageFromAsset(mContext, bxVideo.getBordersType(), bxVideo.getBordersHeight() + 1);
            w -= bitmap.getHeight();
            h -= bitmap.getHeight();
        }
        //去掉边框后的大小
        this.partitionWidth=w;
        this.partitionHeight=h;
        // Scale mode 0 sizes the view to the video's aspect ratio inside the partition; any other
        // mode fills the border-reduced w by h.
        if(videosPathList!=null&&videosPathList.size()!=0&&videosPathList.get(curVideoIndex).getScaleMode()==0) {
            int vWidth= mediaPlayer.getVideoWidth();
            int vHeight = mediaPlayer.getVideoHeight();
            int width;
            int height;
            // Small video: 160x90 in 320x240 gives min(2.0, 2.67)=2.0, so 320x180. Otherwise
            // 1920x1080 gives max(6.0, 4.5)=6.0, so 320x180. Either way the video fits inside the
            // partition.
            if(vWidth<partitionWidth&&vHeight<partitionHeight) {//如果视频尺寸小于显示尺寸
                float min=Math.min((float)partitionWidth/vWidth,(float)partitionHeight/vHeight);
                width = (int) Math.ceil(vWidth*min);
                height = (int) Math.ceil(vHeight*min);
            }else {
                float max=Math.max((float)vWidth/partitionWidth,(float)vHeight/partitionHeight);
                width = (int) Math.ceil(vWidth/max);
                height = (int) Math.ceil(vHeight/max);

            }
            // The cast requires the parent to give this view FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width = width;
            params.height = height;
            // Centering puts the letterboxed view in the middle of the parent.
            params.gravity = Gravity.CENTER;

            this.setLayoutParams(params);
        }else {

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            // Here w and h already have the border removed.
            params.width = w;
            params.height = h;
            setLayoutParams(params);

        }

    }
    /**
     * The position is read before pausing so that resume can seek back to it. An
     * IllegalStateException from a player in the wrong state is caught and printed.
     */
    public void pause(){
        if(mediaPlayer!=null){
            try {
                positionPaused=mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The player is stopped only if playing, then released. The Surface is released after the
     * player that draws into it, and nulling both lets pause, resume and stop skip their work.
     */
    private void release(){
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mSurface != null) {
            drawEmptyImage();
            mSurface.release();
            mSurface=null;
        }
    }
    public void resume(){
        if(mediaPlayer!=null&&positionPaused>=0){
            try {
                // Seeking first restores the recorded position before playback restarts.
                mediaPlayer.seekTo(positionPaused);
                mediaPlayer.start();
                positionPaused=-1;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
    public void stop(){
        if(mediaPlayer!=null&&mediaPlayer.isPlaying())
        mediaPlayer.stop();
    }

    /**
     * An index past the end wraps to 0; e.g. with 3 entries, index 3 plays entry 0.
     */
    public void startPlay(int index) {
        if (videosPathList == null || videosPathList.size() == 0) {
            drawEmptyImage();
            return;
        }
        if(index>=videosPathList.size())
            index=0;
        curVideoIndex = index;
        try {
            // reset returns the player to its idle state, which setDataSource requires.
            // prepareAsync returns at once, and playback begins in the prepared callback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videosPathList.get(index).getLocalPath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only after mSurface is set, so the player draws into the current texture.
     */
    private void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setSurface(mSurface);

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // 在这里设置布局参数
                resetLayoutParams(Width,Height);

                //start新开线程播放 防止阻塞主线程
                final MediaPlayer player = mp;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            player.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    private void drawEmptyImage() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**

     * Determines the height of this view

     * @param measureSpec A measureSpec packed into an int

     * @return The height of the view, honoring constraints from measureSpec

     */

    private int measureHeight(int measureSpec) {
        return measureSize(measureSpec, defaultHeight);
    }

    private int measureWidth(int measureSpec) {
        return measureSize(measureSpec, defaultWidth);
    }

    /**
     * EXACTLY and AT_MOST both take the parent's spec size; UNSPECIFIED falls back to the default,
     * which is 200 unless changed through the setters.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        if (specMode == View.MeasureSpec.EXACTLY || specMode == View.MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = defaultSize;
        }
        return result;
    }
}
