/*
 * Mutable pair of a display label and an integer code; the label defaults to an empty string.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * 键值对
 */
public class ValuePair {
    public String name = "";
    public int value;
    public ValuePair(){

    }

    public ValuePair(String name, int value){
        this.name = name;
        this.value = value;
    }
}
