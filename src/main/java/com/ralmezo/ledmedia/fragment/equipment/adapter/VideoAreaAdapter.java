/*
 * Shows video units as rows with a thumbnail loaded asynchronously, a play marker, a name and a
 * delete image. The name is the last segment of the local path, or a converting label with a
 * one-decimal percentage while the unit is converting. updateView recomputes only that name in an
 * existing row view, so progress can be shown without binding the row again and starting another
 * thumbnail load.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.engine.VideoThumbLoader;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.DensityUtils;

import java.util.List;

public class VideoAreaAdapter extends CommonAdapter<BxVideoUnit>
{
    /**
     * Created once in the constructor and used for every row's thumbnail.
     */
    private VideoThumbLoader mVideoThumbLoader;

    @SuppressWarnings("unchecked")
    public VideoAreaAdapter(Context context, List<BxVideoUnit> mDatas)
    {
        super(context, mDatas, R.layout.layout_item_video_property);
        mVideoThumbLoader = new VideoThumbLoader();
    }

    public void convertView(int position, CommonViewHolder holder, BxVideoUnit item)
    {
        ImageView iv_item_video_image = holder.getView(R.id.iv_item_video_image);

        String path = item.getLocalPath();

        // The path is set as the view's tag before the thumbnail request starts, so the view
        // carries the path of the video it was last bound to.
        iv_item_video_image.setTag(path);

        mVideoThumbLoader.showThumbByAsynctack(path, iv_item_video_image);

        // Background and padding are reset on every bind, so the thumbnail fills the image view
        // with no padding around it.
        iv_item_video_image.setBackgroundColor(Color.TRANSPARENT);

        iv_item_video_image.setPadding(0, 0, 0, 0);

        holder.getView(R.id.iv_item_video_play).setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams txtViewLayoutParams = holder.getView(R.id.tv_item_video_text).getLayoutParams();
        // The name text is fixed at 160dp wide, whatever width the layout file gives it.
        txtViewLayoutParams.width = DensityUtils.dp2px(mContext, 160);
        holder.getView(R.id.tv_item_video_text).setLayoutParams(txtViewLayoutParams);
        String videoName;
        // For example, a percent of 42.56 is shown as the converting label followed by "42.6%".
        // When the unit is not converting, "/sdcard/video/clip.mp4" is split on "/" and its last
        // piece, "clip.mp4", is shown.
        if (item.isConverting())
            videoName = mContext.getString(R.string.video_converting)
                + String.format("%.1f", item.getConvertPercent()) + "%";
        else
        {
            String[] paths = item.getLocalPath().split("/");
            videoName = paths[paths.length - 1];
        }
        holder.setText(R.id.tv_item_video_text, videoName);

        holder.getView(R.id.tv_item_video_subtext).setVisibility(View.GONE);

        ImageView iv_item_area_right = holder.getView(R.id.iv_item_area_right);
        iv_item_area_right.setPadding(20, 20, 20, 20);
        iv_item_area_right.setImageResource(R.drawable.edit_area_fragment_deleted);
        iv_item_area_right.setVisibility(View.VISIBLE);

    }

    /**
     * view must be the row that shows the item at itemIndex, and itemIndex must be a valid index
     * into mListData. A null view returns at once, and only the name text is changed.
     */
    public void updateView(View view, int itemIndex)
    {
        if (view == null)
            return;
        TextView txtView = view.findViewById(R.id.tv_item_video_text);
        String videoName;
        if (mListData.get(itemIndex).isConverting())
            videoName = mContext.getString(R.string.video_converting)
                + String.format("%.1f", mListData.get(itemIndex).getConvertPercent()) + "%";
        else
        {
            String[] paths = mListData.get(itemIndex).getLocalPath().split("/");
            videoName = paths[paths.length - 1];
        }
        txtView.setText(videoName);
    }
}
