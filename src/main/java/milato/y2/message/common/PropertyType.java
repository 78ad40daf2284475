/*
 * Holds the readable and writable properties of a control card as nullable strings, one per field,
 * and turns an instance into a name-to-value map by reflection. A caller builds an instance with
 * the public no-argument constructor and sets only the properties it cares about, or uses all() to
 * get an instance in which every property is an empty string. values() then gives lowercased field
 * names mapped to their values, and names() gives the same keys mapped to empty strings. The rule
 * for both is that a field is present in the map exactly when it is non-null, so a null field is
 * left out.
 */
package milato.y2.message.common;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/**
 * 控制卡属性类型.
 * 各字段在只作为命令的参数或返回结果
 */
public class PropertyType {
	//---------以下为只读属性------------
	/*--控制卡类型-- */
	private String controllerType;

	/** PID-控制卡ID. */ 
	private String pid;

	/** 控制卡条形码. */ 
	private String barcode;

	/** 控制卡名称. */ 
	private String controllerName;

	/** LED宽度-单位pixel. */ 
	private String width;

	/** LED高度-单位pixel. */ 
	private String height;

	/** 屏参数据. */ 
	private String screenData;

	/** 
	 * 折屏格式类型，0-1个连屏-拼接-Mosaic，
	 * 1-折屏-叠加-Overlay。
	 *  */ 
	private String foldType;

	/** 折屏数. */ 
	private String foldCount;

	/** 
	 * 每个折屏宽度(注意：只适用查询setting接口 ，
	 * 查询其他接口的话返回是整个屏宽度)-单位pixel. 
	 */ 
	private String foldWidth;

	/** 
	 * 每个折屏高度(注意：只适用查询setting接口 ，
	 * 查询其他接口的话返回是整个屏高度)-单位pixel
	 *  */ 
	private String foldHeight;

	/** 主控固件版本号. */ 
	private String firmwareVersion;

	/** 主控播放器版本号. */ 
	private String playerVersion;

	/** 主控依赖版本号. */ 
	private String reliedVersion;

	/** 扩展卡FPGA版本号-多个扩展卡逗号分隔. */ 
	private String fpgaVersion;

	/** DNS服务器地址. */ 
	private String dnsServer;

	/** 控制卡网卡MAC地址. */ 
	private String mac;

	/** 以太网网络ip模式,0-静态,1-动态DHCP. */ 
	private String ipMode;

	/** 控制卡网卡IP地址. */ 
	private String ip;

	/** 以太网网络子网掩码地址. */ 
	private String subnetMask;

	/** 以太网网络网关(物理)地址. */ 
	private String gateway;

 //---------以下为优先级1，2属性-----------
	/** 
	 * wifi连接模式,0-AP模式,1-STA模式,
	 * 默认0,设置后重启网络生效.
	 *  */ 
	private String wifiConnectMode;

	/** 无线网络子网掩码地址-AP模式下禁止修改. */ 
	private String wifiSubnetMask;

	/** 无线网络网关(物理)地址-AP模式下禁止修改. */ 
	private String wifiGateway;

	/** 
	 * AP模式ip地址，设置后重启网络生效.
	 *  */ 
	private String apIpAddress;

	/** 
	 * AP模式SSID,设置后重启网络生效
	 *  */ 
	private String apSsid;

	/** 
	 * 控制卡发送重启以太网/无线网命令:
	 * 0发送重启命令，其他无任何作用
	 * 注：临时通道不允许下发此命令
	 *  */ 
	private String restartNetwork;

 //---------以下为优先级3属性------------
	/** 服务器IP. */ 
	private String serverIp;

	/** 服务器端口. */ 
	private String serverPort;

	/** 云服务器IP. */ 
	private String cloudIp;

	/** 云服务器端口. */ 
	private String cloudPort;

	/** 
	 * 云服务器用户ID
	 *  */ 
	private String cloudUserId;

	/** 
	 * 服务器模式：
	 * 0-不启用
	 * 1-轮询
	 * 2-命令接收
	 *  */ 
	private String serverMode;

