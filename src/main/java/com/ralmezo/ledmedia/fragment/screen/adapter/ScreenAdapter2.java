/*
 * Builds a RecyclerView adapter of LED screens in which tapping a screen's header row expands it
 * into a nested program list that can be dragged and swiped, loaded from the program database.
 * Expanding a row runs loadData, which sets the shared `screen` and `mProgramList` fields.
 * addProgram, deleteProgram, send and the nested listeners all work on that last loaded screen, so
 * a screen must be expanded before they do anything useful. Expanding one row collapses the row
 * expanded before it. The delete methods remove a screen or program from the in-memory lists, the
 * database and the files on storage, and send passes the checked programs to Y2Engine.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.loader.GlideLoader;
import cn.wwah.common.loader.ILoader;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.engine.Y2Engine;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;
import com.ralmezo.ledmedia.fragment.screen.popup.NewProgramsPopup;
import com.ralmezo.ledmedia.utils.FileUtils;
import com.ralmezo.ledmedia.view.MyRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenAdapter2  {
    /**
     * Layout position of the screen header tapped most recently; loadData, addProgram and the
     * editor intents use it.
     */
    private int screenPosition;
    /**
     * The screen chosen by the latest loadData call; it stays null until a screen is found, and
     * most methods below dereference it.
     */
    private BxScreen screen;

    private String screenPath, programsPath;
    /**
     * The same list object as the loaded screen's program list, so later changes to that list show
     * through here; send returns -1 while it is null.
     */
    private List<BxProgram> mProgramList;

    private GlideLoader glideLoader;
    private Context context = null;
    private final Drawable screen_fragment_group_view_selected;
    private final Drawable screen_fragment_group_view_unselected;
    private final Drawable screen_fragment_group_view_collect_arrow;
    private final Drawable screen_fragment_group_view_exhibition_arrow;
    private final Drawable screen_fragment_group_view_collect_circular;
    private final Drawable screen_fragment_group_view_exhibition_circular;

    /**
     * Cleared and refilled with the checked programs on each send call.
     */
    private CopyOnWriteArrayList<BxProgram> mProgramSelected = new CopyOnWriteArrayList<>();

    /**
     * Loads the header drawables once from the given context and keeps the context for database
     * and file access in the delete methods.
     */
    public ScreenAdapter2(Context mContext) {
        this.context = mContext;
        glideLoader = new GlideLoader();
        screen_fragment_group_view_selected = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_selected);
        screen_fragment_group_view_unselected = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_unselected);
        screen_fragment_group_view_collect_arrow = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_collect_arrow);
        screen_fragment_group_view_exhibition_arrow = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_exhibition_arrow);
        screen_fragment_group_view_collect_circular = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_collect_circular);
        screen_fragment_group_view_exhibition_circular = ContextCompat.getDrawable(mContext, R.drawable.screen_fragment_group_view_exhibition_circular);
    }

    /**
     * Returns an adapter bound to datas, with one row per screen inflated from the group view
     * layout. The anonymous adapter's fields persist across convert calls: the expanded screen and
     * its program panel, the nested program adapter and the touch helper.
     */
    public RecyclerView.Adapter getAdapter(List<BxScreen> datas) {

        BaseQuickAdapter<BxScreen, BaseViewHolder> mAdapter = new BaseQuickAdapter<BxScreen, BaseViewHolder>(R.layout.screen_fragment_group_view) {
            // screenEntity and linearLayout remember the last expanded screen and its program
            // panel, so expanding another row can collapse that one first.
            private BxScreen screenEntity;
            private LinearLayout linearLayout;
            // Nested program adapter; it shadows the outer local of the same name, and the
            // new-program confirm and swipe handlers refresh this one.
            private BaseItemDraggableAdapter<BxProgram,BaseViewHolder> mAdapter;
            // Kept between expansions so the previous helper can be detached before a new one is
            // attached.
            private ItemTouchHelper itemTouchHelper;

            @Override
            protected void convert(BaseViewHolder helper , BxScreen item) {
                    // The holder bound most recently for an item is kept. Views below are looked up
                    // through that stored holder's itemView.
                    if(item.getBaseViewHolder() != helper){
                        item.setBaseViewHolder(helper);
                    }
                    View view =  item.getBaseViewHolder().itemView;
                    ImageView ivCollectExhibition = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_arrow);
                    ImageView iv_screen_fragment_group_view_circular = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_circular);
                helper.setText(R.id.tv_screen_fragment_group_view_screen_name, item.getScreenName());
                helper.setText(R.id.tv_screen_fragment_group_view_screen_model,item.getCardType());
                // Shown as width*height, for example 128*64.
                helper.setText(R.id.tv_screen_fragment_group_view_screen_size,item.getScreenWidth() + "*" + item.getScreenHeight());
                helper.setText(R.id.tv_screen_fragment_group_view_screen_ip,item.getIpAddr());

                ImageView ivScreenFragmentGroupViewScreenDelete = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_screen_delete);
                ImageView iv_screen_fragment_group_view_select = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_select);
                ImageView iv_screen_fragment_group_view_move_upward = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_move_upward);
                ImageView iv_screen_fragment_group_view_move_down = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_move_down);
                ImageView ivScreenFragmentGroupViewDeleteProgram = (ImageView) view.findViewById(R.id.iv_screen_fragment_group_view_delete_program);
                // Positions from this adapter are used to index the BxScreenList singleton, so
                // they point at the same screen only while datas mirrors that list.
                ivScreenFragmentGroupViewDeleteProgram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "删除: ");
                        deleteScreen(helper.getLayoutPosition());
                        notifyDataSetChanged();
                    }
                });
                //新建节目
                MyTextView mtvNewPrograms = (MyTextView) view.findViewById(R.id.mtv_screen_fragment_group_view_new_programs);
                // The popup's confirm button adds a program to the screen at screenPosition, that
                // is, the last tapped screen rather than necessarily this row.
                mtvNewPrograms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewProgramsPopup newProgramsPopup = new NewProgramsPopup(mContext, 0,mContext.getString(R.string.screen_fragment_new_program),0);
                        newProgramsPopup.setPopupGravity(Gravity.CENTER)
                                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
                        newProgramsPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addProgram(mContext,screenPosition);
                                newProgramsPopup.dismiss();
                                // addProgram cleared and refilled the screen's program list in
                                // place, and that list is the nested adapter's data, so this
                                // refresh shows the new entry.
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        newProgramsPopup.showPopupWindow();
                    }
                });
                LinearLayout ll_screen_fragment_group_view_program = (LinearLayout) view.findViewById(R.id.ll_screen_fragment_group_view_program);
                LinearLayout ll_screen_fragment_group_view = (LinearLayout) view.findViewById(R.id.ll_screen_fragment_group_view);
                // Tapping the header toggles this row between expanded and collapsed.
                ll_screen_fragment_group_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before anything else so loadData, the popup and the editor intent
                        // all use the tapped row.
                        screenPosition = helper.getLayoutPosition();
                        if(item.isExpansionState()){
                            item.setExpansionState(false);
                            ll_screen_fragment_group_view_program.setVisibility(View.GONE);
                        }else{
                            // Collapses the previously expanded row and clears its flag, so it
                            // stays collapsed when it is rebound.
                            if(null != linearLayout){
                                screenEntity.setExpansionState(false);
                                linearLayout.setVisibility(View.GONE);
                            }
                            //加载数据
                            MyRecyclerView mrv_screen_fragment_program_list = item.getBaseViewHolder().itemView.findViewById(R.id.mrv_screen_fragment_program_list);
                            //条目拖动监听
                            OnItemDragListener onItemDragListener = new OnItemDragListener() {
                                private BxProgram programStart;
                                private BxProgram programEnd;
                                private int posStart;
                                private int posEnd;
                                @Override
                                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                                    Log.i(TAG, "onItemDragStart: "+pos);
                                    posStart = pos;
                                    programStart = screen.getmProgramList().getProgramList().get(posStart);
                                    // The dragged program is written to the database when the drag
                                    // starts, and the same object is written again when it ends.
                                    BxProgramDB.getInstance(context).updateEntity(programStart);
                                }

                                @Override
                                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

                                }

                                @Override
                                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                                    Log.i(TAG, "onItemDragEnd: "+pos);
                                    posEnd = pos;
                                    programEnd = screen.getmProgramList().getProgramList().get(posEnd);
                                    BxProgramDB.getInstance(context).updateEntity(programStart);
                                }
                            };
                            //条目滑动监听
                            OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
                                @Override
                                public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

                                }

                                @Override
                                public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

                                }

                                @Override
                                public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                                    ToastUtils.showToast(mContext,"删除下标:"+ pos);
                                    deleteProgram(pos);
                                    mAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

                                }
                            };
                            // Child rows show the program name and register a child click on the
                            // row container; a snapshot is loaded through Glide only when
                            // programSnap is non-empty, otherwise the icon view is left untouched.
                            class ItemDragAdapter extends BaseItemDraggableAdapter<BxProgram,BaseViewHolder> {
                                public ItemDragAdapter(List<BxProgram> data) {
                                    super(R.layout.screen_fragment_child_view, data);
                                }

                                @Override
                                protected void convert(BaseViewHolder helper, BxProgram item) {

                                    helper.setText(R.id.tv_screen_fragment_child_view_program_name,item.getName());
                                    helper.addOnClickListener(R.id.ll_screen_fragment_child_view);
                                    ImageView iv_screen_fragment_child_view_program_icon = (ImageView) helper.itemView.findViewById(R.id.iv_screen_fragment_child_view_program_icon);
                                    if (!TextUtils.isEmpty(item.getProgramSnap())) {
                                        glideLoader.loadFile(iv_screen_fragment_child_view_program_icon, new File(item.getProgramSnap()), ILoader.Options.defaultOptions());
                                    }


                                }
                            }
                            // loadData returns the screen's live program list, so later in-place
                            // edits to it appear after notifyDataSetChanged; it returns null when
                            // no screen could be loaded.
                            mAdapter = new ItemDragAdapter(loadData(mContext,screenPosition));
                            //添加拖动代码
                            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
                            // The old helper is detached first so the previously expanded list no
                            // longer reacts to touches with an adapter that is no longer used.
                            if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
                            itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                            itemTouchHelper.attachToRecyclerView(mrv_screen_fragment_program_list);
                            // Drag is started from the child row container, and the true flag
                            // makes it begin on a long press.
                            mAdapter.enableDragItem(itemTouchHelper,R.id.ll_screen_fragment_child_view, true);
                            //拖动事件监听
                            mAdapter.setOnItemDragListener(onItemDragListener);
                            //开启滑动删除
                            mAdapter.enableSwipeItem();
                            //滑动事件监听
                            mAdapter.setOnItemSwipeListener(onItemSwipeListener);
                            mrv_screen_fragment_program_list.setAdapter(mAdapter);
                            // Opens the program editor for the tapped program with the loaded
                            // screen's size, type, color mode, IP and firmware version, plus both
                            // positions.
                            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                                    Intent intent = new Intent(mContext, EditingProgramsActivity.class);
                                    intent.putExtra("width",screen.getScreenWidth());
                                    intent.putExtra("screenType",screen.getCardType());
                                    intent.putExtra("colorMode",screen.getColorMode());
                                    intent.putExtra("height",screen.getScreenHeight());
                                    intent.putExtra("programId",screen.getmProgramList().getProgramList().get(pos).getId());
                                    intent.putExtra("programPosition",pos);
                                    intent.putExtra("screenPosition",screenPosition);
                                    intent.putExtra("programType",screen.getCardType());
                                    intent.putExtra("screenIp",screen.getIpAddr());
                                    intent.putExtra("firmwareVersion",screen.getFirmwareVersion());
                                    mContext.startActivity(intent);
                                    view.getId();
                                }
                            });
                            // Recorded as the expanded row so the next expansion can collapse it.
                            screenEntity = (BxScreen) item;
                            item.setExpansionState(true);
                            linearLayout = ll_screen_fragment_group_view_program;
                            ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);
                        }
                }
            });


                // On every bind the panel's visibility follows the item's stored flag, because the
                // holder may be reused from another row.
                if(item.isExpansionState()){
                    ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);

                }else{
                    ll_screen_fragment_group_view_program.setVisibility(View.GONE);

                }
            }
        };
        mAdapter.setNewData(datas);
        return mAdapter;
    }




    /**
     * Marks the position as selected on the screen list singleton, takes that screen, rebuilds its
     * program list from the database, aligns program sizes with the screen and returns the list.
     * It returns null if there is no screen list or no screen.
     */
    private List<BxProgram> loadData(Context context, int position) {

        BxScreenList.getInstance().setSelectedPosition(position);
        if (BxScreenList.getInstance().getScreenList() == null) return null;

        // An out-of-range position leaves `screen` at the previously loaded screen, or null.
        if (position < BxScreenList.getInstance().getScreenList().size())
            screen = BxScreenList.getInstance().getScreenList().get(position);

        if (screen == null) return null;

        //创建检索屏幕的路径
        screenPath = SDCardUtils.getAvailableFileDir(context) + "/screens/" + screen.getId();
        //创建保存节目的路径
        programsPath = screenPath + "/programs";
        //获取屏幕所有的节目封装在ProgramList中
        screen.getmProgramList().getProgramList().clear();
        // The list was cleared just above, so afterwards it holds only what the database returns
        // for this screen id.
        List<BxProgram> programs = BxProgramDB.getInstance(context).getByScreenId(screen.getId());
        // The cast requires the database to return an ArrayList.
        if (programs.size() > 0)
            screen.getmProgramList().addPrograms((ArrayList<BxProgram>) programs);

        mProgramList = screen.getmProgramList().getProgramList();

        //宽高度不一致，修改
        if (mProgramList.size() != 0 &&( screen.getScreenWidth() != mProgramList.get(0).getProgramWidth() || screen.getScreenHeight() != mProgramList.get(0).getProgramHeight())) {
            // Only the first program's size is compared. For a 128x64 screen whose first program
            // is 64x32, every program is set to 128x64 and saved.
            for (BxProgram program : mProgramList) {
                program.setProgramWidth(screen.getScreenWidth());
                program.setProgramHeight(screen.getScreenHeight());
                BxProgramDB.getInstance(context).updateEntity(program);
            }
        }
        return mProgramList;
    }

    /**
     * Creates a program on the loaded screen with a unique default name and the screen's size,
     * saves it, reloads the list from the database and opens the editor on the last entry. It
     * returns false without creating anything when the limit is reached.
     */
    public boolean addProgram(Context context, int screenPosition) {
        //判断节目数
        int nums = screen.getmProgramList().getProgramList().size();
        // A screen holds at most 32 programs; at 32 a toast is shown instead.
        if (nums >= 32) {
            ToastUtils.showToast(context,context.getString(R.string.program_over_max));
            return false;
        }
        //新建节目
        BxProgram program = new BxProgram();
        //获取时间
        String time = new SimpleDateFormat("MM-dd").format(new Date());
        //节目名字判断
        boolean hasName = false;
        String programName = "";
        // Looks for the smallest i from 1 to nums that no existing name contains as prefix+i. With
        // names prefix1 and prefix3, i=1 is taken and i=2 is free. Because the test uses contains,
        // prefix12 also blocks i=1.
        for (int i = 1; i < nums + 1; i++) {
            hasName = true;
            for (int j = 0; j < nums; j++) {
                if (screen.getmProgramList().getProgramList().get(j).getName()
                        .contains(context.getString(R.string.program) + i)){
                    hasName = false;
                    break;
                }
            }
            if (hasName){
                programName = context.getString(R.string.program) + i;
                break;
            }
        }
        // If no i up to nums is free, nums+1 is used. With prefix1 and prefix2 the result is
        // prefix3, and with no programs the loop is skipped and prefix1 results.
        program.setName("".equals(programName) ? context.getString(R.string.program) + (screen.getmProgramList().getProgramList().size()+1): programName);//添加节目名字
        program.setProgramHeight(screen.getScreenHeight());//添加节目高度,与屏幕高度一致
        program.setProgramWidth(screen.getScreenWidth());//添加节目宽度，与屏幕宽度一致
        program.setProgramDate(time);
        program.setScreenIndex(screen.getId());
        // The database id returned by addEntity becomes the program's id, which the editor intent
        // reads back.
        program.setId(BxProgramDB.getInstance(context).addEntity(program));
        //移除原有的Program
        screen.getmProgramList().getProgramList().clear();
        //获取修改后的节目信息
        List<BxProgram> programs = BxProgramDB.getInstance(context).getByScreenId(screen.getId());
        //添加修改后的节目列表
        screen.getmProgramList().addPrograms((ArrayList<BxProgram>) programs);
        //获取新增加的节目
        List<BxProgram> programList = screen.getmProgramList().getProgramList();
        // The last program in the reloaded list is taken to be the one just added.
        int position = programList.size() - 1;
        //传递到编辑节目页
        Intent intent = new Intent(context, EditingProgramsActivity.class);
        intent.putExtra("width", screen.getScreenWidth());
        intent.putExtra("screenType", screen.getCardType());
        intent.putExtra("colorMode", screen.getColorMode());
        intent.putExtra("height", screen.getScreenHeight());
        intent.putExtra("programId", screen.getmProgramList().getProgramList().get(position).getId());
        //传递位置
        intent.putExtra("programPosition", position);
        intent.putExtra("screenPosition", screenPosition);
        intent.putExtra("programType", screen.getCardType());
        intent.putExtra("screenIp", screen.getIpAddr());
        context.startActivity(intent);

        return true;
    }



    /**
     * Reads the screen before removing it from the singleton so its id is still available for
     * deleting its directory and its database row.
     */
    public void deleteScreen(int position){
        BxScreen screen = BxScreenList.getInstance().getScreenList().get(position);
        BxScreenList.getInstance().removeScreen(position);
        //删除屏幕文件
        deleteScreenFiles(screen);
        BxScreenDB.getInstance(context).deleteEntity(screen.getId());

    }
    /**
     * Uses the index on the currently loaded screen. The snapshot is expected at preview/<id>.jpg
     * under the available file directory and is deleted only if it exists.
     */
    public void deleteProgram(int position) {
        //删除list
        BxProgram program = screen.getmProgramList().getProgramList().get(position);
        screen.getmProgramList().removeProgram(position);
        //删除数据库
        BxProgramDB.getInstance(context).deleteEntity(program.getId());
        //删除缩略图
        String snap = SDCardUtils.getAvailableFileDir(context) + "/preview/" + program.getId() + ".jpg";
        File file = new File(snap);
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * Recursively deletes screens/<id> under the available file directory, if that directory
     * exists.
     */
    private void deleteScreenFiles(BxScreen screen) {
        String screenPath = SDCardUtils.getAvailableFileDir(context) + "/screens/" + screen.getId();
        File file = new File(screenPath);
        if (file.exists())
            FileUtils.deleteDirectory(file);
    }
    /**
     * Returns -1 before any screen has been loaded; otherwise returns the result of
     * Y2Engine.createNode for the checked programs of the loaded screen.
     */
    public int send() {

        if (mProgramList == null)
            return -1;

        //收集选中的节目
            mProgramSelected.clear();
            for (BxProgram program : mProgramList) {
                if (program.getIsChecked())
                    mProgramSelected.add(program);
            }

        // A new engine is built on each call from the loaded screen and its IP address.
        int ret = new Y2Engine(screen.getIpAddr(), null,screen).createNode(mProgramSelected);
        return ret;
    }
    private void updateEntity(int programId, int version) {

    }
}
