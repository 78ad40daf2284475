package com.ralmezo.ledmedia.fragment.equipment;

/**
 * equipFragment工具类
 */
public class EquipmentUtils {
}
