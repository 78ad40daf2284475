/*
 * Plain event object passed through the common event bus. It carries two boolean flags. The
 * no-argument constructor leaves both false until the setters run, and the two-argument
 * constructor sets both at once.
 */
package com.ralmezo.ledmedia.event;

import cn.wwah.common.event.IEvent;

public class PrivacyEvent implements IEvent {
    /*是否开启屏幕*/
    private boolean enable;
    /*退出/完成发送数据*/
    private boolean finish;

    public PrivacyEvent() {
    }

    public PrivacyEvent(boolean enable, boolean finish) {
        this.enable = enable;
        this.finish = finish;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
