// Replacement for DVMediaSelector's DVListConfig (com.devil.library.media.config), written from
// the project's callers: how the selector list behaves (single or multiple choice, at least minNum
// and at most maxNum files, columns, pictures or videos), built with DVListConfig.Builder.
package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;

public class DVListConfig {

    public boolean multiSelect;
    public int maxNum = 9;
    public int minNum = 1;
    public int listSpanCount = 3;
    public DVMediaType mediaType = DVMediaType.PHOTO;
    public String fileCachePath;
    public boolean hasPreview;

    public static class Builder {

        private final DVListConfig config = new DVListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder minNum(int minNum) {
            config.minNum = minNum;
            return this;
        }

        public Builder listSpanCount(int listSpanCount) {
            config.listSpanCount = listSpanCount;
            return this;
        }

        public Builder mediaType(DVMediaType mediaType) {
            config.mediaType = mediaType;
            return this;
        }

        public Builder fileCachePath(String fileCachePath) {
            config.fileCachePath = fileCachePath;
            return this;
        }

        public Builder hasPreview(boolean hasPreview) {
            config.hasPreview = hasPreview;
            return this;
        }

        public DVListConfig build() {
            return config;
        }
    }
}
