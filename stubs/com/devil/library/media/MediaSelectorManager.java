// Replacement for DVMediaSelector's MediaSelectorManager (com.devil.library.media), written from
// the project's callers: openSelectMediaWithConfig lists the pictures or videos on the device
// (MediaStore, and the files under the external storage directory) in a grid, lets the user tick
// them (one tap returns at once without multiSelect), and gives the listener the absolute paths
// in the order they were ticked. Thumbnails come from the ImageLoader set with initImageLoader.
// The list is a Dialog of views built in code, with the platform's Cancel/OK texts.
package com.devil.library.media;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MediaSelectorManager {

    private static final MediaSelectorManager INSTANCE = new MediaSelectorManager();
    private static final List<String> PHOTO_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm", "ts", "flv", "wmv", "m4v");

    private ImageLoader imageLoader;

    public static MediaSelectorManager getInstance() {
        return INSTANCE;
    }

    public void initImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static DVListConfig.Builder getDefaultListConfigBuilder() {
        return new DVListConfig.Builder();
    }

    public static void openSelectMediaWithConfig(final Activity activity, final DVListConfig config, final OnSelectMediaListener listener) {
        final List<String> files = findMedia(activity, config.mediaType);
        final ArrayList<String> chosen = new ArrayList<>();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        final Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setEnabled(false);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        final GridView grid = new GridView(activity);
        grid.setNumColumns(config.listSpanCount);
        final int cell = activity.getResources().getDisplayMetrics().widthPixels / Math.max(1, config.listSpanCount);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public String getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = (FrameLayout) convertView;
                if (item == null) {
                    item = new FrameLayout(activity);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView image = new ImageView(activity);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    CheckBox check = new CheckBox(activity);
                    check.setClickable(false);
                    check.setFocusable(false);
                    item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                String path = files.get(position);
                ImageView image = (ImageView) item.getChildAt(0);
                if (INSTANCE.imageLoader != null) {
                    INSTANCE.imageLoader.displayImage(activity, path, image);
                }
                CheckBox check = (CheckBox) item.getChildAt(1);
                check.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
                check.setChecked(chosen.contains(path));
                return item;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = files.get(position);
                if (!config.multiSelect) {
                    chosen.add(path);
                    dialog.dismiss();
                    listener.onSelectMedia(chosen);
                    return;
                }
                if (!chosen.remove(path) && chosen.size() < config.maxNum) {
                    chosen.add(path);
                }
                ok.setEnabled(chosen.size() >= config.minNum);
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onSelectMedia(chosen);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    /** Absolute paths of the existing pictures or videos, newest first from MediaStore, then the files on storage. */
    private static List<String> findMedia(Activity activity, DVMediaType type) {
        Set<String> paths = new LinkedHashSet<>();
        Uri uri = type == DVMediaType.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        paths.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        scan(Environment.getExternalStorageDirectory(), type == DVMediaType.VIDEO ? VIDEO_EXTENSIONS : PHOTO_EXTENSIONS, paths);
        return new ArrayList<>(paths);
    }

    private static void scan(File dir, List<String> extensions, Set<String> paths) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, extensions, paths);
            } else {
                String name = child.getName();
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (name.contains(".") && extensions.contains(extension)) {
                    paths.add(child.getAbsolutePath());
                }
            }
        }
    }
}
