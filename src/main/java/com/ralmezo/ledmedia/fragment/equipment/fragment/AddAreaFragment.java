/*
 * Handles the editor's toolbar actions inside EditingProgramsActivity. The activity owns the
 * canvas container, the selected DragScaleView, the screen size and the zoom, and each action
 * reads the selection from it at the moment the action runs. Changes to place and size all go
 * through placeArea: it updates the view and its partition object, hands the view to the
 * activity's updatePartitionSize, then refreshes the place and size labels. Z order and save walk
 * only the canvas children that are DragScaleViews. Deleting also removes the area from the lists
 * and counters of the shared BxCurProgramInfo, keeping them in step with the deleted rows.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.EventSubscribe;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxAnimationDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxHumidityDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxSingleTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTempDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxBasePartition;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.popup.AddAreaPopup;
import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.DazzleAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.TextAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig2;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor2;
import com.ralmezo.ledmedia.fragment.screen.entity.ScaleEntity;
import com.ralmezo.ledmedia.fragment.screen.event.ResetAreaEvent;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.view.AreaPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 节目编辑工具栏：the editor's top bar (back, send, save, program name, zoom, add area) and bottom
 * bar (lock, the selected area's place and size, area settings, full screen, rotate, z order,
 * delete). Area changes are written to the database at once; save writes every area's place and
 * order, the preview picture and the zoom.
 */
public class AddAreaFragment extends MyBaseFragment {
    ImageView ivBack;
    MyTextView ivProgramOk;
    ImageView iv_add_area_fragment_save;
    ImageView ivProgramProperty;
    TextView tvScale;
    RelativeLayout programContainer;
    CheckBox iv_islock;
    TextView tvLocation;
    TextView tvSize;
    ImageView ivEditArea;
    ImageView ivAreaDelete;
    ImageView ivAreaDown;
    ImageView ivAreaUp;
    LinearLayout rightDrawer;
    RelativeLayout rl_location;
    ImageView iv_edit_area_fragment_rotate;

    /**
     * While set, the canvas does not follow a drag and the areas keep their place and size.
     */
    public boolean isLock;

    /**
     * Casts the base class's mActivity. This fragment only works when attached to
     * EditingProgramsActivity; any other host makes this cast throw ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return (EditingProgramsActivity) mActivity;
    }

    /**
     * Shared program-state singleton; deleteCurArea edits its lists and counters directly.
     */
    private BxCurProgramInfo getCurProgram() {
        return BxCurProgramInfo.getInstance();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_add_area;
    }

    /**
     * Restores the lock for this program from spCache under "isLock" plus the program id (for
     * example "isLock42"), defaulting to false. setChecked runs before the listener is attached,
     * so restoring the saved state does not write it back. After that, each toggle is stored under
     * the same key.
     */
    @Override
    protected void init() {
        isLock = spCache.get("isLock" + getAttachedActivity().getProgramId(), false);
        iv_islock.setChecked(isLock);
        iv_islock.setOnCheckedChangeListener((button, checked) -> {
            isLock = checked;
            spCache.put("isLock" + getAttachedActivity().getProgramId(), isLock);
        });
        // Shows the current zoom and the selected area's bounds once the views exist.
        setInitScale();
        initDragView();
    }

    @Override
    protected void data() {

    }

