// Replacement for the private cn.wwah "common" library's image-loader interface, written from
// the project's callers: loadFile(ImageView, File, Options) with ILoader.Options.defaultOptions().
package cn.wwah.common.loader;

import android.widget.ImageView;

import java.io.File;

public interface ILoader {

    void loadFile(ImageView target, File file, Options options);

    class Options {

        public static Options defaultOptions() {
            return new Options();
        }
    }
}