	/** 
	 * 是否启用服务器时间设置时区，默认0:
	 * 0-不启用；1-启用
	 *  */ 
	private String timeZoneFlag;

	/** 
	 * 控制卡时区，默认0：
	 * 0-格林尼治,1~24-东1~24区,
	 * -1~-12-西1~12 ,25~26-中国;
	 *  */ 
	private String timeZone;

	/** 时区服务器IP. */ 
	private String timeZoneServer;

	/** 
	 * 默认播放节目内码，不能超过最大节目数
	 *  */ 
	private String playlist;

	/** 
	 * 节目锁定状态：
	 * 0-不锁定，1-锁定
	 *  */ 
	private String programLockedStatus;

	/** 
	 * 节目锁定播放节目名称，设置指定播放
	 * 节目生效，不能超过屏幕最大节目数。
	 * 节目内码从1～16
	 * 节目名命名 1-16字节
	 * 注：控制卡断电后不保存锁定节目设置
	 * 查询接口返回内容为锁定播放内码+
	 * 节目名称，内码及名称之间用| 分割
	 *  */ 
	private String programLockedName;

	/** 
	 * FTP服务器IP
	 *  */ 
	private String ftpServerAddr;

	/** 
	 * FTP端口号
	 *  */ 
	private String ftpServerPort;

	/** 
	 * FTP用户名称
	 *  */ 
	private String ftpLoginName;

	/** 
	 * FTP用户密码
	 *  */ 
	private String ftpLoginPassword;

	/** 
	 * APK支持controller 设置IP flag: 
	 * 第1 bit为 1时,其他bit位参数生效，
	 * 否则 bit没用.
	 * 第0 bit按位:
	 * 0-以太网ip, 
	 * 1-wifi ip, 
	 * 2-网关, 
	 * 3-子网掩码
	 * 4-dns  , 不可设置，不可查询
	 *  */ 
	private String ipFlag;

	/** 
	 * 输出类型: HDMI/DVI等,
	 * 默认 0:
	 * 0-hdmi,1-DVI
	 *  */ 
	private String outputType;

	/** 
	 * 日志开启等级(0 1 2 开,8 关,默认1)	 
	 *  */ 
	private String logLevel;

 //---------以下为优先级4属性------------
	/** 
	 * 当前使用的存储介质,默认0:
	 * 0-NAND ,1-TF
	 * 不可设置，可查询
	 *  */ 
	private String storageMedia;

	/** 
	 * 屏锁定状态:
	 * 1-锁屏，0-解锁
	 *  */ 
	private String screenLockedStatus;

	/** 
	 * 屏开关状态-
	 * 1-开灯，0-关灯
	 *  */ 
	private String screenOnOffStatus;

	/** 
	 * 自定义开关屏-
	 * 0关闭状态(手动关灯状态) 1自定义开关屏打开屏, 
	 * ----0关闭状态(手动关灯状态)-通过无线命令设置开关屏,其余状态视为关闭状态-关屏后 只有无线模块可以打开屏,其它任何方式都不可以打开屏.
	 * 2自定义开关屏关闭
	 * ----1自定义打开屏-通过无线软件策略功能开关灯-设置1,无条件打开屏 。
	 * ----2-自定义关闭屏-通过无线软件策略功能开关灯-设置2,无条件关闭屏 。
	 * 3无线软件关闭屏-关闭-时间到或红外 都不可打开屏
	 * ----3-自定义无线软件打开屏,通过无线自定义时间打开屏 
	 * ----4-自定义无线软件打开屏,通过红外自定义时间打开屏
	 * ----5-自定义无线软件打开屏,自定义开关屏打开屏
	 *  */ 
	private String customScreenStatus;

	/** 
	 * 音量，取值范围0~255
	 *  */ 
	private String volume;

	/** 
	 * 屏体亮度，取值范围1~100
	 *  */ 
	private String brightness;

	/** 
	 * 屏体亮度模式，默认0 
	 * 0-自动
	 * 1-手动
	 * 2-跟随视频
	 * 3-远程     
	 * 可查询，可设置
	 *  */ 
	private String brightnessMode;