    /**
     * Reads the selection once, before the switch. Area actions do nothing when there is no
     * selection, and the actions that change place or size also stop while the lock is on.
     */
    @Override
    protected void click(View view) {
        DragScaleView cur = getAttachedActivity().getCurrentView();
        switch (view.getId()) {
            case R.id.iv_add_area_fragment_back:
                getAttachedActivity().onBackPressed();
                break;
            case R.id.iv_add_area_fragment_save:
                saveProgram();
                ToastUtils.showToast(mContext, getString(R.string.area_saved));
                break;
            case R.id.iv_add_area_fragment_setting:
                setProgramName();
                break;
            case R.id.iv_add_area_fragment_enlarge:
                // Zooming in has no upper limit. scaleProgramContainer rounds the sum to one
                // decimal, so 1.0f + 0.1f becomes exactly 1.1.
                scaleProgramContainer(getAttachedActivity().getScale() + 0.1f);
                break;
            case R.id.iv_add_area_fragment_narrow:
                // Zooming out stops at 0.1: from 0.2 the result is 0.1, and from 0.1 it stays at
                // max(0.1, about 0) = 0.1, so the scale never reaches zero or goes negative.
                scaleProgramContainer(Math.max(0.1f, getAttachedActivity().getScale() - 0.1f));
                break;
            case R.id.iv_zoom_fit:
                scaleProgramContainer(getAttachedActivity().getFitScale());
                break;
            case R.id.iv_add_area_fragment_add:
                AddAreaPopup popup = new AddAreaPopup(mContext, getString(R.string.add_area));
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
                break;
            case R.id.iv_edit_area_fragment_setting:
                if (cur != null) openAreaSettings(cur);
                break;
            case R.id.rl_location:
                if (cur != null && !refusedByLock()) {
                    new AreaPopupWindow(mContext, getString(R.string.area_location), cur.getLeft(), cur.getTop(), cur.getWidth(), cur.getHeight(),
                            getAttachedActivity().getScreenW(), getAttachedActivity().getScreenH())
                            .showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.iv_edit_area_fragment_enlarge:
                if (cur != null && !refusedByLock()) {
                    // Fills the whole screen: origin (0,0), size screenW x screenH.
                    placeArea(cur, 0, 0, getAttachedActivity().getScreenW(), getAttachedActivity().getScreenH());
                }
                break;
            case R.id.iv_edit_area_fragment_rotate:
                if (cur != null && !refusedByLock()) {
                    // Swaps width and height around the same top-left corner, then clips each so
                    // the area stays on screen. Example: on a 128x64 screen, an area at (100,10)
                    // sized 40x20 becomes min(20, 28) = 20 wide and min(40, 54) = 40 tall.
                    placeArea(cur, cur.getLeft(), cur.getTop(), Math.min(cur.getHeight(), getAttachedActivity().getScreenW() - cur.getLeft()),
                            Math.min(cur.getWidth(), getAttachedActivity().getScreenH() - cur.getTop()));
                }
                break;
            case R.id.iv_edit_area_fragment_up:
                if (cur != null) moveZOrder(cur, 1);
                break;
            case R.id.iv_edit_area_fragment_down:
                if (cur != null) moveZOrder(cur, -1);
                break;
            case R.id.iv_edit_area_fragment_delete:
                // Deletes with refresh on, so the drawer closes and the labels clear;
                // deleteCurArea checks the selection itself.
                deleteCurArea(true);
                break;
        }
    }

    /**
     * Used only by the actions that change place or size. It shows the locked toast and returns
     * isLock, so the caller skips the change when this is true. Z order, settings and delete do
     * not consult the lock.
     */
    private boolean refusedByLock() {
        if (isLock) ToastUtils.showToast(mContext, getString(R.string.area_locked));
        return isLock;
    }

    /**
     * The new place and size from AreaPopupWindow, for the selected area.
     */
    @EventSubscribe
    public void event(ResetAreaEvent event) {
        DragScaleView cur = getAttachedActivity().getCurrentView();
        // Shows no toast when locked, unlike the click paths, which report the lock.
        if (cur != null && !isLock) {
            placeArea(cur, event.getX(), event.getY(), event.getWidth(), event.getHeight());
        }
    }

    /**
     * Moves and sizes the area on the canvas, fits its content to the new size and writes the new
     * bounds to the area's row.
     */
    private void placeArea(DragScaleView view, int x, int y, int width, int height) {
        // New LayoutParams replace whatever rules the old ones held; the margins set the place
        // inside the RelativeLayout. The layout() call below moves the view at once instead of
        // waiting for the next layout pass.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        view.layout(x, y, x + width, y + height);
        // With a partition, its bounds are updated first so that setContent rebuilds the content
        // at the new size. Without one, only the content view's layout size changes.
        BxBasePartition partition = view.getPartition();
        if (partition != null) {
            partition.setX(x);
            partition.setY(y);
            partition.setWidth(width);
            partition.setHeight(height);
            view.setContent(view.getContent(), partition);
        } else if (view.getContent() != null) {
            ViewGroup.LayoutParams content = view.getContent().getLayoutParams();
            content.width = width;
            content.height = height;
            view.getContent().setLayoutParams(content);
        }
        // Runs after the partition fields are set, so the activity sees the new bounds;
        // initDragView then refreshes the labels.
        getAttachedActivity().updatePartitionSize(view);
        initDragView();
    }

    /**
     * Orders the areas by z order, swaps the selected one with its neighbour above (1) or below
     * (-1), then numbers them 0..n-1 again and writes each area's order.
     */
    private void moveZOrder(DragScaleView cur, int direction) {
        List<DragScaleView> areas = getAreas();
        // Sorting turns z values into list positions, so a neighbour is found even when the stored
        // values have gaps. Example: orders [0,5,7] with the selected area at 5 moving up swaps
        // positions 1 and 2; renumbering gives 0,1,2, and the selected area ends with 2.
        areas.sort(Comparator.comparingInt(DragScaleView::getzOrder));
        int from = areas.indexOf(cur);
        int to = from + direction;
        // When the area is already at the top or bottom, nothing changes and nothing is written.
        if (to < 0 || to >= areas.size()) return;
        areas.set(from, areas.get(to));
        areas.set(to, cur);
        for (int i = 0; i < areas.size(); i++) {
            DragScaleView area = areas.get(i);
            area.setzOrder(i);
            // setZ makes the canvas draw higher values on top, while setzOrder keeps the value
            // that is stored with the area.
            area.setZ(i);
            getAttachedActivity().updatePartitionSize(area);
        }
    }

    /**
     * Collects only the DragScaleView children, in child order; any other children of the
     * container are skipped.
     */
    private List<DragScaleView> getAreas() {
        List<DragScaleView> areas = new ArrayList<>();
        RelativeLayout container = getAttachedActivity().getProgramContainer();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof DragScaleView) {
                areas.add((DragScaleView) container.getChildAt(i));
            }
        }
        return areas;
    }

    /**
     * Writes every area's place, size and order, the preview picture and the zoom.
     */
    public void saveProgram() {
        // Every area is passed to the activity before the picture is taken, and the zoom is stored
        // last.
        for (DragScaleView area : getAreas()) {
            getAttachedActivity().updatePartitionSize(area);
        }
        saveProgramSnap();
        saveScale();
    }

    /**
     * Draws the canvas into "<files>/preview/<program id>.jpg", the picture the program list shows.
     */
    public void saveProgramSnap() {
        RelativeLayout container = getAttachedActivity().getProgramContainer();
        BxProgram program = getCurProgram().curProgram;
        // Skips the picture when there is no current program or the canvas has not been laid out
        // yet, because createBitmap throws on a zero width or height.
        if (program == null || container.getWidth() == 0 || container.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        File dir = new File(SDCardUtils.getAvailableFileDir(mContext) + "/preview/");
        dir.mkdirs();
        // One file per program id, overwritten on each save.
        File snap = new File(dir, program.getId() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(snap)) {
            // JPEG has no alpha channel, so transparent parts of the canvas are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns before the path is stored, so the program row only ever points at a file
            // that was written.
            return;
        }
        program.setProgramSnap(snap.getPath());
        BxProgramDB.getInstance(mContext).updateEntity(program);
    }

    public void saveScale() {
        // The key follows the same per-program pattern as the lock key, for example
        // "scaleEntity42".
        spCache.putBean("scaleEntity" + getAttachedActivity().getProgramId(),
                new ScaleEntity(getAttachedActivity().getProgramId(), getAttachedActivity().getScale()));
    }

    public void setInitScale() {
        // Shows the scale as a whole percent: 1.1f gives Math.round(110.00000x) = 110, shown as
        // "110%".
        tvScale.setText(Math.round(getAttachedActivity().getScale() * 100) + "%");
    }

    /**
     * Zooms the canvas to scale, kept on the 0.1 grid the pinch zoom uses.
     */
    public void scaleProgramContainer(float scale) {
        // A sum such as 1.1f + 0.1f is not exactly 1.2. Rounding HALF_UP to one decimal snaps it
        // to 1.2, so repeated steps do not drift.
        scale = new BigDecimal(scale).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        getAttachedActivity().setScale(scale);
        // Scales the container's parent, not the container, so areas keep their unscaled
        // coordinates for layout, saving and the preview picture.
        getAttachedActivity().getContainerParent().setScaleX(scale);
        getAttachedActivity().getContainerParent().setScaleY(scale);
        setInitScale();
    }

    /**
     * Shows the selected area's place and size, or nothing when no area is selected.
     */
    public void initDragView() {
        DragScaleView cur = getAttachedActivity().getCurrentView();
        // Returns early while the label views are still null.
        if (tvLocation == null) return;
        if (cur == null) {
            tvLocation.setText("");
            tvSize.setText("");
        } else {
            // The two labels share one tuple: tvLocation shows "(x,y" and tvSize shows ",w,h)",
            // for example "(10,20" and ",64,32)".
            tvLocation.setText("(" + cur.getLeft() + "," + cur.getTop());
            tvSize.setText("," + cur.getWidth() + "," + cur.getHeight() + ")");
        }
    }

    private void setProgramName() {
        BxProgram program = getCurProgram().curProgram;
        ProgramNamePopup popup = new ProgramNamePopup(program.getName(), mContext, getString(R.string.program_settings));
        popup.setPopupGravity(Gravity.CENTER);
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            String name = ((EditText) popup.findViewById(R.id.et_name)).getText().toString().trim();
            // A blank or whitespace-only name is ignored; the popup still closes.
            if (name.length() > 0) {
                program.setName(name);
                BxProgramDB.getInstance(mContext).updateEntity(program);
            }
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * Opens the right drawer with the editors of the selected area's type.
     */
    private void openAreaSettings(DragScaleView cur) {
        // A new drawer fragment is built each time. commitNow attaches it before the drawer opens,
        // so the drawer never shows the previous area's editors.
        EditingRightFragment fragment = new EditingRightFragment(getCurProgram().cardType, getAttachedActivity().getScreenW());
        Bundle bundle = new Bundle();
        // Looks up the title string by name, "area_" plus the type, for example "area_clock".
        // getIdentifier returns 0 when no such resource exists, and the raw type is shown instead.
        int title = getResources().getIdentifier("area_" + cur.getPartitionType(), "string", mContext.getPackageName());
        bundle.putString("area", title == 0 ? cur.getPartitionType() : getString(title));
        fragment.setArguments(bundle);
        getAttachedActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_editing_programs_right, fragment)
                .commitNow();
        getAttachedActivity().getDrawerLayout().openDrawer(GravityCompat.END);
    }

    /**
     * Results of the rich-text editors opened for an existing text (1298) or colourful-text (4132)
     * area: the selected area takes the edited text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DragScaleView cur = getAttachedActivity().getCurrentView();
        // Only a confirmed result that carries data, with an area still selected, goes on.
        if (resultCode != Activity.RESULT_OK || data == null || cur == null) return;
        // The request code and the area type must both match, so a result from one editor never
        // lands in an area of the other type.
        if (requestCode == RichEditor.REQUEST_EDITOR_FINISHED && "text".equals(cur.getPartitionType())) {
            TextAreaView textAreaView = new TextAreaView(mContext, cur);
            textAreaView.setScreenW(getAttachedActivity().getScreenW());
            textAreaView.setScreenH(getAttachedActivity().getScreenH());
            textAreaView.addText((RichEditConfig) data.getParcelableExtra("richEditorConfig"));
        } else if (requestCode == RichEditor2.REQUEST_EDITOR_FINISHED && "dazzle".equals(cur.getPartitionType())) {
            DazzleAreaView dazzleAreaView = new DazzleAreaView(mContext, cur);
            dazzleAreaView.setScreenW(getAttachedActivity().getScreenW());
            dazzleAreaView.setScreenH(getAttachedActivity().getScreenH());
            dazzleAreaView.addText((RichEditConfig2) data.getParcelableExtra("richEditorConfig"));
        }
    }

    /**
     * Deletes the selected area: its rows (with its pictures, videos or text units) and its view.
     * refresh: also close the drawer and clear the selection (false when the area is replaced in
     * place at once).
     */
    public void deleteCurArea(boolean refresh) {
        DragScaleView cur = getAttachedActivity().getCurrentView();
        if (cur == null) return;
        // The area's row id is the key its units are stored under, so pictures, videos and text
        // units are found by it.
        long id = cur.getDataBaseId();
        BxCurProgramInfo info = getCurProgram();
        switch (cur.getPartitionType()) {
            case "picture":
                // The counter is lowered by the number of units before they are deleted; after
                // deletion the same query would return none.
                info.totalPicNum -= BxPicUnitDB.getInstance(mContext).getByPictureId(id).size();
                BxPicUnitDB.getInstance(mContext).deleteByPicureId(id);
                BxPictureDB.getInstance(mContext).deleteEntity(id);
                removeById(info.pictureList, id);
                break;
            case "video":
                info.totalVideoNum -= BxVideoUnitDB.getInstance(mContext).getByVideoId(id).size();
                BxVideoUnitDB.getInstance(mContext).deleteByVideoId(id);
                BxVideoDB.getInstance(mContext).deleteEntity(id);
                removeById(info.videoList, id);
                // Playback stops and the view leaves the shared list, so the list holds no view
                // that is no longer on the canvas.
                if (cur.getTextureVideoView() != null) {
                    cur.getTextureVideoView().stop();
                    info.videoViews.remove(cur.getTextureVideoView());
                }
                break;
            case "text":
                BxTextUnitDB.getInstance(mContext).deleteByTextId(id);
                BxTextDB.getInstance(mContext).deleteEntity(id);
                removeById(info.textList, id);
                break;
            case "singleText":
                // Single-line text units are removed with their own call, not deleteByTextId.
                BxTextUnitDB.getInstance(mContext).deleteSingleByTextId(id);
                BxSingleTextDB.getInstance(mContext).deleteEntity(id);
                removeById(info.singleTextList, id);
                break;
            case "dazzle":
                BxDazzleDB.getInstance(mContext).deleteByTextId(id);
                BxDazzleDB.getInstance(mContext).deleteEntity(id);
                removeById(info.dazzleList, id);
                break;
            // From here on the types have no unit rows: only their own row and their list entry
            // are removed.
            case "clock":
                BxClockDB.getInstance(mContext).deleteEntity(id);
                removeById(info.clockList, id);
                break;
            case "count":
                BxCountDB.getInstance(mContext).deleteEntity(id);
                removeById(info.countList, id);
                break;
            case "lunar":
                BxLunarDB.getInstance(mContext).deleteEntity(id);
                removeById(info.lunarList, id);
                break;
            case "temp":
                BxTempDB.getInstance(mContext).deleteEntity(id);
                removeById(info.tempList, id);
                break;
            case "humidity":
                BxHumidityDB.getInstance(mContext).deleteEntity(id);
                removeById(info.humidityList, id);
                break;
            case "dial":
                BxDialDB.getInstance(mContext).deleteEntity(id);
                removeById(info.dialList, id);
                break;
            case "animation":
                BxAnimationDB.getInstance(mContext).deleteEntity(id);
                removeById(info.animationList, id);
                break;
            case "weather":
                BxWeatherDB.getInstance(mContext).deleteEntity(id);
                removeById(info.weatherList, id);
                break;
        }
        // Runs for every type; a type not listed above only has its view removed and the selection
        // cleared.
        getAttachedActivity().getProgramContainer().removeView(cur);
        getAttachedActivity().setCurrentView(null);
        if (refresh) {
            getAttachedActivity().getDrawerLayout().closeDrawer(GravityCompat.END);
            initDragView();
        }
    }

    private static void removeById(List<? extends BxBasePartition> list, long id) {
        // A null list is skipped. removeIf drops every entry with the id, so duplicates go as
        // well.
        if (list != null) list.removeIf(partition -> partition.getId() == id);
    }
}
