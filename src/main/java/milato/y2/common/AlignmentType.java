/*
 * Lists the alignment positions; ordinal() follows the declaration order NEAR, CENTER, FAR.
 */
package milato.y2.common;

/**
 * 对齐方式：靠近(左/上)、居中、远端(右/下)。
 */
public enum AlignmentType {
	NEAR, CENTER, FAR
}
