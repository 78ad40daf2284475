/*
 * Builds the attribute panel for a video area on the program editing screen. The panel has a
 * horizontal strip of the area's video units, headed by a fixed non-video entry at position 0,
 * plus resolution, duration and volume rows for the selected unit. mVideoList holds the units
 * loaded from BxVideoUnitDB, and mHoriPictureList mirrors it shifted by one, so adapter position p
 * maps to mVideoList index p-1 and checkPosition is kept in adapter terms. Clicks, drags and
 * deletions update checkPosition and curUnit, write order or deletion to the database, then hand
 * the list to the area's texture video view and restart playback at checkPosition-1. Selected
 * videos are checked against a program-wide cap of 128, then stored as new units, or turned into a
 * new partition when the area holds none.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.adapter.VideoHoriAdapter;
import com.ralmezo.ledmedia.fragment.screen.popup.VolumeProgressPop;
import com.ralmezo.ledmedia.listener.OnRecyclerItemClickListener;
import com.ralmezo.ledmedia.utils.SortListUtil;
import com.ralmezo.ledmedia.utils.VideoUtils;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoAreaView extends MyBaseView {

    @BindView(R.id.iv_ratio)
    ProgramItemNormalView iv_ratio;
    @BindView(R.id.iv_time)
    ProgramItemNormalView iv_time;
    @BindView(R.id.pinv_volume_value)
    ProgramItemNormalView pinv_volume_value;
    /**
     * Selected adapter position; 1 is the first video because position 0 is the fixed entry, so
     * mVideoList index is always checkPosition-1.
     */
    private int checkPosition = 1;

    VideoHoriAdapter videoHoriAdapter;
    RecyclerView recyclerview;
    /**
     * Units of this area in database order; only the list is swapped during drags, and it is
     * reloaded from the database after clicks, deletions and additions.
     */
    private List<BxVideoUnit> mVideoList;
    private BxVideoUnit curUnit;
    private int volumeValue;

    /**
     * The area being edited; its database id selects which units are loaded, reordered and
     * deleted.
     */
    private final DragScaleView curView;

    /**
     * curView is assigned before initView() so that anything initView triggers can already read
     * it.
     */
    public VideoAreaView(Context context, DragScaleView curView) {
        super(context);
        this.curView = curView;
        initView();
    }
    /**
     * Adapter data: the fixed entry at index 0 followed by the same units as mVideoList.
     */
    ArrayList<BxVideoUnit> mHoriPictureList = new ArrayList<>();

    @Override
    protected void init() {
        recyclerview =  findViewById(R.id.recyclerview);
    }

    @Override
    protected void data() {
        initData();
    }

    /**
     * The saved index comes from the BxVideo of the activity's current view, while the units come
     * from curView's id. For example, a saved curVideoIndex of 2 gives checkPosition 3 and curUnit
     * = mVideoList.get(2).
     */
    private void initData() {
        mVideoList = BxVideoUnitDB.getInstance(mContext).getByVideoId(curView.getDataBaseId());
        BxVideo entity = BxVideoDB.getInstance(mContext).getEntity(getAttachedActivity().getCurrentView().getDataBaseId());
        checkPosition = entity.getCurVideoIndex() +1; //加上图片占位
        curView.getTextureVideoView().setCurVideoIndex(checkPosition-1);
        // With no units, curUnit stays null and volumeValue keeps its current value, so setData
        // hides the resolution and time rows.
        if ((mVideoList!= null && mVideoList.size() > 0)){
            curUnit = mVideoList.get(checkPosition - 1);
            volumeValue = curUnit.getVolume();
        }
        pinv_volume_value.setContent(volumeValue + "");
        setData();

        // Entry at adapter position 0 that is not a video; its path is a fixed drawable string,
        // and drags and index maths skip over it.
        BxVideoUnit bxVideoUnit = new BxVideoUnit();
        bxVideoUnit.setLocalPath("drawable://2131230835");
        mHoriPictureList.add(bxVideoUnit);
        mHoriPictureList.addAll(mVideoList);
        videoHoriAdapter = new VideoHoriAdapter(mContext, mHoriPictureList,checkPosition);
        videoHoriAdapter.onItemClickListener(new VideoHoriAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reloads so the index matches the order persisted by drags and deletions;
                // position 1 maps to index 0.
                mVideoList = BxVideoUnitDB.getInstance(mContext).getByVideoId(curView.getDataBaseId());
                checkPosition = position;
                curUnit = mVideoList.get(position - 1);
                setData();
                curView.getTextureVideoView().setVideosPathList((ArrayList<BxVideoUnit>) mVideoList);
                curView.getTextureVideoView().setCurVideoIndex(checkPosition -1);
                curView.getTextureVideoView().startPlay(checkPosition -1);
            }

            @Override
            public void onAddPicture() {
                addVideo();
            }

            @Override
            public void onDelete(int position) {
                deletePicture(position);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(videoHoriAdapter);
        initDragItem();
    }



    /**
     * Long press on any row except 0 starts a drag by hand, because the helper's own long-press
     * drag is turned off below.
     */
    private void initDragItem(){
        recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerview){
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() != 0)
                    mItemTouchHelper.startDrag(vh);
            }
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions; swipe flags are 0, so rows cannot be
                // swiped away.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                // Refusing target 0 keeps the fixed entry first.
                if (to == 0) return false;
                // Moves one step at a time with adjacent swaps, using indices shifted by one in
                // mVideoList. For a move from 1 to 3: i=1 swaps strip 1,2 and list 0,1; i=2 swaps
                // strip 2,3 and list 1,2.
                if (from < to) {
                    for (int i = from; i < to; i++) {
                        Collections.swap(mHoriPictureList, i, i + 1);
                        Collections.swap(mVideoList,i - 1 ,i);
                    }
                } else {
                    // Reverse direction. For a move from 3 to 2, this swaps strip 3,2 and list
                    // 2,1.
                    for (int i = from; i > to; i--) {
                        Collections.swap(mHoriPictureList, i, i - 1);
                        Collections.swap(mVideoList,i - 1 ,i-2);
                    }
                }
                // Writes order = list index for every unit after each step, so the database
                // matches the strip.
                for (int i = 0 ; i < mVideoList.size() ; i++){
                    BxVideoUnit entity = mVideoList.get(i);
                    entity.setOrder(i);
                    BxVideoUnitDB.getInstance(mContext).updateEntity(entity);
                }
                //修改当前选中位置
                if (from == checkPosition){
                    checkPosition = to ;
                }else {
                    // Keeps the selection on the same unit when another row passes over it. With
                    // checkPosition 2 and a move from 1 to 3, it becomes 1; with checkPosition 2
                    // and a move from 4 to 1, the next check makes it 3.
                    if (checkPosition > from && to >= checkPosition)
                        checkPosition = checkPosition -1;
                    if (checkPosition < from && to <= checkPosition)
                        checkPosition = checkPosition +1;
                }
                videoHoriAdapter.notifyItemMoved(from, to);

                SortListUtil.sortByOrder1(mVideoList);

                return true;

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);

            }

            // Runs when the drag ends, so the adapter and the player are refreshed once with the
            // final order instead of on every step.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                videoHoriAdapter.setCheckedPosition(checkPosition);
                videoHoriAdapter.notifyDataSetChanged();

                curView.getTextureVideoView().setVideosPathList((ArrayList<BxVideoUnit>) mVideoList);
                curView.getTextureVideoView().setCurVideoIndex(checkPosition -1);
                curView.getTextureVideoView().startPlay(checkPosition -1);
                super.clearView(recyclerView, viewHolder);
            }



            @Override//阻止长按
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        //将ItemTouchHelper和RecyclerView关联起来
        mItemTouchHelper.attachToRecyclerView(recyclerview);
    }

    private ItemTouchHelper mItemTouchHelper;


    /**
     * Resolution (width*height) and duration are read from the file only when the stored value is
     * empty, then saved, so later calls use the database value.
     */
    private void setData() {
        VideoUtil videoUtil = new VideoUtil();
        if (curUnit != null){
            iv_ratio.setVisibility(View.VISIBLE);
            iv_time.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(curUnit.getResolution())){
                String videoHeight = videoUtil.getHeight(curUnit.getLocalPath());
                String videoWidth = videoUtil.getWidth(curUnit.getLocalPath());
                curUnit.setResolution(videoWidth + "*" + videoHeight);
                BxVideoUnitDB.getInstance(mContext).updateEntity(curUnit);
            }
            iv_ratio.setContent(curUnit.getResolution());

            if (TextUtils.isEmpty(curUnit.getViodoTime())){
                String viodoTime = videoUtil.getPlayTime(curUnit.getLocalPath());
                curUnit.setViodoTime(viodoTime);
                BxVideoUnitDB.getInstance(mContext).updateEntity(curUnit);
            }
            iv_time.setContent(curUnit.getViodoTime());
        }else {
            iv_ratio.setVisibility(View.GONE);
            iv_time.setVisibility(View.GONE);
        }
        pinv_volume_value.setContent(volumeValue + "");
        // Each call replaces the previous listener. The popup starts at the current volume, and
        // confirming stores the new value on curUnit when one is selected; otherwise it is kept
        // only in volumeValue.
        pinv_volume_value.setOnClickListener(view ->  {
            VolumeProgressPop popup = new VolumeProgressPop(volumeValue, mContext, mContext.getResources().getString(R.string.equipment_fragment_control_volume));
            popup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
            popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view1 ->{
                volumeValue = popup.getSeek_bar().getValue();
                if (curUnit != null) {
                    curUnit.setVolume(volumeValue);
                    BxVideoUnitDB.getInstance(mContext).updateEntity(curUnit);
                }
                pinv_volume_value.setContent(volumeValue + "");
                popup.dismiss();
            });
            popup.showPopupWindow();
        });
    }

    @Override
    @OnClick({})
    protected void click(View v) {

    }


    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_video;
    }


    /**
     * Opens the media selector for 1 to 20 videos, with preview and the activity's cache directory
     * as file cache.
     */
    private void addVideo()
    {
        DVListConfig config = MediaSelectorManager.getDefaultListConfigBuilder()
                .multiSelect(true)//是否可多选
                .maxNum(20)//最大选择数量
                .minNum(1)//最少选择数量
                .listSpanCount(5)//图片列表设置为几列
                .mediaType(DVMediaType.VIDEO)
                .fileCachePath(getAttachedActivity().getCacheDir().getPath())//文件缓存路径
                .hasPreview(true)//是否要支持预览功能
                .build();

        //启动配置
        MediaSelectorManager.openSelectMediaWithConfig(getAttachedActivity(), config, new OnSelectMediaListener() {
            @Override
            public void onSelectMedia(List<String> mediaPathList) {
                // A null result counts as zero videos.
                int videoCount = mediaPathList == null ? 0 : mediaPathList.size();
                // For example, 120 videos already in the program plus 10 selected gives 130, which
                // is over 128, so a toast is shown and nothing is added.
                if (BxCurProgramInfo.getInstance().totalVideoNum + videoCount > 128)
                {
                    ToastUtils.showToast(getContext(),mContext.getResources().getString(R.string.partition_over_num) , Gravity.CENTER);
                }else {
                    // Adds through a fresh VideoAreaView built for the activity's current view
                    // rather than through this instance.
                    VideoAreaView videoAreaView = new VideoAreaView(mContext, getAttachedActivity().getCurrentView());
                    videoAreaView.addVideo(mediaPathList);
                }


            }
        });


    }

    /**
     * mContext must be an EditingProgramsActivity, or the cast throws ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return ((EditingProgramsActivity) mContext);
    }

    /**
     * position is an adapter position. With 3 videos, checkPosition 2 and deleting 2, the first
     * check sets 1; the second check then sees 2 != 1, decrements to 0 and clamps to 1. With
     * checkPosition 3 and deleting 1, it becomes 2.
     */
    private void deletePicture(int position) {
        if (position == checkPosition && mVideoList.size() > 1) {
            checkPosition = 1;
            videoHoriAdapter.setCheckedPosition(1);
        }
        if (position != checkPosition) {
            checkPosition = checkPosition - 1;
            checkPosition = Math.max(checkPosition,1);
            videoHoriAdapter.setCheckedPosition(checkPosition);
        }
        mHoriPictureList.remove(position);
        videoHoriAdapter.notifyDataSetChanged();

        curView.getTextureVideoView().setVideosPathList((ArrayList<BxVideoUnit>) mVideoList);

        // Uses the mVideoList index from before the reload below.
        removeVideo(position - 1 );

        // Reloads the remaining units and renumbers their order to 0..n-1.
        mVideoList = BxVideoUnitDB.getInstance(mContext).getByVideoId(curView.getDataBaseId());
        if (mVideoList != null)
        {
            for (int i = 0 ; i < mVideoList.size() ; i++){
                BxVideoUnit entity = mVideoList.get(i);
                entity.setOrder(i);
                BxVideoUnitDB.getInstance(mContext).updateEntity(entity);
            }
        }

        curView.getTextureVideoView().getVideosPathList().clear();
        if ((mVideoList != null && mVideoList.size() > 0)){
            curView.getTextureVideoView().getVideosPathList().addAll(mVideoList);
            curUnit = mVideoList.get(checkPosition - 1) ;
        }else {
            // No units remain, so the selection is cleared and curView's content is removed.
            curUnit = null;
            curView.removeContent();
        }
        curView.getTextureVideoView().setVideosPathList((ArrayList<BxVideoUnit>) mVideoList);
        curView.getTextureVideoView().setCurVideoIndex(checkPosition -1);
        curView.getTextureVideoView().startPlay(checkPosition -1);
        setData();

    }

    /**
     * A unit that is still converting only has its conversion stopped by timestamp, and its row is
     * not deleted here; any other unit's row is deleted. Conversion is restarted in both cases.
     */
    public void removeVideo(int position)
    {

        BxVideoUnit unit = mVideoList.get(position);
        if (unit.isConverting())
        {
            ((EditingProgramsActivity)mContext).stopConvert(unit.getTimeStamp());
        }else {
            BxVideoUnitDB.getInstance(mContext).deleteEntity(unit.getId());
        }
        ((EditingProgramsActivity)mContext).startConvert();
    }

    /**
     * Refreshes the strip and closes the drawer on the end side.
     */
    public void refreshVideoList()
    {
        videoHoriAdapter.notifyDataSetChanged();

        getAttachedActivity().getDrawerLayout().closeDrawer(GravityCompat.END);
    }

    public void addVideo(List<String> videoList)
    {
        // An empty selection changes nothing.
        if (videoList.size() == 0) return;

        setupVideoDataSource(videoList);
        refreshVideoList();
    }

    /**
     * When the area already has units, each path becomes a new unit with its size and duration
     * read up front. When the area has none, the current area is deleted and the activity builds a
     * new video partition from the paths, reusing curView and its old BxVideo entity.
     */
    private void setupVideoDataSource(List<String> videoList) {
        if (mVideoList.size() != 0) {
            // The queue size is taken before adding, so conversion is started only if nothing was
            // queued already.
            int converListSize = BxCurProgramInfo.getInstance().convertList.size();
            VideoUtil videoUtil = new VideoUtil();
            for (int i = 0; i < videoList.size(); i++) {
                BxVideoUnit unit = new BxVideoUnit();
                // order = current size appends the unit, and because it is added to mVideoList
                // below, each next video gets the next order.
                unit.setOrder(mVideoList.size());
                unit.setLocalPath(videoList.get(i));
                unit.setVideoId(curView.getDataBaseId());
                String videoHeight = videoUtil.getHeight(videoList.get(i));
                String videoWidth = videoUtil.getWidth(videoList.get(i));
                String viodoTime = videoUtil.getPlayTime(videoList.get(i));
                unit.setResolution(videoWidth + "*" + videoHeight);
                unit.setViodoTime(viodoTime);
                if (!VideoUtils.checkVideoRate(mContext, videoList.get(i), BxCurProgramInfo.getInstance().cardType))
                {
                    String convertVideoName = VideoUtils.getConvertVideoName(videoList.get(i));
                    new File(convertVideoName);
                }

                // Only one area per program may hold 1080p video: a negative rate1080Id means none
                // has claimed it yet, so this area claims it; for any other area the video is
                // skipped with a toast.
                if (VideoUtils.is1080pVideo(mContext, videoList.get(i)))
                {
                    long rate1080Id = BxCurProgramInfo.getInstance().rate1080Id;
                    if (rate1080Id < 0 || rate1080Id == curView.getDataBaseId())
                    {
                        BxCurProgramInfo.getInstance().rate1080Id = curView.getDataBaseId();
                    }else {

                        ToastUtils.showToast(mContext,mContext.getString(R.string.video_1080p_not_support));
                        continue;
                    }
                }
                // The id returned by addEntity is stored on the unit.
                unit.setId(BxVideoUnitDB.getInstance(mContext).addEntity(unit));
                mVideoList.add(unit);
            }
            if (converListSize == 0)
            {
                ((EditingProgramsActivity)mContext).startConvert();
            }
            // Reloads from the database and reselects the unit at checkPosition-1 before
            // restarting playback there.
            mVideoList = BxVideoUnitDB.getInstance(mContext).getByVideoId(curView.getDataBaseId());
            videoHoriAdapter.notifyDataSetChanged();
            curUnit = mVideoList.get(checkPosition - 1);
            curView.getTextureVideoView().setVideosPathList((ArrayList<BxVideoUnit>) mVideoList);
            curView.getTextureVideoView().startPlay(checkPosition -1);
        } else {
            BxVideo entity = BxVideoDB.getInstance(mContext).getEntity(curView.getDataBaseId());
            getAttachedActivity().getAddFragment().deleteCurArea(false);
            getAttachedActivity().createVideoPartition((ArrayList<String>) videoList, false ,curView,entity);

        }
    }


}