	/** 
	 * http服务器端口-1-1023端口号将忽略
	 *  */ 
	private String httpServerPort;

	/** 
	 * 计划任务功能，默认0:
	 * 0-关闭,1-开启.
	 *  */ 
	private String scheduleTaskFlag;

	/** 
	 * i2c总线号,默认0.
	 *  */ 
	private String i2cNum;

	/** 
	 * 优化速度，默认0.
	 *  */ 
	private String optimizedSpeed;

	/** 
	 * 屏幕旋转角度，默认0.
	 * 0 -90-1 180 2 270 -3
	 *  */ 
	private String screenRotation;

	/** 
	 * 锁屏后，播放多节目，要播种节目 1-16.
	 *  */ 
	private String programLockedOrder;

	/** 
	 * 车载模式，默认0，1-车载模式.
	 *  */ 
	private String playerMode;

	/**
	 * 取Type的属性的值.
	 * 只取不为null的属性
	 * key-属性名-小写; 
	 * value string
	 */
	public static Map<String,String> values(PropertyType type){
		// A TreeMap sorts the keys by natural string order, so the result does not depend on the
		// order in which getDeclaredFields returns fields, which Java does not specify. For
		// example "apipaddress" comes before "barcode".
		Map<String, String> vmap = new TreeMap<>();
		// Any exception inside the try, including a NullPointerException when type is null, is
		// caught below. The method then returns whatever was collected up to that point, which is
		// an empty map in the null case.
		try {
			// getClass gives the runtime class, and getDeclaredFields on it returns only the
			// fields that class itself declares. If an instance of a subclass were passed, its
			// inherited PropertyType fields would not be read.
			Class<? extends PropertyType> cls = type.getClass();
			Field[] fields = cls.getDeclaredFields();
			for (Field f : fields) {
				// All fields are private, so access has to be enabled before f.get can read them.
				// If the runtime refuses this, the exception ends the loop and the partial map is
				// returned.
				f.setAccessible(true);
				Object v = f.get(type);
				// Skipping null is what lets a caller choose which properties are sent. A field
				// set to "" is still non-null and so is kept.
				if(v == null) continue;
				// Keys are lowercased field names, for example i2cNum becomes "i2cnum" and
				// httpServerPort becomes "httpserverport". No two fields differ only in case, so
				// no key overwrites another.
				String name = f.getName().toLowerCase();
				// Every field is a String, so the concatenation keeps the text unchanged. For
				// example a brightness of "50" is stored as "50".
				vmap.put(name, "" + v);
			}
		}catch (Exception e) {
			// The exception is only printed, not rethrown, so a caller cannot tell a partial map
			// from a complete one.
			e.printStackTrace();
		}
		return vmap;
	}
	
	/**
	 * 取Type的属性的属性名
	 * 只取不为null的属性
	 * key-属性名-小写; 
	 * value ""
	 */
	public static Map<String,String> names(PropertyType type){
		// Same traversal as values(), but only the key set matters here. For example, an instance
		// with only brightness set to "50" yields {"brightness": ""}.
		Map<String, String> vmap = new TreeMap<>();
		try {
			Class<? extends PropertyType> cls = type.getClass();
			Field[] fields = cls.getDeclaredFields();
			for (Field f : fields) {
				f.setAccessible(true);
				// The field is read only to test it for null. As in values(), only non-null fields
				// produce a key.
				if(f.get(type) == null) continue;
				String name = f.getName().toLowerCase();
				// Every value is the empty string, so the map carries property names only, in the
				// same sorted order as values().
				vmap.put(name, "");
			}
		}catch (Exception e) {
			// Failures are handled as in values(): the stack trace is printed and the partial map
			// is returned.
			e.printStackTrace();
		}
		return vmap;
	}
	
	/**
	 * Returns an instance whose fields are all "". Because "" is non-null, names(all()) and
	 * values(all()) contain a key for every one of the 60 declared fields, each mapped to "".
	 */
	public static PropertyType all(){
		return new PropertyType("");
	}
	
