package milato.y2.message;

/**
 * 控制器函数的输入。
 */
public interface Y2InputType {

	/**
	 * 函数名称。
	 */
	String getFunctionName();

	/**
	 * 作为 input 发送的对象，null 表示无 input。
	 */
	Object serialize();
}
