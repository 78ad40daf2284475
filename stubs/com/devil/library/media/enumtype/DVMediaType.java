// Replacement for DVMediaSelector's DVMediaType (com.devil.library.media.enumtype), written from
// the project's callers: pick pictures or videos.
package com.devil.library.media.enumtype;

public enum DVMediaType {
    PHOTO,
    VIDEO
}
