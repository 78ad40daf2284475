package milato.y2;

/**
 * SDK运行开关。
 */
public class Y2Env {

	/**
	 * 模拟模式：不连接控制器。
	 */
	public static boolean SIMULATION = false;

	/**
	 * 日志中打印回应JSON。
	 */
	public static boolean PRINT_JSON = false;
}
