package com.ralmezo.ledmedia.config;

/**
 * @function 常量
 */
public class Constant {

    /**
     * 搜索弹窗最后一次关闭的时间（毫秒）
     */
    public static long lastDismissTime = 0;

    /**
     * 控制卡型号选择列表，名称与 DeviceList 中的一致
     */
    public static String[] control_card_type = {"Y04", "Y08", "Y08A", "Y001", "YL", "Y1", "Y1A", "Y1L",
            "Y2", "Y2A", "Y2E", "Y2L", "Y3", "Y3A", "Y3E", "Y5E", "OVP-Y5E",
            "C01", "C001", "C04", "C08", "C08A", "C1", "C1A", "C2"};
}
