// Replacement for DVMediaSelector's ImageLoader (com.devil.library.media.common), written from the
// project's callers: how the selector shows the thumbnail of a file (they load it with Glide).
package com.devil.library.media.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
