/*
 * Serializes a Simple XML annotated object into UTF-8 bytes, with two-space indentation and an
 * explicit utf-8 prolog.
 */
package milato.y2.message.xml;

import java.io.ByteArrayOutputStream;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

/**
 * 节目与播放列表的 XML 编码(UTF-8)。
 */
public class Codec {

	private static final Format FORMAT = new Format(2, "<?xml version=\"1.0\" encoding=\"utf-8\"?>");

	public static byte[] encode(Object xml) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The root element name comes from the object's Root annotation, such as playlist or
		// program.
		new Persister(FORMAT).write(xml, out, "utf-8");
		return out.toByteArray();
	}
}