	/**
	 * Assigns defaultValue to each of the 60 fields. all() passes "" so that every field survives
	 * the null check in values() and names().
	 */
	private PropertyType(String defaultValue){
		/*--控制卡类型-- */
		this.controllerType = defaultValue;;

		//---------以下为只读属性------------
		/** PID-控制卡ID. */ 
		this.pid = defaultValue;

		/** 控制卡条形码. */ 
		this.barcode = defaultValue;

		/** 控制卡名称. */ 
		this.controllerName = defaultValue;

		/** LED宽度-单位pixel. */ 
		this.width = defaultValue;

		/** LED高度-单位pixel. */ 
		this.height = defaultValue;

		/** 屏参数据. */ 
		this.screenData = defaultValue;

		/** 
		 * 折屏格式类型，0-1个连屏-拼接-Mosaic，
		 * 1-折屏-叠加-Overlay。
		 *  */ 
		this.foldType = defaultValue;

		/** 折屏数. */ 
		this.foldCount = defaultValue;

		/** 
		 * 每个折屏宽度(注意：只适用查询setting接口 ，
		 * 查询其他接口的话返回是整个屏宽度)-单位pixel. 
		 */ 
		this.foldWidth = defaultValue;

		/** 
		 * 每个折屏高度(注意：只适用查询setting接口 ，
		 * 查询其他接口的话返回是整个屏高度)-单位pixel
		 *  */ 
		this.foldHeight = defaultValue;

		/** 主控固件版本号. */ 
		this.firmwareVersion = defaultValue;

		/** 主控播放器版本号. */ 
		this.playerVersion = defaultValue;

		/** 主控依赖版本号. */ 
		this.reliedVersion = defaultValue;

		/** 扩展卡FPGA版本号-多个扩展卡逗号分隔. */ 
		this.fpgaVersion = defaultValue;

		/** DNS服务器地址. */ 
		this.dnsServer = defaultValue;

		/** 控制卡网卡MAC地址. */ 
		this.mac = defaultValue;

		/** 以太网网络ip模式,0-静态,1-动态DHCP. */ 
		this.ipMode = defaultValue;

		/** 控制卡网卡IP地址. */ 
		this.ip = defaultValue;

		/** 以太网网络子网掩码地址. */ 
		this.subnetMask = defaultValue;

		/** 以太网网络网关(物理)地址. */ 
		this.gateway = defaultValue;

		 //---------以下为优先级1，2属性-----------
		/** 
		 * wifi连接模式,0-AP模式,1-STA模式,
		 * 默认0,设置后重启网络生效.
		 *  */ 
		this.wifiConnectMode = defaultValue;

		/** 无线网络子网掩码地址-AP模式下禁止修改. */ 
		this.wifiSubnetMask = defaultValue;

		/** 无线网络网关(物理)地址-AP模式下禁止修改. */ 
		this.wifiGateway = defaultValue;

		/** 
		 * AP模式ip地址，设置后重启网络生效.
		 *  */ 
		this.apIpAddress = defaultValue;

		/** 
		 * AP模式SSID,设置后重启网络生效
		 *  */ 
		this.apSsid = defaultValue;

		/** 
		 * 控制卡发送重启以太网/无线网命令:
		 * 0发送重启命令，其他无任何作用
		 * 注：临时通道不允许下发此命令
		 *  */ 
		this.restartNetwork = defaultValue;

		 //---------以下为优先级3属性------------
		/** 服务器IP. */ 
		this.serverIp = defaultValue;

		/** 服务器端口. */ 
		this.serverPort = defaultValue;

		/** 云服务器IP. */ 
		this.cloudIp = defaultValue;

		/** 云服务器端口. */ 
		this.cloudPort = defaultValue;

		/** 
		 * 云服务器用户ID
		 *  */ 
		this.cloudUserId = defaultValue;

		/** 
		 * 服务器模式：
		 * 0-不启用
		 * 1-轮询
		 * 2-命令接收
		 *  */ 
		this.serverMode = defaultValue;

		/** 
		 * 是否启用服务器时间设置时区，默认0:
		 * 0-不启用；1-启用
		 *  */ 
		this.timeZoneFlag = defaultValue;

		/** 
		 * 控制卡时区，默认0：
		 * 0-格林尼治,1~24-东1~24区,
		 * -1~-12-西1~12 ,25~26-中国;
		 *  */ 
		this.timeZone = defaultValue;

		/** 时区服务器IP. */ 
		this.timeZoneServer = defaultValue;

		/** 
		 * 默认播放节目内码，不能超过最大节目数
		 *  */ 
		this.playlist = defaultValue;

		/** 
		 * 节目锁定状态：
		 * 0-不锁定，1-锁定
		 *  */ 
		this.programLockedStatus = defaultValue;

		/** 
		 * 节目锁定播放节目名称，设置指定播放
		 * 节目生效，不能超过屏幕最大节目数。
		 * 节目内码从1～16
		 * 节目名命名 1-16字节
		 * 注：控制卡断电后不保存锁定节目设置
		 * 查询接口返回内容为锁定播放内码+
		 * 节目名称，内码及名称之间用| 分割
		 *  */ 
		this.programLockedName = defaultValue;

		/** 
		 * FTP服务器IP
		 *  */ 
		this.ftpServerAddr = defaultValue;

		/** 
		 * FTP端口号
		 *  */ 
		this.ftpServerPort = defaultValue;

		/** 
		 * FTP用户名称
		 *  */ 
		this.ftpLoginName = defaultValue;

		/** 
		 * FTP用户密码
		 *  */ 
		this.ftpLoginPassword = defaultValue;

		/** 
		 * APK支持controller 设置IP flag: 
		 * 第1 bit为 1时,其他bit位参数生效，
		 * 否则 bit没用.
		 * 第0 bit按位:
		 * 0-以太网ip, 
		 * 1-wifi ip, 
		 * 2-网关, 
		 * 3-子网掩码
		 * 4-dns  , 不可设置，不可查询
		 *  */ 
		this.ipFlag = defaultValue;

		/** 
		 * 输出类型: HDMI/DVI等,
		 * 默认 0:
		 * 0-hdmi,1-DVI
		 *  */ 
		this.outputType = defaultValue;

		/** 
		 * 日志开启等级(0 1 2 开,8 关,默认1)	 
		 *  */ 
		this.logLevel = defaultValue;

		 //---------以下为优先级4属性------------
		/** 
		 * 当前使用的存储介质,默认0:
		 * 0-NAND ,1-TF
		 * 不可设置，可查询
		 *  */ 
		this.storageMedia = defaultValue;

		/** 
		 * 屏锁定状态:
		 * 1-锁屏，0-解锁
		 *  */ 
		this.screenLockedStatus = defaultValue;
		 
		/** 
		 * 屏开关状态-
		 * 1-开灯，0-关灯
		 *  */ 
		this.screenOnOffStatus = defaultValue;

		/** 
		 * 自定义开关屏-
		 * 0关闭状态(手动关灯状态) 1自定义开关屏打开屏, 
		 * ----0关闭状态(手动关灯状态)-通过无线命令设置开关屏,其余状态视为关闭状态-关屏后 只有无线模块可以打开屏,其它任何方式都不可以打开屏.
		 * 2自定义开关屏关闭
		 * ----1自定义打开屏-通过无线软件策略功能开关灯-设置1,无条件打开屏 。
		 * ----2-自定义关闭屏-通过无线软件策略功能开关灯-设置2,无条件关闭屏 。
		 * 3无线软件关闭屏-关闭-时间到或红外 都不可打开屏
		 * ----3-自定义无线软件打开屏,通过无线自定义时间打开屏 
		 * ----4-自定义无线软件打开屏,通过红外自定义时间打开屏
		 * ----5-自定义无线软件打开屏,自定义开关屏打开屏
		 *  */ 
		this.customScreenStatus = defaultValue;

		/** 
		 * 音量，取值范围0~255
		 *  */ 
		this.volume = defaultValue;


		/** 
		 * 屏体亮度，取值范围1~100
		 *  */ 
		this.brightness = defaultValue;


		/** 
		 * 屏体亮度模式，默认0 
		 * 0-自动
		 * 1-手动
		 * 2-跟随视频
		 * 3-远程     
		 * 可查询，可设置
		 *  */ 
		this.brightnessMode = defaultValue;


		/** 
		 * http服务器端口-1-1023端口号将忽略
		 *  */ 
		this.httpServerPort = defaultValue;


		/** 
		 * 计划任务功能，默认0:
		 * 0-关闭,1-开启.
		 *  */ 
		this.scheduleTaskFlag = defaultValue;

		/** 
		 * i2c总线号,默认0.
		 *  */ 
		this.i2cNum = defaultValue;

		/** 
		 * 优化速度，默认0.
		 *  */ 
		this.optimizedSpeed = defaultValue;

		/** 
		 * 屏幕旋转角度，默认0.
		 * 0 -90-1 180 2 270 -3
		 *  */ 
		this.screenRotation = defaultValue;

		/** 
		 * 锁屏后，播放多节目，要播种节目 1-16.
		 *  */ 
		this.programLockedOrder = defaultValue;

		/** 
		 * 车载模式，默认0，1-车载模式.
		 *  */ 
		this.playerMode = defaultValue;
	}
	
