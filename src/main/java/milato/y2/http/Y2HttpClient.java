/*
 * Sends every request on a fresh HttpURLConnection built by open against a base URL, and funnels
 * each response through read. read buffers the whole body and always disconnects, so the client
 * keeps no connection state and close has nothing to release. There are two upload shapes.
 * Single-file uploads stream one file part in chunked mode. Dynamic uploads write a JSON part
 * followed by any resource parts, and partHeader joins the parts with boundary lines in order.
 */
package milato.y2.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 控制器的HTTP客户端：JSON POST，multipart 上传，GET 下载。
 */
public class Y2HttpClient {

	/**
	 * 上传文件的媒体类型。
	 */
	public enum FileType {
		BINARY
	}

	private static final int CONNECT_TIMEOUT = 5000;

	private static final int READ_TIMEOUT = 60000;

	private final String baseUrl;

	private Y2HttpClient(String baseUrl) {
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
	}

	/**
	 * 创建客户端。
	 *
	 * @param baseUrl 例如 http://192.168.1.2 或 http://127.0.0.1:8080
	 */
	public static Y2HttpClient create(String baseUrl) throws Exception {
		return new Y2HttpClient(baseUrl);
	}

	/**
	 * The body is written and its stream closed before read asks for the status code.
	 */
	public Y2HttpClientResponse postJson(String path, String json) throws IOException {
		HttpURLConnection conn = open(path, "POST");
		conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		return read(conn);
	}

	public Y2HttpClientResponse uploadFile(String path, File file, String filename) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			return upload(path, in, filename);
		}
	}

	public Y2HttpClientResponse uploadBinary(String path, byte[] data, String filename) throws IOException {
		return upload(path, new java.io.ByteArrayInputStream(data), filename);
	}

	/**
	 * The body is not chunked here, so HttpURLConnection may buffer it to set the length.
	 */
	public Y2HttpClientResponse uploadDynamic(String path, String json, Map<String, Y2FormBinary> resources)
			throws IOException {
		String boundary = boundary();
		HttpURLConnection conn = open(path, "POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try (OutputStream out = conn.getOutputStream()) {
			partHeader(out, boundary, "json", null, "application/json; charset=utf-8", true);
			out.write(json.getBytes(StandardCharsets.UTF_8));
			// A null resource map sends only the JSON part. Each resource's map key becomes its
			// form field name.
			if (resources != null) {
				for (Map.Entry<String, Y2FormBinary> e : resources.entrySet()) {
					partHeader(out, boundary, e.getKey(), e.getValue().getFilename(), e.getValue().getContentType(), false);
					out.write(e.getValue().getData());
				}
			}
			// The leading CRLF ends the last part's data, and the closing boundary with a trailing
			// -- ends the body.
			out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		}
		return read(conn);
	}

	public Y2HttpClientResponse get(String path) throws IOException {
		return read(open(path, "GET"));
	}

	public void close() {
	}

	/**
	 * Chunked streaming with 64 KiB chunks sends the file without buffering it whole, since its
	 * length is not set.
	 */
	private Y2HttpClientResponse upload(String path, InputStream in, String filename) throws IOException {
		String boundary = boundary();
		HttpURLConnection conn = open(path, "POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		conn.setChunkedStreamingMode(64 * 1024);
		try (OutputStream out = conn.getOutputStream()) {
			partHeader(out, boundary, "file", filename, "application/octet-stream", true);
			copy(in, out);
			out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		}
		return read(conn);
	}

	private HttpURLConnection open(String path, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(this.baseUrl + path).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		conn.setUseCaches(false);
		// Output is enabled only for POST, so GET requests send no body.
		conn.setDoOutput("POST".equals(method));
		return conn;
	}

	private static Y2HttpClientResponse read(HttpURLConnection conn) throws IOException {
		try {
			int code = conn.getResponseCode();
			// For status 400 and above, the body comes from the error stream, which can be null;
			// the null check below then yields an empty body.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				try (InputStream body = in) {
					copy(body, bytes);
				}
			}
			return new Y2HttpClientResponse(code, bytes.toByteArray());
		} finally {
			// Disconnecting in finally releases the connection even when reading the status or
			// body throws.
			conn.disconnect();
		}
	}

	private static void partHeader(OutputStream out, String boundary, String name, String filename,
			String contentType, boolean first) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Only the first part starts directly with --boundary; later parts start with CRLF, which
		// also ends the previous part's data.
		sb.append(first ? "--" : "\r\n--").append(boundary).append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(name).append('"');
		if (filename != null) {
			sb.append("; filename=\"").append(filename).append('"');
		}
		sb.append("\r\nContent-Type: ").append(contentType).append("\r\n\r\n");
		out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String boundary() {
		// The boundary is ----y2 followed by the hex of System.nanoTime(), so it changes from call
		// to call.
		return "----y2" + Long.toHexString(System.nanoTime());
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[64 * 1024];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}
}
