package com.ralmezo.ledmedia.config;

/**
 * @function 运行时配置
 */
public class ConstConfig {

    /**
     * 当前编辑的是炫彩边框（文字特技列表用 moving_direction2）
     */
    public static boolean IS_COLORFUL_BORDER = false;
}