	/**
	 * Leaves every field null, so values() and names() return an empty map until setters are
	 * called.
	 */
	public PropertyType(){
		
	}
	/**
	 * Returns null unless the value was set or the instance came from all(), in which case it is
	 * "".
	 */
	public String getControllerType() {
		return controllerType;
	}

	/**
	 * A non-null value here adds the key "controllertype" to the maps built by values() and
	 * names().
	 */
	public void setControllerType(String controllerType) {
		this.controllerType = controllerType;
	}

	public String getPid() {
		return pid;
	}

	/**
	 * Setting null removes "pid" from the reflective maps, while setting "" keeps the key with an
	 * empty value.
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getBarcode() {
		return barcode;
	}


	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}


	public String getControllerName() {
		return controllerName;
	}


	public void setControllerName(String controllerName) {
		this.controllerName = controllerName;
	}


	public String getWidth() {
		return width;
	}


	/**
	 * The width is kept as text, and nothing in this class parses or range-checks it.
	 */
	public void setWidth(String width) {
		this.width = width;
	}


	public String getHeight() {
		return height;
	}


	public void setHeight(String height) {
		this.height = height;
	}


	public String getScreenData() {
		return screenData;
	}


	public void setScreenData(String screenData) {
		this.screenData = screenData;
	}


