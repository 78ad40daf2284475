/*
 * Declares paired setters and getters for a display partition's id, size, position, z-order,
 * border type, height, stunt, speed and enable flag, and transparency.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public interface BxBasePartition {

    void setId(Long id);
    void setWidth(int width);
    void setHeight(int height);
    void setX(int x);
    void setY(int y);
    /**
     * The parameter is named how, but the value is read back through getZOrder.
     */
    void setZOrder(int how);
    void setBordersType(int index);
    void setBordersHeight(int height);
    void setBordersStunt(int index);
    void setBordersSpeed(int speed);
    void setEnableBorders(boolean enable);
    void setTransparency(int transparency);

    Long getId();
    int getWidth();
    int getHeight();
    int getX();
    int getY();
    int getZOrder();
    int getBordersType();
    int getBordersHeight();
    int getBordersStunt();
    int getBordersSpeed();
    boolean getEnableBorders();
    int getTransparency();
}
