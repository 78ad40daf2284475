/*
 * Converts Android string-array resources or a plain string list into a List of strings or of
 * KeyValueString pairs, keyed either by position or by a parallel integer-array resource. The
 * methods are static and independent, read resources through the given Context, and return a new
 * ArrayList in array order.
 */
package com.bigkoo.pickerview.utils;

import android.content.Context;
import android.util.Log;

import com.bigkoo.pickerview.bean.KeyValueString;

import java.util.ArrayList;
import java.util.List;

public class SwitchStringToKeyValueStringUtils {

    private static final String TAG = "KeyValueStringUtils";

    public static List<String> switchArrayResourcesToList(Context context, int resourcesId){

        String [] strings = context.getResources().getStringArray(resourcesId);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++){

            list.add(strings[i]);
        }

        return list;
    }


    /**
     * Keys are zero-based indices, so ["a","b"] yields (0,"a") and (1,"b").
     */
    public static List<KeyValueString> switchArrayResourcesToDefaultKey(Context context, int resourcesId){

        String [] strings = context.getResources().getStringArray(resourcesId);
        List<KeyValueString> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++){

            KeyValueString temp = new KeyValueString(i, strings[i]);
            list.add(temp);
        }

        return list;
    }


    public static List<KeyValueString> switchArrayResourcesToCustomKey(Context context, int keysResourcesId, int valuesResourcesId){

        int [] keys = context.getResources().getIntArray(keysResourcesId);
        String [] values = context.getResources().getStringArray(valuesResourcesId);
        // Extra keys past values.length are ignored, but fewer keys than values would overrun
        // keys[i] in the loop, so it fails here first.
        if (keys.length < values.length)
            throw new IndexOutOfBoundsException("Keys.length can not less than values.length!");

        List<KeyValueString> list = new ArrayList<>();

        for (int i = 0; i < values.length; i++){
            Log.d(TAG, "keys[i]: " + keys[i]);
            KeyValueString temp = new KeyValueString(keys[i], values[i]);
            list.add(temp);
        }

        return list;
    }



    /**
     * Same positional keys as switchArrayResourcesToDefaultKey, built from an in-memory list; an
     * empty list yields an empty result.
     */
    public static List<KeyValueString> switchListToDefaultKey(List<String> list){

        List<KeyValueString> keyValueStrings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){

            KeyValueString temp = new KeyValueString(i, list.get(i));
            keyValueStrings.add(temp);
        }

        return keyValueStrings;
    }
}
