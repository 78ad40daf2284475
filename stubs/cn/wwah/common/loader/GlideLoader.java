// Replacement for the private cn.wwah "common" library's GlideLoader, written from the project's
// callers: new GlideLoader().loadFile(imageView, file, options) shows the image file in the view.
package cn.wwah.common.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideLoader implements ILoader {

    @Override
    public void loadFile(ImageView target, File file, Options options) {
        Glide.with(target.getContext()).load(file).into(target);
    }
}
