/*
 * Sorts picture or video units in place by ascending order value through Collections.sort, which
 * is stable, so units with equal order keep their relative position.
 */
package com.ralmezo.ledmedia.utils;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @function 按 order 升序排列图片、视频单元
 */
public class SortListUtil {

    public static void sortByOrder(List<BxPicUnit> list) {
        Collections.sort(list, new Comparator<BxPicUnit>() {
            @Override
            public int compare(BxPicUnit o1, BxPicUnit o2) {
                // Integer.compare avoids the overflow a subtraction of two order values could
                // give.
                return Integer.compare(o1.getOrder(), o2.getOrder());
            }
        });
    }

    public static void sortByOrder1(List<BxVideoUnit> list) {
        Collections.sort(list, new Comparator<BxVideoUnit>() {
            @Override
            public int compare(BxVideoUnit o1, BxVideoUnit o2) {
                return Integer.compare(o1.getOrder(), o2.getOrder());
            }
        });
    }
}