	public String getFoldType() {
		return foldType;
	}


	/**
	 * The value is stored as given. The field comment lists 0 and 1 as meanings, but this class
	 * does not enforce them.
	 */
	public void setFoldType(String foldType) {
		this.foldType = foldType;
	}


	public String getFoldCount() {
		return foldCount;
	}


	public void setFoldCount(String foldCount) {
		this.foldCount = foldCount;
	}


	public String getFoldWidth() {
		return foldWidth;
	}


	public void setFoldWidth(String foldWidth) {
		this.foldWidth = foldWidth;
	}


	public String getFoldHeight() {
		return foldHeight;
	}


	public void setFoldHeight(String foldHeight) {
		this.foldHeight = foldHeight;
	}


	public String getFirmwareVersion() {
		return firmwareVersion;
	}


	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}


	public String getPlayerVersion() {
		return playerVersion;
	}


	public void setPlayerVersion(String playerVersion) {
		this.playerVersion = playerVersion;
	}


	public String getReliedVersion() {
		return reliedVersion;
	}


	public void setReliedVersion(String reliedVersion) {
		this.reliedVersion = reliedVersion;
	}


	public String getFpgaVersion() {
		return fpgaVersion;
	}


	public void setFpgaVersion(String fpgaVersion) {
		this.fpgaVersion = fpgaVersion;
	}


	public String getDnsServer() {
		return dnsServer;
	}


	public void setDnsServer(String dnsServer) {
		this.dnsServer = dnsServer;
	}


	public String getMac() {
		return mac;
	}


	public void setMac(String mac) {
		this.mac = mac;
	}


	public String getIpMode() {
		return ipMode;
	}


	public void setIpMode(String ipMode) {
		this.ipMode = ipMode;
	}


	public String getIp() {
		return ip;
	}


	/**
	 * Stored verbatim. No address format is validated before the value reaches values().
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}


	public String getSubnetMask() {
		return subnetMask;
	}


	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}


	public String getGateway() {
		return gateway;
	}


	public void setGateway(String gateway) {
		this.gateway = gateway;
	}


	public String getWifiConnectMode() {
		return wifiConnectMode;
	}


	/**
	 * Appears in the maps under the key "wificonnectmode".
	 */
	public void setWifiConnectMode(String wifiConnectMode) {
		this.wifiConnectMode = wifiConnectMode;
	}


	public String getWifiSubnetMask() {
		return wifiSubnetMask;
	}


	public void setWifiSubnetMask(String wifiSubnetMask) {
		this.wifiSubnetMask = wifiSubnetMask;
	}


	public String getWifiGateway() {
		return wifiGateway;
	}


	public void setWifiGateway(String wifiGateway) {
		this.wifiGateway = wifiGateway;
	}


	public String getApIpAddress() {
		return apIpAddress;
	}


	public void setApIpAddress(String apIpAddress) {
		this.apIpAddress = apIpAddress;
	}


	public String getApSsid() {
		return apSsid;
	}


	public void setApSsid(String apSsid) {
		this.apSsid = apSsid;
	}


	public String getRestartNetwork() {
		return restartNetwork;
	}


	/**
	 * Stored like any other property. If it is non-null, values() includes it under
	 * "restartnetwork".
	 */
	public void setRestartNetwork(String restartNetwork) {
		this.restartNetwork = restartNetwork;
	}


	public String getServerIp() {
		return serverIp;
	}


	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}


	public String getServerPort() {
		return serverPort;
	}


	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}


	public String getCloudIp() {
		return cloudIp;
	}


	public void setCloudIp(String cloudIp) {
		this.cloudIp = cloudIp;
	}


	public String getCloudPort() {
		return cloudPort;
	}


	public void setCloudPort(String cloudPort) {
		this.cloudPort = cloudPort;
	}


	public String getCloudUserId() {
		return cloudUserId;
	}


	public void setCloudUserId(String cloudUserId) {
		this.cloudUserId = cloudUserId;
	}


	public String getServerMode() {
		return serverMode;
	}


	public void setServerMode(String serverMode) {
		this.serverMode = serverMode;
	}


	public String getTimeZoneFlag() {
		return timeZoneFlag;
	}


	public void setTimeZoneFlag(String timeZoneFlag) {
		this.timeZoneFlag = timeZoneFlag;
	}


	public String getTimeZone() {
		return timeZone;
	}


	/**
	 * Stored as a string, so a value such as "-8" is passed through unchanged.
	 */
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}


	public String getTimeZoneServer() {
		return timeZoneServer;
	}


	public void setTimeZoneServer(String timeZoneServer) {
		this.timeZoneServer = timeZoneServer;
	}


	public String getPlaylist() {
		return playlist;
	}


	public void setPlaylist(String playlist) {
		this.playlist = playlist;
	}


	public String getProgramLockedStatus() {
		return programLockedStatus;
	}


	public void setProgramLockedStatus(String programLockedStatus) {
		this.programLockedStatus = programLockedStatus;
	}


	public String getProgramLockedName() {
		return programLockedName;
	}


	/**
	 * The field comment describes a reply form with the number and name separated by '|'. This
	 * class stores whatever string it is given and does not split it.
	 */
	public void setProgramLockedName(String programLockedName) {
		this.programLockedName = programLockedName;
	}


	public String getFtpServerAddr() {
		return ftpServerAddr;
	}


	public void setFtpServerAddr(String ftpServerAddr) {
		this.ftpServerAddr = ftpServerAddr;
	}


	public String getFtpServerPort() {
		return ftpServerPort;
	}


	public void setFtpServerPort(String ftpServerPort) {
		this.ftpServerPort = ftpServerPort;
	}


	public String getFtpLoginName() {
		return ftpLoginName;
	}


	public void setFtpLoginName(String ftpLoginName) {
		this.ftpLoginName = ftpLoginName;
	}


	public String getFtpLoginPassword() {
		return ftpLoginPassword;
	}


	/**
	 * The value is copied into the values() map under "ftploginpassword" like any other non-null
	 * field.
	 */
	public void setFtpLoginPassword(String ftpLoginPassword) {
		this.ftpLoginPassword = ftpLoginPassword;
	}


	public String getIpFlag() {
		return ipFlag;
	}


	/**
	 * Kept as a string. Any bit interpretation described in the field comment is not done in this
	 * class.
	 */
	public void setIpFlag(String ipFlag) {
		this.ipFlag = ipFlag;
	}


	public String getOutputType() {
		return outputType;
	}


	public void setOutputType(String outputType) {
		this.outputType = outputType;
	}


	public String getLogLevel() {
		return logLevel;
	}


	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}


	public String getStorageMedia() {
		return storageMedia;
	}


	public void setStorageMedia(String storageMedia) {
		this.storageMedia = storageMedia;
	}


	public String getScreenLockedStatus() {
		return screenLockedStatus;
	}


	public void setScreenLockedStatus(String screenLockedStatus) {
		this.screenLockedStatus = screenLockedStatus;
	}


	public String getScreenOnOffStatus() {
		return screenOnOffStatus;
	}


	public void setScreenOnOffStatus(String screenOnOffStatus) {
		this.screenOnOffStatus = screenOnOffStatus;
	}


	public String getCustomScreenStatus() {
		return customScreenStatus;
	}


	public void setCustomScreenStatus(String customScreenStatus) {
		this.customScreenStatus = customScreenStatus;
	}


	public String getVolume() {
		return volume;
	}


	/**
	 * The field comment gives a range of 0 to 255, but the setter accepts any string, including
	 * null.
	 */
	public void setVolume(String volume) {
		this.volume = volume;
	}


	public String getBrightness() {
		return brightness;
	}


	/**
	 * The field comment gives a range of 1 to 100, but no check is made here.
	 */
	public void setBrightness(String brightness) {
		this.brightness = brightness;
	}


	public String getBrightnessMode() {
		return brightnessMode;
	}


	public void setBrightnessMode(String brightnessMode) {
		this.brightnessMode = brightnessMode;
	}


	public String getHttpServerPort() {
		return httpServerPort;
	}


	public void setHttpServerPort(String httpServerPort) {
		this.httpServerPort = httpServerPort;
	}


	public String getScheduleTaskFlag() {
		return scheduleTaskFlag;
	}


	public void setScheduleTaskFlag(String scheduleTaskFlag) {
		this.scheduleTaskFlag = scheduleTaskFlag;
	}


	public String getI2cNum() {
		return i2cNum;
	}


	/**
	 * The key in the reflective maps is "i2cnum", the lowercased field name.
	 */
	public void setI2cNum(String i2cNum) {
		this.i2cNum = i2cNum;
	}


	public String getOptimizedSpeed() {
		return optimizedSpeed;
	}


	public void setOptimizedSpeed(String optimizedSpeed) {
		this.optimizedSpeed = optimizedSpeed;
	}


	public String getScreenRotation() {
		return screenRotation;
	}


	/**
	 * Stored as given. This class does not translate the value into an angle.
	 */
	public void setScreenRotation(String screenRotation) {
		this.screenRotation = screenRotation;
	}


	public String getProgramLockedOrder() {
		return programLockedOrder;
	}


	public void setProgramLockedOrder(String programLockedOrder) {
		this.programLockedOrder = programLockedOrder;
	}


	public String getPlayerMode() {
		return playerMode;
	}


	/**
	 * Last of the accessors. Like the others, a null here drops "playermode" from values() and
	 * names().
	 */
	public void setPlayerMode(String playerMode) {
		this.playerMode = playerMode;
	}
	
}
