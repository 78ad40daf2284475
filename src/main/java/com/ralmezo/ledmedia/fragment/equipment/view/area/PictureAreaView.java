/*
 * Edits the pictures of one picture area of a program. It shows a horizontal strip and three
 * setting rows for effect, speed and stay time of the selected unit; the strip has a fixed head
 * item followed by the area's picture units. Units are loaded from BxPicUnitDB and the selected
 * index from BxPictureDB. Each change (a setting, a reorder, a delete or an add) is written back
 * to the database and copied into the image player of the attached DragScaleView, so the preview
 * follows. checkPosition is an adapter position, one more than the index in mPicUnitList because
 * of the head item. Unit order values are kept equal to list indices so that updatePicPreview can
 * find the player's unit by order.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.adapter.PictureHoriAdapter;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextTimePopup;
import com.ralmezo.ledmedia.listener.OnRecyclerItemClickListener;
import com.ralmezo.ledmedia.utils.SortListUtil;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片属性区
 */
public class PictureAreaView extends MyBaseView {
    RecyclerView recyclerview;
    ProgramItemNormalView iv_stunt, iv_speed, iv_time;
    /**
     * Display names of the effects, indexed by a unit's stored display effect; loaded from
     * R.array.textStunt in initData.
     */
    String[] stunt;
    /**
     * Units of this area in database order; list index i matches adapter position i + 1.
     */
    private List<BxPicUnit> mPicUnitList;
    private BxPicUnit curPicUnit;
    /**
     * Adapter data: the head item at index 0, then the same unit objects as mPicUnitList.
     */
    ArrayList<BxPicUnit> mHoriPictureList = new ArrayList<>();
    PictureHoriAdapter pictureHoriAdapter;
    /**
     * Selected adapter position, starting at 1; the selected unit is
     * mPicUnitList.get(checkPosition - 1).
     */
    private int checkPosition = 1;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Canvas view whose database id selects the units and whose image player shows the preview.
     */
    private DragScaleView curView;

    public PictureAreaView(Context mContext, DragScaleView curview) {
        super(mContext);
        // curView is assigned before initView runs, because the loading code reads its id and
        // player.
        this.curView = curview;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_picture;
    }

    @Override
    protected void init() {
        iv_stunt = findViewById(R.id.iv_stunt);
        iv_speed = findViewById(R.id.iv_speed);
        iv_time = findViewById(R.id.iv_time);
        recyclerview = findViewById(R.id.recyclerview);
    }

    @Override
    protected void data() {
        initData();
    }

