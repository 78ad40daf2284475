// Replacement for DVMediaSelector's OnSelectMediaListener (com.devil.library.media.listener),
// written from the project's callers: gets the absolute paths of the chosen files (an ArrayList).
package com.devil.library.media.listener;

import java.util.List;

public interface OnSelectMediaListener {

    void onSelectMedia(List<String> li_path);
}
