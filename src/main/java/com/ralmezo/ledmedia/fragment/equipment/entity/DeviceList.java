/*
 * Holds one process-wide table of LED controller card models and their screen-size limits. The
 * table is built once, when the first caller asks for it, and is then looked up by model name.
 * getInstance creates the single DeviceList lazily, and its constructor fills the list with
 * DeviceProperty entries in a fixed order. getCardInfo scans that list for a name and, for some
 * mode codes, copies mode-specific limits into the general ones. Nothing can add, remove or reset
 * entries after construction.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.util.ArrayList;

public class DeviceList {

    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getInstance also
     * sees the fully filled list; without it, the unlocked first check could observe a partly
     * built object.
     */
    private static volatile DeviceList instance;

    /**
     * Known models in insertion order; the order matters because getCardInfo stops at the first
     * entry whose name matches.
     */
    private ArrayList<DeviceProperty> deviceList;

    /**
     * Double-checked locking: the outer null test avoids taking the class lock once the instance
     * exists, and the inner test stops two threads that both saw null from each building a table.
     */
    public static DeviceList getInstance() {
        if (instance == null) {
            synchronized (DeviceList.class) {
                if (instance == null)
                    instance = new DeviceList();
            }
        }
        return instance;
    }

    /**
     * Reached only through getInstance, so the table is built once.
     */
    private DeviceList() {
        if (deviceList == null)
            deviceList = new ArrayList<>();
        else
            deviceList.clear();
        // One local is reused for every entry, so each block must start with new DeviceProperty();
        // otherwise the setters would change an object already added and the list would hold that
        // object twice.
        DeviceProperty dp;

        // Each block sets the general area and side limits, the smallest size, a default size,
        // fullColor and a label; the suffixed 1/2/3 limits and colorMode are not set and keep
        // their int default of 0. Here maxArea 1024*384 = 393,216 is below maxWidth*maxHeight =
        // 1,048,576.
        dp = new DeviceProperty();
        dp.setName("Y04");
        dp.setControllerType(0x2058);
        dp.setMaxArea(1024 * 384);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        dp.setMinWidth(16);
        dp.setMinHeight(16);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(128);
        dp.setFullColor(true);
        // disDesc is a literal string; nothing here derives it from the numeric limits, so
        // changing a width or height leaves it as written.
        dp.setDisDesc("1024*256");
        deviceList.add(dp);

        // The default 1024*128 = 131,072 fills maxArea exactly.
        dp = new DeviceProperty();
        dp.setName("Y08");
        dp.setControllerType(0x2158);
        dp.setMaxArea(1024 * 128);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        dp.setMinWidth(16);
        dp.setMinHeight(16);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(128);
        dp.setFullColor(true);
        dp.setDisDesc("1024*512");
        deviceList.add(dp);

        // 8192*75 = 614,400, equal to the default 1024*600; Y1, Y1A, C1, C1A and C2 below repeat
        // these limits.
        dp = new DeviceProperty();
        dp.setName("Y2");
        dp.setControllerType(0x2258);
        dp.setMaxArea(8192 * 75);
        dp.setMaxWidth(8192);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(600);
        dp.setFullColor(true);
        dp.setDisDesc("8192*2048");
        deviceList.add(dp);

        // 4096*64 = 262,144; Y1L below repeats these limits under another controller type.
        dp = new DeviceProperty();
        dp.setName("Y2L");
        dp.setControllerType(0x2458);
        dp.setMaxArea(4096 * 64);
        dp.setMaxWidth(4096);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(384);
        dp.setFullColor(true);
        dp.setDisDesc("4096*2048");
        deviceList.add(dp);

        // 16384*80 = 1,310,720, the same as the default 1280*1024.
        dp = new DeviceProperty();
        dp.setName("Y3");
        dp.setControllerType(0x2358);
        dp.setMaxArea(16384 * 80);
        dp.setMaxWidth(16384);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1280);
        dp.setDefaultHeight(1024);
        dp.setFullColor(true);
        dp.setDisDesc("16384*2048");
        deviceList.add(dp);

        // 40*64*1000 = 2,560,000 and 30*1024 = 30,720; OVP-Y5E below has the same controller type
        // 0x2958, so a type code does not pick out one entry and lookups go by name.
        dp = new DeviceProperty();
        dp.setName("Y5E");
        dp.setControllerType(0x2958);
        dp.setMaxArea(40 * 64 * 1000);
        dp.setMaxWidth(30 * 1024);
        dp.setMaxHeight(3840);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1920);
        dp.setDefaultHeight(1080);
        dp.setFullColor(true);
        dp.setDisDesc("3840*2048");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y1");
        dp.setControllerType(0x2558);
        dp.setMaxArea(8192 * 75);
        dp.setMaxWidth(8192);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(600);
        dp.setFullColor(true);
        dp.setDisDesc("8192*2048");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y1A");
        dp.setControllerType(0x2D58);
        dp.setMaxArea(8192 * 75);
        dp.setMaxWidth(8192);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(600);
        dp.setFullColor(true);
        dp.setDisDesc("8192*2048");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y1L");
        dp.setControllerType(0x2758);
        dp.setMaxArea(4096 * 64);
        dp.setMaxWidth(4096);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(384);
        dp.setFullColor(true);
        dp.setDisDesc("4096*2048");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("OVP-Y5E");
        dp.setControllerType(0x2958);
        dp.setMaxArea(40 * 64 * 1000);
        dp.setMaxWidth(30 * 1024);
        dp.setMaxHeight(3840);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(256);
        dp.setFullColor(true);
        dp.setDisDesc("3840*2048");
        deviceList.add(dp);

        dp = new DeviceProperty();
        // A second Y3A is appended near the end, but getCardInfo stops at the first name match, so
        // this entry is the one a lookup returns; the same holds for Y3E.
        dp.setName("Y3A");
        dp.setControllerType(0x2858);
        dp.setMaxArea(1024 * 1280);
        dp.setMaxWidth(19200);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1280);
        dp.setDefaultHeight(1024);
        dp.setFullColor(true);
        dp.setDisDesc("19200*1920");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y3E");
        dp.setControllerType(0x2B58);
        dp.setMaxArea(1024 * 1280);
        dp.setMaxWidth(19200);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1280);
        dp.setDefaultHeight(1024);
        dp.setFullColor(true);
        dp.setDisDesc("19200*1920");
        deviceList.add(dp);

        dp = new DeviceProperty();
        // 1920*1080 = 2,073,600, below the 1920*1920 square the side limits allow.
        dp.setName("YL");
        dp.setControllerType(0x2A58);
        dp.setMaxArea(1920 * 1080);
        dp.setMaxWidth(1920);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1280);
        dp.setDefaultHeight(720);
        dp.setFullColor(true);
        dp.setDisDesc("1920*1920");
        deviceList.add(dp);


        dp = new DeviceProperty();
        // 1024*1280 = 1,310,720 exceeds 1024*1024 = 1,048,576, so here the side limits give the
        // smaller product.
        dp.setName("Y08A");
        dp.setControllerType(0x2C58);
        dp.setMaxArea(1024 * 1280);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(256);
        dp.setFullColor(true);
        dp.setDisDesc("1024*1024");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y001");
        dp.setControllerType(0x2E58);
        dp.setMaxArea(1024 * 1280);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(256);
        dp.setFullColor(true);
        dp.setDisDesc("1024*1024");
        deviceList.add(dp);

        dp = new DeviceProperty();
        // 1024*160 = 163,840 equals the default 512*320.
        dp.setName("C01");
        dp.setControllerType(0x8100);
        dp.setMaxArea(1024 * 160);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(512);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(320);
        dp.setFullColor(true);
        dp.setDisDesc("512*320");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("C001");
        dp.setControllerType(0x8107);
        dp.setMaxArea(1024 * 160);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        // 16 by 16 minimum, as for Y04 and Y08; the other entries use 64 by 32.
        dp.setMinWidth(16);
        dp.setMinHeight(16);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(320);
        dp.setFullColor(true);
        dp.setDisDesc("512*320");
        deviceList.add(dp);


        dp = new DeviceProperty();
        // 1024*64 = 65,536 equals the 256*256 default.
        dp.setName("C04");
        dp.setControllerType(0x8101);
        dp.setMaxArea(1024 * 64);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(512);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(256);
        dp.setDefaultHeight(256);
        dp.setFullColor(true);
        dp.setDisDesc("256*256");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("C08");
        dp.setControllerType(0x8102);
        dp.setMaxArea(1024 * 128);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(256);
        dp.setFullColor(true);
        dp.setDisDesc("512*256");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("C08A");
        dp.setControllerType(0x8103);
        dp.setMaxArea(1024 * 128);
        dp.setMaxWidth(1024);
        dp.setMaxHeight(1024);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(512);
        dp.setDefaultHeight(256);
        dp.setFullColor(true);
        dp.setDisDesc("512*320");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("C1");
        dp.setControllerType(0x8104);
        dp.setMaxArea(8192 * 75);
        dp.setMaxWidth(8192);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(600);
        dp.setFullColor(true);
        dp.setDisDesc("1024*600");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("C1A");
        dp.setControllerType(0x8105);
        dp.setMaxArea(8192 * 75);
        dp.setMaxWidth(8192);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(600);
        dp.setFullColor(true);
        dp.setDisDesc("1024*600");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("C2");
        dp.setControllerType(0x8106);
        dp.setMaxArea(8192 * 75);
        dp.setMaxWidth(8192);
        dp.setMaxHeight(2048);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(600);
        dp.setFullColor(true);
        dp.setDisDesc("1024*600");
        deviceList.add(dp);

        dp = new DeviceProperty();
        // 1024*640 = 655,360, matching the default; Y2E below differs only in name and controller
        // type.
        dp.setName("Y2A");
        dp.setControllerType(0x2B5A);
        dp.setMaxArea(1024 * 640);
        dp.setMaxWidth(9600);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(640);
        dp.setFullColor(true);
        dp.setDisDesc("1024*640");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y2E");
        dp.setControllerType(0x2B59);
        dp.setMaxArea(1024 * 640);
        dp.setMaxWidth(9600);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1024);
        dp.setDefaultHeight(640);
        dp.setFullColor(true);
        dp.setDisDesc("1024*640");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y3E");
        dp.setControllerType(0x2B58);
        dp.setMaxArea(1024 * 640);
        dp.setMaxWidth(19200);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1280);
        dp.setDefaultHeight(1024);
        dp.setFullColor(true);
        dp.setDisDesc("1280*1024");
        deviceList.add(dp);

        dp = new DeviceProperty();
        dp.setName("Y3A");
        dp.setControllerType(0x2858);
        dp.setMaxArea(1024 * 640);
        dp.setMaxWidth(19200);
        dp.setMaxHeight(1920);
        dp.setMinWidth(64);
        dp.setMinHeight(32);
        dp.setDefaultWidth(1280);
        dp.setDefaultHeight(1024);
        dp.setFullColor(true);
        dp.setDisDesc("1280*1024");
        deviceList.add(dp);
    }

    /**
     * Scans linearly for an exact, case-sensitive name match. For type 1, 3 or 7 it overwrites the
     * entry's general maxArea, maxWidth and maxHeight with the matching suffixed set; any other
     * type leaves the entry as it is. A null or unknown name yields a fresh blank DeviceProperty
     * that is not added to the list.
     */
    public DeviceProperty getCardInfo(String name, int type) {
        DeviceProperty property = null;
        for (DeviceProperty p: deviceList) {
            // equals is called on the entry's name, which every entry sets, so a null argument
            // fails to match instead of throwing.
            if (p.getName().equals(name)) {
                property = p;
                break;
            }
        }
        // The not-found branch skips the switch, so type has no effect on the blank result.
        if (property == null)
            property = new DeviceProperty();
        else {
            // Writes go to the shared list entry and the old general values are not kept: after
            // getCardInfo("Y2", 3), a later getCardInfo("Y2", 0) returns the type-3 values, not
            // 8192 and 2048.
            switch (type) {
                case 7: // 级联屏的参数获取
                    property.setMaxArea(property.getMaxArea3());
                    property.setMaxWidth(property.getMaxWidth3());
                    property.setMaxHeight(property.getMaxHeight3());
                    property.setMinWidth(property.getMinWidth());
                    property.setMinHeight(property.getMinHeight());
                    break;
                // The type code and the field suffix differ: type 3 reads the fields suffixed 2,
                // type 1 those suffixed 1, and type 7 those suffixed 3.
                case 3:
                    property.setMaxArea(property.getMaxArea2());
                    property.setMaxWidth(property.getMaxWidth2());
                    property.setMaxHeight(property.getMaxHeight2());
                    property.setMinWidth(property.getMinWidth());
                    property.setMinHeight(property.getMinHeight());
                    break;
                case 1:
                    property.setMaxArea(property.getMaxArea1());
                    property.setMaxWidth(property.getMaxWidth1());
                    property.setMaxHeight(property.getMaxHeight1());
                    property.setMinWidth(property.getMinWidth());
                    property.setMinHeight(property.getMinHeight());
                    break;

            }
        }
        // Returns the list's own object, not a copy, so a caller's setter calls change what every
        // later lookup of that name sees.
        return property;
    }
}
