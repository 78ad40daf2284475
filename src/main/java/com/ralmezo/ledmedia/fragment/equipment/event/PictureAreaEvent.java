/*
 * Wraps a String list in an IEvent; getPicture returns the very list the constructor received, not
 * a copy, so changes through either reference are shared.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

import java.util.ArrayList;

public class PictureAreaEvent  implements IEvent {
    ArrayList<String> picture;

    public PictureAreaEvent(ArrayList<String> picture) {
        this.picture = picture;
    }

    public ArrayList<String> getPicture() {
        return picture;
    }
}