    /**
     * Bound through PictureAreaView_ViewBinding; each row opens its own popup that edits
     * curPicUnit.
     */
    @OnClick({R.id.iv_stunt, R.id.iv_speed, R.id.iv_time})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_stunt:
                setShowStunt();
                break;
            case R.id.iv_speed:
                setSpeed();
                break;
            case R.id.iv_time:
                setResidenceTime();
                break;
            default:
                break;
        }
    }

    private void setShowStunt() {
        // The popup starts at the current effect index. On confirm, effects at positions 3 to 6
        // force a stay time of 0 and any other effect resets it to 5, e.g. choosing 2 shows 5 in
        // the time row.
        TextSpeedPopup sendPopup = new TextSpeedPopup("stunt", curPicUnit.getDisplayEffects(), mContext
                , mContext.getResources().getString(R.string.stunt_mode));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = sendPopup.getClickPoition();
                iv_stunt.setContent(stunt[pos]);
                if (isContinuousEffect(pos)) {
                    curPicUnit.setStayTime(0);//持续显示
                } else {
                    curPicUnit.setStayTime(5);
                }
                iv_time.setContent(curPicUnit.getStayTime() + "");
                curPicUnit.setDisplayEffects(pos);
                // Persist the unit first, then copy its three settings to the player's matching
                // unit so the preview uses them.
                BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
                updatePicPreview(curPicUnit);
                pictureHoriAdapter.notifyDataSetChanged();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setSpeed() {
        // Speed is stored starting at 1 but the popup index starts at 0, so speed 3 opens at index
        // 2 and choosing index 4 stores 5.
        TextSpeedPopup sendPopup = new TextSpeedPopup("speed2", curPicUnit.getDisplaySpeed() - 1, mContext
                , mContext.getResources().getString(R.string.speed_grade));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = sendPopup.getClickPoition();
                iv_speed.setContent((pos + 1) + "");
                curPicUnit.setDisplaySpeed(pos + 1);
                BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
                updatePicPreview(curPicUnit);
                pictureHoriAdapter.notifyDataSetChanged();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * 停留时间
     */
    private void setResidenceTime() {
        // For effects at positions 3 to 6 the stay time stays at 0, so no popup is opened.
        if (isContinuousEffect(curPicUnit.getDisplayEffects()))
            //如果是持续显示的或循环的，就不设置停留时间
            return;
        TextTimePopup sendPopup = new TextTimePopup(
                curPicUnit.getStayTime()
                , mContext
                , mContext.getResources().getString(R.string.residence_time));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int stayTime = sendPopup.getStayTime();
                iv_time.setContent(stayTime + "");
                curPicUnit.setStayTime(stayTime);
                BxPicUnitDB.getInstance(mContext).updateEntity(curPicUnit);
                updatePicPreview(curPicUnit);
                pictureHoriAdapter.notifyDataSetChanged();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Shows the three rows with the selected unit's values, or hides all of them when no unit is
     * selected, e.g. after the last picture is deleted.
     */
    private void setData() {
        if (curPicUnit != null) {
            iv_stunt.setVisibility(View.VISIBLE);
            iv_speed.setVisibility(View.VISIBLE);
            iv_time.setVisibility(View.VISIBLE);

            iv_stunt.setContent(stunt[curPicUnit.getDisplayEffects()]);
            iv_speed.setContent(curPicUnit.getDisplaySpeed() + "");
            iv_time.setContent(curPicUnit.getStayTime() + "");
        } else {
            iv_stunt.setVisibility(View.GONE);
            iv_speed.setVisibility(View.GONE);
            iv_time.setVisibility(View.GONE);
        }

    }

    private void initData() {
        stunt = mContext.getResources().getStringArray(R.array.textStunt);

        mPicUnitList =
                BxPicUnitDB.getInstance(mContext).getByPictureId(curView.getDataBaseId());

        // Restores the last selected image index of the current view's picture record as an
        // adapter position, e.g. stored index 2 gives checkPosition 3.
        checkPosition = BxPictureDB.getInstance(mContext)
                .getEntity(getAttachedActivity().getCurrentView().getDataBaseId())
                .getCuImageIndex() + 1;
        curView.getImagePlayer().setPlayPosition(checkPosition - 1);

        // With no units curPicUnit stays null and setData hides the rows.
        if (mPicUnitList != null && mPicUnitList.size() > 0) {
            curPicUnit = mPicUnitList.get(checkPosition - 1);
        }
        setData();
        // Head item at adapter position 0; it has only a local path and is kept out of reordering.
        BxPicUnit headUnit = new BxPicUnit();
        headUnit.setLocalPath("drawable://2131230835");
        mHoriPictureList.add(headUnit);
        mHoriPictureList.addAll(mPicUnitList);

        pictureHoriAdapter = new PictureHoriAdapter(mContext, mHoriPictureList, checkPosition);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(pictureHoriAdapter);
        pictureHoriAdapter.onItemClickListener(new PictureHoriAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter position maps to list index position - 1; the player is given the
                // current list and starts at that picture.
                pictureHoriAdapter.notifyDataSetChanged();
                checkPosition = position;
                curPicUnit = mPicUnitList.get(position - 1);
                setData();
                updatePicPreview(curPicUnit);

                curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
                curView.getImagePlayer().play(checkPosition - 1);
            }

            @Override
            public void onAddPicture() {
                addPicture();
            }

            @Override
            public void onDelete(int position) {
                deletePicture(position);
            }
        });
        initDragItem();
    }

    /**
     * Drags start only from the long press handled here, never on the head at position 0. The
     * ItemTouchHelper reorders both lists in onMove and syncs the player in clearView when the
     * drag ends.
     */
    private void initDragItem() {
        //点击事件
        recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerview) {
            //长按选中Item
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //如果是首位，无效果
                if (vh.getLayoutPosition() != 0) mItemTouchHelper.startDrag(vh);
            }

            //普通点击事件
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //设置滑动类型标记
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //设置允许拖动，方向
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            //当Item被拖动的时候
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Nothing may be dropped on the head item.
                if (toPosition == 0) return false;
                //由于有+号，所以除去+号的移动排序
                //向下移动,向上移动类似
                if (fromPosition < toPosition) {

                    // Moves one step at a time, and unit indices are one less than adapter
                    // positions. Example: dragging from 2 to 4 swaps adapter items 2/3 then 3/4
                    // and units 1/2 then 2/3, so the unit at index 1 ends at index 3.
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mHoriPictureList, i, i + 1);
                        Collections.swap(mPicUnitList, i - 1, i);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mHoriPictureList, i, i - 1);
                        Collections.swap(mPicUnitList, i - 1, i - 2);
                    }
                }
                //dao数据库改位置
                int position = 0;
                // Renumbers orders 0..n-1 after every step and saves each unit, keeping order
                // equal to list index.
                for (BxPicUnit entity : mPicUnitList) {
                    entity.setOrder(position);
                    BxPicUnitDB.getInstance(mContext).updateEntity(entity);
                    position++;
                }
                // Keeps the selection on the same picture. The dragged one carries it to
                // toPosition, and a passed-over one shifts by one. Example: checked 3, moving 1 to
                // 4 gives 2; checked 3, moving 5 to 2 gives 4.
                if (fromPosition == checkPosition) {
                    checkPosition = toPosition;
                } else {
                    if (checkPosition > fromPosition && toPosition >= checkPosition) {
                        checkPosition--;
                    }
                    if (checkPosition < fromPosition && toPosition <= checkPosition) {
                        checkPosition++;
                    }
                }
                pictureHoriAdapter.notifyItemMoved(fromPosition, toPosition);//刷新
                SortListUtil.sortByOrder(mPicUnitList);
                return true;
            }


            //当Item被滑动删除掉的时候
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            //关闭长按拖拽，由onItemLongClick手动开始拖拽
            @Override
            public boolean isLongPressDragEnabled() {
                // Returning false keeps the helper from starting drags by itself, so the head item
                // cannot be dragged.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
                super.onSelectedChanged(viewHolder, i);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                // Runs when the drag ends: the player gets the reordered list and restarts at the
                // selected picture.
                pictureHoriAdapter.notifyDataSetChanged();
                pictureHoriAdapter.setCheckedPosition(checkPosition);
                curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
                curView.getImagePlayer().play(checkPosition - 1);

                super.clearView(recyclerView, holder);
            }
        });
        //滑动
        mItemTouchHelper.attachToRecyclerView(recyclerview);
    }

    /**
     * removePostion is an adapter position. If the selected picture is removed and more than one
     * unit was present, the selection resets to 1. If an earlier picture is removed, the selection
     * moves back by one, never below 1; e.g. checked 4, removing 2 gives 3.
     */
    private void deletePicture(int removePostion) {
        if (removePostion == checkPosition && mPicUnitList.size() > 1) {
            checkPosition = 1;
            pictureHoriAdapter.setCheckedPosition(checkPosition);
        }
        if (removePostion < checkPosition) {
            checkPosition--;
            if (checkPosition < 1) checkPosition = 1;
            pictureHoriAdapter.setCheckedPosition(checkPosition);
        }
        mHoriPictureList.remove(removePostion);

        pictureHoriAdapter.notifyDataSetChanged();

        // Minus one converts to a unit list index; removePic deletes the file and the database
        // row.
        removePic(removePostion - 1);

        // Reloads from the database and renumbers orders 0..n-1 so each order matches its list
        // index again.
        mPicUnitList = BxPicUnitDB.getInstance(mContext).getByPictureId(curView.getDataBaseId());
        if (mPicUnitList != null) {
            int position = 0;
            for (BxPicUnit unit : mPicUnitList) {
                unit.setOrder(position);
                BxPicUnitDB.getInstance(mContext).updateEntity(unit);
                position++;
            }
        }
        // Refills the player's list in place, then also hands it mPicUnitList and restarts at the
        // selection.
        curView.getImagePlayer().getPicUnits().clear();
        if (mPicUnitList != null && mPicUnitList.size() > 0) {
            curView.getImagePlayer().getPicUnits().addAll(mPicUnitList);
            curPicUnit = mPicUnitList.get(checkPosition - 1);
        } else {
            curPicUnit = null;
        }

        setData();

        updatePicPreview(curPicUnit);
        curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
        curView.getImagePlayer().setPlayPosition(checkPosition - 1);
        curView.getImagePlayer().play(checkPosition - 1);
    }

    /**
     * Opens the photo selector for up to 20 pictures per pick. The callback rejects the pick with
     * a toast if it would push the program total past 256, e.g. 250 + 7 is rejected while 250 + 6
     * passes. Otherwise it adds the paths through a new PictureAreaView built for the activity's
     * current view.
     */
    private void addPicture() {
        DVListConfig config = MediaSelectorManager.getDefaultListConfigBuilder()
                .multiSelect(true) //是否多选
                .maxNum(20)  // 最多选择图片数量
                .minNum(1)
                .listSpanCount(5)
                .mediaType(DVMediaType.PHOTO) //图片
                .fileCachePath(getAttachedActivity().getCacheDir().getPath()) //文件缓存路径
                .hasPreview(true)  // 是否显示预览
                .build();

        MediaSelectorManager.openSelectMediaWithConfig(getAttachedActivity(), config, new OnSelectMediaListener() {
            @Override
            public void onSelectMedia(List<String> list) {
                int addNum = 0;
                if (list != null) {
                    addNum = list.size();
                }
                if ((BxCurProgramInfo.getInstance().totalPicNum + addNum) > 256) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.partition_over_num));
                } else
                    new PictureAreaView(mContext, getAttachedActivity().getCurrentView()).addPicture(list);
            }
        });
    }

    /**
     * The context must be an EditingProgramsActivity, or this cast throws ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return ((EditingProgramsActivity) mContext);
    }

    /**
     * 刷新数据
     */
    public void refreshPictureList() {
        // Refreshes the strip and closes the activity's end drawer.
        pictureHoriAdapter.notifyDataSetChanged();
        getAttachedActivity().getDrawerLayout().closeDrawer(Gravity.END);
    }

    /**
     * 删除文件---相片库图片
     */
    public void removePic(int deletePosition) {
        // deletePosition is an index into mPicUnitList. The send file is deleted only when its
        // path differs from the local path, so a unit whose two paths match keeps its file.
        if (!TextUtils.isEmpty(mPicUnitList.get(deletePosition).getSendPath())
                && !mPicUnitList.get(deletePosition).getSendPath().equals(mPicUnitList.get(deletePosition).getLocalPath())) {
            File file = new File(mPicUnitList.get(deletePosition).getSendPath());
            file.delete();
        }
        BxPicUnitDB.getInstance(mContext).deleteEntity(mPicUnitList.get(deletePosition).getId());
        mPicUnitList.remove(deletePosition);
        // Keeps the program-wide picture count used by the 256 limit.
        BxCurProgramInfo.getInstance().totalPicNum--;
    }


    /**
     * Finds the player's unit by the unit's order, so order must equal its index in the player's
     * list; null does nothing.
     */
    private void updatePicPreview(BxPicUnit curPicUnit) {
        if (curPicUnit != null) {
            BxPicUnit imageUnit = curView.getImagePlayer().getPicUnits().get(curPicUnit.getOrder());
            imageUnit.setDisplayEffects(curPicUnit.getDisplayEffects());
            imageUnit.setStayTime(curPicUnit.getStayTime());
            imageUnit.setDisplaySpeed(curPicUnit.getDisplaySpeed());
        }
    }


    public void addPicture(List<String> imagesPath) {
        if (imagesPath.size() != 0) {
            for (int i = 0; i < imagesPath.size(); i++) {
                Log.i(TAG, "addPicture: imagesPath.get(i) = " + imagesPath.get(i));
                BxPicUnit addPicture = new BxPicUnit();
                // Each path becomes a unit at order = current count. It is saved to get its id,
                // then added to both lists, the player list and the program total.
                addPicture.setOrder(mPicUnitList.size());
                addPicture.setLocalPath(imagesPath.get(i));
                addPicture.setSendPath(imagesPath.get(i));
                addPicture.setPictureId(curView.getDataBaseId());
                addPicture.setId(BxPicUnitDB.getInstance(mContext).addEntity(addPicture));
                mPicUnitList.add(addPicture);
                mHoriPictureList.add(addPicture);
                BxCurProgramInfo.getInstance().totalPicNum++;

                curView.getImagePlayer().getPicUnits().add(addPicture);
            }
            refreshPictureList();
        }
        // When the list holds exactly the units just added, the area was empty before, so playback
        // starts at the first picture.
        if (mPicUnitList.size() == imagesPath.size()) {
            /*第一次加*/
            curView.getImagePlayer().play(0);
        }
        // Reloads from the database and reselects the unit at checkPosition.
        mPicUnitList = BxPicUnitDB.getInstance(mContext).getByPictureId(curView.getDataBaseId());
        curPicUnit = mPicUnitList.get(checkPosition - 1);
        curView.getImagePlayer().setPicUnits((ArrayList<BxPicUnit>) mPicUnitList);
        updatePicPreview(curPicUnit);
    }

    /*不能设置停留时间*/
    private boolean isContinuousEffect(int position) {
        // Effect positions 3 to 6 have no editable stay time.
        return position == 3 || position == 4 || position == 5 || position == 6;
    }
}
