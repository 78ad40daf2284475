package milato.y2.message.dyn;

/**
 * 动态区单元。
 */
public interface DynamicUnit {
}
