/*
 * Wraps one boolean flag, newPrograms, in an IEvent; the constructor sets it, isNewPrograms reads
 * it and setNewPrograms may change it afterward.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class NewProgramsEvent implements IEvent
{

    private boolean newPrograms;

    public NewProgramsEvent(boolean newPrograms)
    {
        this.newPrograms = newPrograms;
    }

    public boolean isNewPrograms()
    {
        return newPrograms;
    }

    public void setNewPrograms(boolean newPrograms)
    {
        this.newPrograms = newPrograms;
    }
}
