/*
 * Output types name the controller function whose reply they parse.
 */
package milato.y2.message;

/**
 * 控制器函数的输出。
 */
public interface Y2OutputType {

	String getFunctionName();
}
