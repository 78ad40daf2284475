/*
 * Builds two fixed tables of effect label/code pairs once and serves them to the whole process:
 * one with 39 entries (codes 2, 0, 1, 50 to 53 and 128 to 159) and one with 6 (2, 0, 50 to 53).
 * The constructor fills both lists from string resources of the first Context passed to
 * getInstance, so the labels stay in that context's language for the life of the process. getName
 * and getValue translate between a code and its label by linear search over the list picked by the
 * transparent flag. The list getters hand out the same lists that those lookups read.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import android.content.Context;

import com.ralmezo.ledmedia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示效果和透视显示效果
 */
public class MDisplayEffects {
    /**
     * Created lazily by getInstance; once it is set, the Context passed to later calls is ignored.
     */
    private static MDisplayEffects displayEffects;
    /**
     * Entries keep their insertion order from initDisplayListY, so index 0 holds code 2, index 1
     * holds code 0 and index 2 holds code 1.
     */
    private List<ValuePair> displayEffectsListY = new ArrayList<ValuePair>();
    /**
     * Same layout as the display list but without code 1 and without 128 to 159, so index 2 here
     * holds code 50.
     */
    private List<ValuePair> transparentEffectsListY = new ArrayList<ValuePair>();


    /**
     * Private so that only getInstance builds the tables; the Context is used only to read strings
     * during construction and is not stored.
     */
    private MDisplayEffects(Context context) {
        initDisplayListY(context);
        initTransparentListY(context);
    }


    /**
     * The outer null check skips locking once the instance exists; the inner check, made under the
     * class lock, stops two threads that both saw null from each building an instance.
     */
    public static MDisplayEffects getInstance(Context context) {
        if (displayEffects == null) {
            synchronized (MDisplayEffects.class) {
                if (displayEffects == null) {
                    displayEffects = new MDisplayEffects(context);
                }
            }
        }
        return displayEffects;
    }


    /**
     * Returns the live display list, so adding or removing items changes what getName, getValue
     * and every other caller see.
     */
    public List<ValuePair> getDisplayEffectsList(String memo) {
        return displayEffectsListY;
    }

    /**
     * Returns the live transparent list, which is shared in the same way.
     */
    public List<ValuePair> getTransparentEffectsListY() {
        return transparentEffectsListY;
    }

    /**
     * Scans the chosen list for the first pair whose code equals value and returns its label, or
     * an empty string when none matches. For example, value 1 with transparent true gives an empty
     * string because the transparent list has no code 1, while with transparent false it gives the
     * effect1 label.
     */
    public String getName(String memo, int value, boolean transparent) {
        List<ValuePair> list;
        if (transparent) {
            list = transparentEffectsListY;
        } else {
            list = displayEffectsListY;
        }
        for (ValuePair p : list) {
            if (p.value == value) {
                return p.name;
            }
        }
        return "";
    }

    /**
     * Reverse of getName: returns the code of the first pair whose label equals name, or -1 when
     * none does. A null name matches nothing and so yields -1. If two resources resolve to the
     * same text, the earlier entry's code wins.
     */
    public int getValue(String memo, String name, boolean transparent) {
        List<ValuePair> list;
        if (transparent) {
            list = transparentEffectsListY;
        } else {
            list = displayEffectsListY;
        }
        for (ValuePair p : list) {
            if (p.name.equals(name)) {
                return p.value;
            }
        }
        return -1;
    }


    /**
     * Returns the index of the first pair labelled name in the chosen list, or -1. The effect0
     * label is at index 1 in either list, while the effect50 label is at index 2 in the
     * transparent list and at index 3 in the display list.
     */
    private int getPosition(String name, boolean transparent) {
        if (transparent) {
            for (int i = 0; i < transparentEffectsListY.size(); i++) {
                if (transparentEffectsListY.get(i).name.equals(name)) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < displayEffectsListY.size(); i++) {
                if (displayEffectsListY.get(i).name.equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Appends six pairs in this order: 2, 0, 50, 51, 52, 53.
     */
    private void initTransparentListY(Context context) {
        ValuePair p;

        p = new ValuePair();
        p.name = context.getString(R.string.effect2);
        p.value = 2;
        transparentEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect0);
        p.value = 0;
        transparentEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect50);
        p.value = 50;
        transparentEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect51);
        p.value = 51;
        transparentEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect52);
        p.value = 52;
        transparentEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect53);
        p.value = 53;
        transparentEffectsListY.add(p);
    }

    /**
     * Appends 39 pairs: 2, 0 and 1, then 50 to 53, then 128 to 159 in ascending order. Each label
     * comes from the effect resource with the same number as its code.
     */
    private void initDisplayListY(Context context) {
        ValuePair p;

        p = new ValuePair();
        p.name = context.getString(R.string.effect2);
        p.value = 2;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect0);
        p.value = 0;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect1);
        p.value = 1;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect50);
        p.value = 50;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect51);
        p.value = 51;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect52);
        p.value = 52;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect53);
        p.value = 53;
        displayEffectsListY.add(p);


        // From here each code from 128 to 159 gets its own step, keeping the list in ascending
        // order.
        p = new ValuePair();
        p.name = context.getString(R.string.effect128);
        p.value = 128;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect129);
        p.value = 129;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect130);
        p.value = 130;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect131);
        p.value = 131;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect132);
        p.value = 132;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect133);
        p.value = 133;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect134);
        p.value = 134;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect135);
        p.value = 135;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect136);
        p.value = 136;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect137);
        p.value = 137;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect138);
        p.value = 138;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect139);
        p.value = 139;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect140);
        p.value = 140;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect141);
        p.value = 141;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect142);
        p.value = 142;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect143);
        p.value = 143;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect144);
        p.value = 144;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect145);
        p.value = 145;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect146);
        p.value = 146;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect147);
        p.value = 147;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect148);
        p.value = 148;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect149);
        p.value = 149;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect150);
        p.value = 150;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect151);
        p.value = 151;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect152);
        p.value = 152;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect153);
        p.value = 153;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect154);
        p.value = 154;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect155);
        p.value = 155;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect156);
        p.value = 156;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect157);
        p.value = 157;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect158);
        p.value = 158;
        displayEffectsListY.add(p);

        p = new ValuePair();
        p.name = context.getString(R.string.effect159);
        p.value = 159;
        displayEffectsListY.add(p);

    }
}
