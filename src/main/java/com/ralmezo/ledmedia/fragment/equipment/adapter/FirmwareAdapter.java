/*
 * Lists firmware entries with three display states: "unloaded", "loading", and any other value
 * shown as loaded. From each row the user can download, cancel, delete, or send the file to a
 * chosen screen. getFirmwareFile streams the file with OkHttp into the external cache dir under
 * the URL's last segment, posts progress to the main thread and checks the MD5 at the end.
 * Cancels, network errors, write errors and MD5 mismatches all go through dealFailureEvent, which
 * deletes the file and resets the state. setFirmwareBean must run before the adapter is shown,
 * since getItemCount reads that list.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.wwah.common.FileUtils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.FirmwareModel;
import com.ralmezo.ledmedia.fragment.equipment.popup.HintPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.popup.FwChooseDevPopup;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirmwareAdapter extends RecyclerView.Adapter<FirmwareAdapter.FirmwareViewHolder> {

    private static final String TAG = "FirmwareAdapter";
    private final Context mContext;
    private List<FirmwareModel> mResultBeanYList;
    private OnItemEventListener mOnItemEventListener;
    /**
     * Holds the in-flight call for each row position; a new download for the same position
     * replaces the entry, which lets cancelLoading and cancelHttp find it.
     */
    Map<Integer, Call> mCallMap = new HashMap<>();
    private OkHttpClient mOkClient;
    private List<FirmwareViewHolder> mViewHolders = new LinkedList<>();

    public FirmwareAdapter(Context context,OnItemEventListener onItemEventListener){
        mContext = context;
        mOnItemEventListener = onItemEventListener;
    }

    @NonNull
    @Override
    public FirmwareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_firmware_child, parent,false);
        FirmwareViewHolder firmwareHolder = new FirmwareViewHolder(view);

        mViewHolders.add(firmwareHolder);

        return firmwareHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FirmwareViewHolder holder,  final int position) {
        // The text has the form type-version; the use button later reads the version back out of
        // this text.
        holder.tv_serial.setText(mResultBeanYList.get(position).getType() + "-" + mResultBeanYList.get(position).getVersion());


        // State is checked by string; any value other than "unloaded" or "loading" shows the
        // loaded layout.
        if (mResultBeanYList.get(position).getState().equals( "unloaded")){
            holder.iv_download.setVisibility(View.VISIBLE);
            holder.ll_loading.setVisibility(View.GONE);
            holder.ll_loaded.setVisibility(View.GONE);
        } else if (mResultBeanYList.get(position).getState().equals("loading")) {
            holder.ll_loading.setVisibility(View.VISIBLE);
            holder.iv_download.setVisibility(View.GONE);
            holder.ll_loaded.setVisibility(View.GONE);
        } else {
            holder.ll_loading.setVisibility(View.GONE);
            holder.iv_download.setVisibility(View.GONE);
            holder.ll_loaded.setVisibility(View.VISIBLE);
        }

        //下载
        holder.iv_download.setOnClickListener(view -> getFirmwareFile(holder, position));

        //取消下载
        holder.ll_loading.setOnClickListener(view -> cancelLoading(holder, position));

        //删除
        holder.iv_delete.setOnClickListener(view -> {
            HintPop pop = new HintPop(mContext, mContext.getResources().getString(R.string.hint), mContext.getResources().getString(R.string.whether_delete));
            pop.findViewById(R.id.btn_popup_window_determine).setVisibility(View.GONE);
            pop.findViewById(R.id.layout_determine_cancel).setVisibility(View.VISIBLE);
            pop.findViewById(R.id.mtv_determine).setOnClickListener(view1 -> {
                // Deletes the cached file named after the URL's last segment, e.g. a URL ending in
                // /fw/app.bin maps to cacheDir/app.bin, then sets the row back to unloaded.
                FileUtils.deleteFile(mContext.getExternalCacheDir() + "/" + mResultBeanYList.get(position).getUrl().substring(mResultBeanYList.get(position).getUrl().lastIndexOf("/") + 1));
                mResultBeanYList.get(position).setState("unloaded");
                holder.iv_download.setVisibility(View.VISIBLE);
                holder.ll_loading.setVisibility(View.GONE);
                holder.ll_loaded.setVisibility(View.GONE);
                pop.dismiss();
            });

            pop.findViewById(R.id.mtv_cancel).setOnClickListener(view1 -> {
               pop.dismiss();
            });

            pop.findViewById(R.id.v_cancel).setVisibility(View.GONE);
            pop.setPopupGravity(Gravity.CENTER);
            pop.setOutSideDismiss(false);
            pop.showPopupWindow();
        });
        //使用固件
        holder.mtv_use.setOnClickListener(view -> {
            FwChooseDevPopup fwChooseDevPopup = new FwChooseDevPopup(mContext,R.drawable.popup_window_wifi,"搜屏结果",R.drawable.popup_window_refresh,holder.tv_serial.getText().toString());

            fwChooseDevPopup.findViewById(R.id.btn_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fwChooseDevPopup.dismiss();
                    // Builds a Y2 screen from the chosen screen's IP address before the listener
                    // is told to update it.
                    Y2ScreenWrapper.getNewY2Screen().createY2Screen(fwChooseDevPopup.getScreenList().get(fwChooseDevPopup.getCheckpoition()).getIpAddr());
                    BxScreen screen = fwChooseDevPopup.getScreenList().get(fwChooseDevPopup.getCheckpoition());
                    // The version is read from the row text: for "X-V1.2", lastIndexOf("-") is 1,
                    // so substring(3) gives "1.2", skipping the dash and one more character. The
                    // path is worked out the same way as in the download.
                    mOnItemEventListener.onFirmwareUpdate(screen,holder.tv_serial.getText().toString().substring(holder.tv_serial.getText().toString().lastIndexOf("-") + 2),mContext.getExternalCacheDir() + "/" + mResultBeanYList.get(position).getUrl().substring(mResultBeanYList.get(position).getUrl().lastIndexOf("/") + 1));
                }
            });

            fwChooseDevPopup.showPopupWindow();

        });
    }

    /**
     * Acts only while the row is "loading": it cancels the stored call if one exists and then
     * resets the row through dealFailureEvent.
     */
    private void cancelLoading(FirmwareViewHolder holder, int position) {
        FirmwareModel firmwareModel = mResultBeanYList.get(position);

        if (firmwareModel.getState().equals("loading")) {
            Call mOkHttpClient = mCallMap.get(position);
            if (mOkHttpClient != null) {
                mOkHttpClient.cancel();
            }
            dealFailureEvent(position, holder, firmwareModel);
            return;
        }
    }

    private void getFirmwareFile(FirmwareViewHolder holder, int position) {
        // A new client is made for each download and overwrites mOkClient.
        mOkClient = new OkHttpClient();
        Request request = new Request.Builder().url(mResultBeanYList.get(position).getUrl()).build();

        try {

            Call call = mOkClient.newCall(request);
            // The call is stored before enqueue, so a cancel that comes in while the call is still
            // connecting can find it.
            mCallMap.put(position, call);

            call.enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // The server's response stage,
                    mResultBeanYList.get(position).setState("loading");
                    ThreadPoolUtil.excuteMain(() -> {
                        // A recycled holder may now show another row; the captured position is
                        // compared so that row is not overwritten.
                        if (holder.getAdapterPosition() != position) return;
                        holder.ll_loading.setVisibility(View.VISIBLE);
                        holder.iv_download.setVisibility(View.GONE);
                        holder.ll_loaded.setVisibility(View.GONE);
                    });
                    String path = mContext.getExternalCacheDir() + "/" + mResultBeanYList.get(position).getUrl().substring(mResultBeanYList.get(position).getUrl().lastIndexOf("/") + 1);

                    byte[] buffer = new byte[1024];
                    // 文件总大小
                    InputStream inputStream = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(path);
                    FileOutputStream fos = null;
                    // 当前总共下载的进度条
                    long sum = 0;
                    try {
                        fos = new FileOutputStream(file);
                        int len = -1;
                        while ((len = inputStream.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            sum += len;
                            // Percent of total bytes, e.g. sum 512 of total 2048 gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // One main-thread post per buffer of up to 1024 bytes, guarded against
                            // recycled holders like the other updates.
                            ThreadPoolUtil.excuteMain(()-> {
                                if (holder.getAdapterPosition() == position) holder.loading_progress.setProgress(progress);
                            });
                        }
                        fos.flush();
                        // The finished file counts as loaded only if its MD5 equals the model's
                        // expected MD5; a mismatch takes the failure path, which deletes the file.
                        String md5 = com.ralmezo.ledmedia.utils.FileUtils.getFileMD5(new File(path));
                        if (md5 != null && md5.equals(mResultBeanYList.get(position).getMd5())) {
                            mResultBeanYList.get(position).setState("loaded");
                            ThreadPoolUtil.excuteMain(() -> {
                                if (holder.getAdapterPosition() != position) return;
                                holder.ll_loading.setVisibility(View.GONE);
                                holder.iv_download.setVisibility(View.GONE);
                                holder.ll_loaded.setVisibility(View.VISIBLE);
                            });
                        } else {
                            dealFailureEvent(position, holder, mResultBeanYList.get(position));
                        }
                    } catch (IOException e) {
                        dealFailureEvent(position, holder, mResultBeanYList.get(position));
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try { fos.close(); } catch (IOException ignored) { }
                        }
                        // The stream and response are closed on every path, including a read cut
                        // off by a cancel.
                        response.close();
                    }
                }

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // OkHttp also reports a cancelled call here, so a cancel before the response
                    // also goes through dealFailureEvent.
                    dealFailureEvent(position, holder, mResultBeanYList.get(position));
                }
            });
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Shared reset for cancel, network failure, write error and MD5 mismatch. It may run on a
     * background thread, so only the view changes are posted to the main thread.
     */
    private void dealFailureEvent(int position, FirmwareViewHolder holder, FirmwareModel firmwareModel) {
        FileUtils.deleteFile(mContext.getExternalCacheDir() + "/" + firmwareModel.getUrl().substring(firmwareModel.getUrl().lastIndexOf("/") + 1));
        mResultBeanYList.get(position).setState("unloaded");
        ThreadPoolUtil.excuteMain(() -> {
            if (holder.getAdapterPosition() != position) return;
            holder.iv_download.setVisibility(View.VISIBLE);
            holder.ll_loading.setVisibility(View.GONE);
            holder.ll_loaded.setVisibility(View.GONE);
        });
    }

    @Override
    public int getItemCount() {
        return mResultBeanYList.size();
    }

    static class FirmwareViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_serial;
        private final ImageView iv_download;
        private final ProgressBar loading_progress;
        private final LinearLayout ll_loading;
        private final LinearLayout ll_loaded;
        private final ImageView iv_delete;
        private final MyTextView mtv_use;

        public FirmwareViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_serial = itemView.findViewById(R.id.tv_serial_version);
            ll_loaded = itemView.findViewById(R.id.ll_loaded);
            iv_download = itemView.findViewById(R.id.iv_download);
            ll_loading = itemView.findViewById(R.id.ll_loading);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            mtv_use = itemView.findViewById(R.id.mtv_use);
            loading_progress = itemView.findViewById(R.id.loading_progress);
        }
    }

    public List<FirmwareModel> getFirmwareBean(){
        return mResultBeanYList;
    }

    /**
     * Stores the given list reference without calling notifyDataSetChanged.
     */
    public void setFirmwareBean(List<FirmwareModel> firmwareBeans){
        mResultBeanYList = firmwareBeans;
    }


    /**
     * Cancels every row still "loading" and deletes its partial file; it leaves the model states
     * as they are.
     */
    public void cancelHttp(){
        for (int i=0 ;i<mResultBeanYList.size();i++) {
            FirmwareModel firmwareModel = mResultBeanYList.get(i);
            if (firmwareModel.getState().equals("loading")) {
                Call mOkHttpClient = mCallMap.get(i);
                if (mOkHttpClient != null) {
                    mOkHttpClient.cancel();
                }
                FileUtils.deleteFile(mContext.getExternalCacheDir() + "/" + firmwareModel.getUrl().substring(firmwareModel.getUrl().lastIndexOf("/") + 1));
            }
        }
    }


    /**
     * Receives the chosen screen, the version parsed from the row text and the local firmware file
     * path.
     */
    public interface OnItemEventListener {
        void onFirmwareUpdate(BxScreen bxScreen,String version,String path);
    }
}
