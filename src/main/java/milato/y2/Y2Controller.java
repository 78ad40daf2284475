/*
 * Holds one session with a signal card controller over HTTP and sends every request through it.
 * login asks for a verification code, answers it with sha1(code + sha1(password)), stores the
 * returned session id and its first six characters as the transaction tag, then reads the
 * controller properties. The upload, download and dynamic-plan methods first call tryConnect,
 * which logs in again once the session deadline has passed. JSON commands go through the private
 * post, which logs in again and retries once when the controller reports error code 11. Replies
 * are parsed by one lenient Gson instance into Y2Response and turned into Y2ReplyCmd, and in
 * simulation mode login, logout, download and post return fixed results without network traffic.
 */
package milato.y2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.Map;

import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.cert.ContentSecure;
import milato.y2.cmd.cert.PfxKeyEntry;
import milato.y2.cmd.controller.ReadPropertiesCmd;
import milato.y2.cmd.file.EnableDownloadCmd;
import milato.y2.common.SecureHash;
import milato.y2.http.Y2HttpClient;
import milato.y2.http.Y2HttpClientResponse;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Request;
import milato.y2.message.Y2Response;
import milato.y2.message.admin.GetVerificationCodeInput;
import milato.y2.message.admin.UserLoginInput;
import milato.y2.message.admin.UserLogoutInput;
import milato.y2.message.common.PropertyType;
import milato.y2.play.DynamicPlayPlan;
import milato.y2.play.DynamicUnitPlan;

import org.apache.log4j.Logger;

/**
 * 信号卡控制器的实例，通过该对象可以实现与信号卡通讯，例如下载播放文件，发送用户函数等。
 */
public class Y2Controller {
	private static final Logger LOGGER = Logger.getLogger(Y2Controller.class);

	/**
	 * 物料校验类型：MD5 或者 SHA1
	 */
	public static enum MaterialVerifyType {
		/**
		 * MD5
		 */
		MD5(ContentSecure.MD5),

		/**
		 * SHA1
		 */
		SHA1(ContentSecure.SHA1);

		/**
		 * The ContentSecure constant paired with each verify type, public so callers can use it
		 * straight from the enum value.
		 */
		public final ContentSecure helper;

		private MaterialVerifyType(ContentSecure helper) {
			this.helper = helper;
		}
	}

	/**
	 * Created on the first login and reused by later logins until close sets it back to null;
	 * upload, download and post use it without a null check.
	 */
	private Y2HttpClient client;
	/**
	 * Only stored and returned here.
	 */
	private PfxKeyEntry keyEntry;
	/**
	 * Null until setMaterialVerifyType is called; this class only stores and returns it.
	 */
	private MaterialVerifyType materialVerifyType;

	/**
	 * Absolute wall-clock deadline in milliseconds, set to now + expiredTime at login and compared
	 * by tryConnect.
	 */
	private long sessionExpired;
	/**
	 * Appended to request paths as ";stok=" + sessionId; null whenever there is no session, which
	 * makes post return an empty string.
	 */
	private String sessionId;
	/**
	 * First six characters of sessionId, used as the default transaction tag.
	 */
	private String sessionIdShort;
	/**
	 * Remembered with password so that login() and tryConnect can log in again; both are replaced
	 * on every login call, even one that fails.
	 */
	private String userName = "guest";
	private String password = "guest";

	private final String url;
	private final Gson gsonPretty;
	/**
	 * Type tokens keep the generic arguments of Y2Response, which Gson cannot recover from a plain
	 * Class at runtime.
	 */
	private final Type simpleType;
	private final Type mapType;

	/**
	 * Tag that prefixes log lines; reset to "000000" whenever the session ends.
	 */
	private String tx;

	private final Y2Properties properties;
	/**
	 * Defaults to 60 * 60 * 1000 = 3,600,000 ms, the same as the upper bound in setExpiredTime.
	 */
	private long expiredTime;

	/**
	 * 创建对象，并使用缺省IP：http://192.168.9.140
	 */
	public Y2Controller() {
		this("http://192.168.9.140");
	}

	/**
	 * 创建对象，并指定IPv4地址
	 * 
	 * @param ip IPv4地址
	 */
	public Y2Controller(String ip) {
		this.url = (ip.toLowerCase().startsWith("http") ? ip.toLowerCase() : ("http://" + ip.toLowerCase()));

		// Lenient parsing accepts controller replies that are not strict JSON; with HTML escaping
		// off, characters such as < and = are sent as they are; pretty printing keeps logged
		// requests readable.
		this.gsonPretty = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().setLenient().create();
		this.simpleType = new TypeToken<Y2Response<Object>>() {
		}.getType();
		this.mapType = new TypeToken<Y2Response<java.util.Map<String, Object>>>() {
		}.getType();

		this.tx = "000000";

		this.properties = new Y2Properties();
		this.expiredTime = 60 * 60 * 1000;
	}

	/**
	 * 获得物料校验类型
	 * 
	 * @return 物料校验类型
	 */
	public MaterialVerifyType getMaterialFileType() {
		return this.materialVerifyType;
	}

	/**
	 * 设置物料校验类型
	 * 
	 * @param type 物料校验类型
	 */
	public void setMaterialVerifyType(MaterialVerifyType type) {
		this.materialVerifyType = type;
	}

	/**
	 * 获取控制器URL
	 * 
	 * @return URL
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * 获得控制器属性
	 * 
	 * @return 属性
	 */
	public Y2Properties getProperties() {
		return this.properties;
	}

	/**
	 * 获取控制器SessionID
	 * 
	 * @return Session ID
	 */
	public String getSessionId() {
		return this.sessionId;
	}

	/**
	 * 获取控制器事务ID
	 * 
	 * @return 事务ID
	 */
	public String getTx() {
		return this.tx;
	}

	/**
	 * 设置控制器事务ID
	 * 
	 * @param tx 事务。如果传递空，则使用缺省值。
	 */
	public void setTx(String tx) {
		// Null falls back to sessionIdShort, which is itself null when there is no session.
		this.tx = (tx == null ? this.sessionIdShort : tx);
	}

	/**
	 * 获得Session超时时间，单位毫秒
	 *
	 * @return 超时时间
	 */
	public long getExpiredTime() {
		return this.expiredTime;
	}

	/**
	 * 设置Session超时时间，单位毫秒
	 * 
	 * @param time 超时时间
	 */
	public void setExpiredTime(long time) {
		// Clamps to the range 60000 to 3600000 ms, so 5000 becomes 60000 and 7200000 becomes
		// 3600000; only deadlines set later use the new value.
		this.expiredTime = Math.min(Math.max(time, 60000), 3600000);
	}

	public PfxKeyEntry getKeyEntry() {
		return this.keyEntry;
	}

	public void setKeyEntry(PfxKeyEntry keyEntry) {
		this.keyEntry = keyEntry;
	}

	/**
	 * 使用上次设置的用户名和密码登录
	 * 
	 * @return true 登录成功，false 失败。
	 * @throws Y2Exception
	 */
	public synchronized boolean login() throws Y2Exception {
		// Uses "guest"/"guest" if no credentials have been set yet.
		return login(this.userName, this.password);
	}

	/**
	 * 用户登录
	 * 
	 * @param username 用户名
	 * @param password 密码
	 * @return true 登录成功，false 失败。
	 * @throws Y2Exception
	 */
	public synchronized boolean login(String username, String password) throws Y2Exception {
		// Credentials are stored before any network step, so a later automatic login uses them
		// even if this attempt fails.
		this.userName = username;
		this.password = password;

		// The deadline is moved forward before the attempt, so a failed login also delays the next
		// automatic login from tryConnect.
		this.sessionExpired = System.currentTimeMillis() + this.expiredTime;

		// Simulation uses the fixed session "sim000", fills properties from simulate() and creates
		// no client.
		if (Y2Env.SIMULATION) {
			LOGGER.info(this.url + " login, simulation");
			this.sessionIdShort = this.sessionId = "sim000";
			this.tx = this.sessionId;
			this.properties.simulate();
			return true;
		}

		// If a session exists, logout sends a logout request and closes the client, so a new
		// client is created below; with no session, an existing client is kept and reused.
		this.logout();

		try {
			try {
				// A failure while creating the client is retried once after a 2 s pause; if the
				// second try fails, its exception goes to the outer catches.
				this.client = (this.client == null ? Y2HttpClient.create(this.url) : this.client);
			} catch (SocketTimeoutException e) {
				try {
					LOGGER.error("Y2HttpClient.create > SocketTimeoutException > " + e.getMessage());
					if (this.client != null) {
						this.client.close();
					}
					Thread.sleep(2000);
					this.client = Y2HttpClient.create(this.url);
				} catch (Y2Exception ex) {
					throw ex;
				} catch (Exception e1) {
					throw e1;
				}
			} catch (Exception e) {
				try {
					LOGGER.error("Y2HttpClient.create > Exception > " + e.getMessage());
					if (this.client != null) {
						this.client.close();
					}
					Thread.sleep(2000);
					this.client = Y2HttpClient.create(this.url);
				} catch (Y2Exception ex) {
					throw ex;
				} catch (Exception e1) {
					throw e1;
				}

			}
			LOGGER.info(this.url + " driver: " + this.client.getClass().getName());

			// Step one: ask the controller for a verification code for this user name.
			GetVerificationCodeInput codeReq = new GetVerificationCodeInput();
			codeReq.setUserName(username);

			Y2Request req = new Y2Request(codeReq);
			String json = this.gsonPretty.toJson(req);

			String verify = this.client.postJson("/", json).getContentAsString("utf-8");
			Y2EnvDebug.RESPONSE = verify;
			// An empty reply becomes a Y2Exception, which the outer catch rethrows after closing.
			if (verify == null || verify.trim().isEmpty()) {
				throw new Y2Exception(this.url, "verification failed, no response");
			}

			Y2Response<Map<String, Object>> reply = this.gsonPretty.fromJson(verify, mapType);
			if (reply.getFunction().getError() != null) {
				String error = String.format("verification failed: %s(%s)", reply.getFunction().getError().getMessage(),
						reply.getFunction().getError().getCode());
				throw new Y2Exception(this.url, error);
			}
			// A non-string value under "verificationcode" raises ClassCastException, which the
			// generic catch turns into a false result.
			String verificationCode = (String) reply.getFunction().getOutput().get("verificationcode");

			UserLoginInput login = new UserLoginInput();
			login.setUserName(username);
			login.setVerificationCode(verificationCode);
			// Only the hash is sent, never the password itself; because the code changes, the
			// digest differs on each login.
			login.setPassword(SecureHash.sha1(verificationCode + SecureHash.sha1(password)));

			req = new Y2Request(login);
			json = this.gsonPretty.toJson(req);
			verify = this.client.postJson("/", json).getContentAsString("utf-8");
			Y2EnvDebug.RESPONSE = verify;
			if (verify == null || verify.trim().isEmpty()) {
				throw new Y2Exception(this.url, "login failed, no response");
			}

			reply = this.gsonPretty.fromJson(verify, mapType);
			if (reply.getFunction().getError() != null) {
				String error = String.format("login failed: %s(%s)", reply.getFunction().getError().getMessage(),
						reply.getFunction().getError().getCode());
				throw new Y2Exception(this.url, error);
			}

			// substring(0, 6) needs an id of at least six characters; a shorter one throws, and
			// the generic catch then closes and returns false.
			this.sessionId = (String) reply.getFunction().getOutput().get("sessionID");
			this.sessionIdShort = this.sessionId.substring(0, 6);
			this.tx = this.sessionIdShort;
			this.userName = username;
			this.password = password;

			LOGGER.info(this.url + " login, session = " + this.sessionIdShort + ", user = " + this.userName);

			// The login result is the result of the properties read, so a session can be open
			// while this still returns false.
			return this.reloadProperties();
		} catch (Y2Exception e) {
			this.close();
			LOGGER.error(this.url + " login failed", e);
			throw e;
		} catch (Exception e) {
			this.close();
			LOGGER.error(this.url + " login failed", e);
			return false;
		}
	}

	/**
	 * 用户注销
	 */
	public synchronized void logout() {
		// With no session there is nothing to send, so only the fields are reset and the client
		// stays open.
		if (this.sessionId == null) {
			this.sessionId = this.sessionIdShort = null;
			this.tx = "000000";
			return;
		}

		if (!Y2Env.SIMULATION && this.client != null) {
			try {
				UserLogoutInput input = new UserLogoutInput();
				input.setUserName(this.userName);

				Y2Request req = new Y2Request(input);
				String json = this.gsonPretty.toJson(req);
				// Errors from the logout request are ignored, and the finally block closes the
				// client whatever happens.
				String reply = this.client.postJson("/;stok=" + this.sessionId, json).getContentAsString("utf-8");
				Y2EnvDebug.RESPONSE = reply;
				LOGGER.info(String.format("%s> %s>%-20s: %s", this.properties.getName(), this.tx, "logout", reply));
			} catch (Exception e) {
			} finally {
				this.close();
			}
		}
		this.sessionId = this.sessionIdShort = null;
		this.tx = "000000";
	}

	/**
	 * 关闭控制器连接
	 */
	public synchronized void close() {
		// Errors on close are swallowed; the client is set to null so the next login builds a new
		// one.
		if (this.client != null) {
			try {
				this.client.close();
			} catch (Exception e) {
			}
			this.client = null;
		}
		this.sessionId = this.sessionIdShort = null;
		this.tx = "000000";
	}

	/**
	 * 查询控制器连接情况
	 * 
	 * @return true 表示在线，false不在网或者已断开。
	 * @throws Y2Exception 发生异常
	 */
	public synchronized boolean checkOnline() throws Y2Exception {
		// Asks only for the controller name and barcode; the controller counts as online when that
		// read reply is ok.
		PropertyType props = new PropertyType();
		props.setControllerName("");
		props.setBarcode("");

		ReadPropertiesCmd cmd = new ReadPropertiesCmd(props);
		Y2ReplyCmd<Map<String, Object>> reply = cmd.accept(this);
		return reply.isOk();
	}

	/**
	 * 发送命令从控制器上获取状态信息
	 * 
	 * @return true 成功。
	 * @throws Y2Exception 发生异常
	 */
	public synchronized boolean reloadProperties() throws Y2Exception {
		// A read with no arguments; each returned entry is logged with the controller name and
		// transaction tag.
		ReadPropertiesCmd cmd = new ReadPropertiesCmd();
		Y2ReplyCmd<Map<String, Object>> reply = cmd.accept(this);
		if (reply.isOk()) {
			for (Map.Entry<String, Object> entry : reply.getValue().entrySet()) {
				LOGGER.info(
						String.format("%s> %s> %-20s: %-20s= %s", this.properties.getName(), this.tx, "getProperty",
								entry.getKey(), entry.getValue()));
			}
			return true;
		}
		return false;
	}

	/**
	 * 上传文件，简化接口
	 * 
	 * @param file     文件
	 * @param filename 包含路径的文件名称，例如：plans/plans.lst
	 * @param type     媒体类型
	 * @return HTTP回应状态
	 * @throws Y2Exception 发生异常
	 */
	public synchronized int uploadFile(File file, String filename, Y2HttpClient.FileType type) throws Y2Exception {
		// Throws if there is no user name and logs in again once the session deadline has passed.
		this.tryConnect();
		try {
			long start = System.currentTimeMillis();

			Y2HttpClientResponse status = this.client.uploadFile("/upload", file, filename);

			long end = System.currentTimeMillis();
			LOGGER.info(String.format("%s> %s> %-20s: %ss, file:%s, %s", this.properties.getName(), this.tx, "upload",
					(end - start) / 1000d, filename, status.getStatusCode()));

			// The reply body is logged only when PRINT_JSON is set or the status is not 200.
			if (Y2Env.PRINT_JSON || status.getStatusCode() != 200) {
				LOGGER.info(String.format("%s> %s> reply = %s", this.properties.getName(), this.tx,
						status.getContentAsString("utf-8")));
			}
			try {
				// After uploading a file larger than 1000 * 10000 = 10,000,000 bytes, waits 4 s
				// before returning; an interrupt during the wait is ignored.
				if (file.length() > 1000 * 10000) {
					Thread.sleep(4000);
				}
			} catch (Exception e) {

			}

			// Returns the HTTP status instead of throwing on a non-200 reply, so callers must
			// check it.
			return status.getStatusCode();
		} catch (Exception e) {
			// Any failure during the upload is wrapped in a Y2Exception that carries the
			// controller URL.
			throw new Y2Exception(this.url, e);
		}
	}

	/**
	 * 上传文件，简化接口
	 * 
	 * @param data     文件数据
	 * @param filename 包含路径的文件名称，例如：plans/plans.lst
	 * @return HTTP回应状态
	 * @throws Y2Exception 发生异常
	 */
	public synchronized int uploadBinary(byte[] data, String filename) throws Y2Exception {
		this.tryConnect();
		try {
			long start = System.currentTimeMillis();

			Y2HttpClientResponse status = this.client.uploadBinary("/upload", data, filename);

			long end = System.currentTimeMillis();
			LOGGER.info(String.format("%s> %s> %-20s: %ss, %s, %s", this.properties.getName(), this.tx, "upload",
					(end - start) / 1000d, filename, status.getStatusCode()));

			if (Y2Env.PRINT_JSON || status.getStatusCode() != 200) {
				LOGGER.info(String.format("%s> %s> reply = %s", this.properties.getName(), this.tx,
						status.getContentAsString("utf-8")));
			}
			try {
				// Uses the same 10,000,000-byte threshold as uploadFile, applied to the array
				// length.
				if (data.length > 1000 * 10000) {
					Thread.sleep(4000);
				}
			} catch (Exception e) {

			}

			return status.getStatusCode();
		} catch (Exception e) {
			throw new Y2Exception(this.url, e);
		}
	}

	/**
	 * 上传动态区播放计划
	 * 
	 * @param plan 动态区播放计划
	 * @return HTTP回应状态
	 * @throws Y2Exception 发生异常
	 */
	public synchronized int uploadDynamic(DynamicPlayPlan plan) throws Y2Exception {
		// The command is serialized and logged before connecting, then posted together with
		// plan.getResources() to the dynamic path that carries the session token.
		Y2Request req = new Y2Request(plan.getCommand());
		String json = this.gsonPretty.toJson(req);

		LOGGER.info(String.format("%s> %s> dynamics: cmd = %s", this.properties.getName(), this.tx, json));

		this.tryConnect();
		try {
			long start = System.currentTimeMillis();

			Y2HttpClientResponse status = this.client.uploadDynamic("/dynamic/;stok=" + this.sessionId, json,
					plan.getResources());

			long end = System.currentTimeMillis();
			LOGGER.info(String.format("%s> %s> %-20s: %ss, %s", this.properties.getName(), this.tx, "dynamic",
					(end - start) / 1000d, status.getStatusCode()));

			if (Y2Env.PRINT_JSON || status.getStatusCode() != 200) {
				LOGGER.info(String.format("%s> %s> reply = %s", this.properties.getName(), this.tx,
						status.getContentAsString("utf-8")));
			}
			return status.getStatusCode();
		} catch (Exception e) {
			throw new Y2Exception(this.url, e);
		}
	}

	/**
	 * 上传动态区播放计划
	 * 
	 * @param plan 动态区播放计划
	 * @return HTTP回应状态
	 * @throws Y2Exception 发生异常
	 */
	public synchronized int uploadDynamic(DynamicUnitPlan plan) throws Y2Exception {
		// Same flow as the DynamicPlayPlan overload, for a unit plan.
		Y2Request req = new Y2Request(plan.getCommand());
		String json = this.gsonPretty.toJson(req);

		LOGGER.info(String.format("%s> %s> dynamics: cmd = %s", this.properties.getName(), this.tx, json));

		this.tryConnect();
		try {
			long start = System.currentTimeMillis();

			Y2HttpClientResponse status = this.client.uploadDynamic("/dynamic/;stok=" + this.sessionId, json,
					plan.getResources());

			long end = System.currentTimeMillis();
			LOGGER.info(String.format("%s> %s> %-20s: %ss, %s", this.properties.getName(), this.tx, "dynamic",
					(end - start) / 1000d, status.getStatusCode()));

			if (Y2Env.PRINT_JSON || status.getStatusCode() != 200) {
				LOGGER.info(String.format("%s> %s> reply = %s", this.properties.getName(), this.tx,
						status.getContentAsString("utf-8")));
			}
			return status.getStatusCode();
		} catch (Exception e) {
			throw new Y2Exception(this.url, e);
		}
	}

	/**
	 * 下载文件
	 * 
	 * @param path 下载路径，如：plans/plans.lst。
	 * @return 文件数据
	 * @throws Y2Exception 发生异常
	 */
	public synchronized byte[] download(String path) throws Y2Exception {
		// tryConnect runs before the simulation check, so an expired session triggers a login even
		// in simulation.
		this.tryConnect();
		try {
			LOGGER.info(String.format("%s> %s> %-20s: req = %s", this.properties.getName(), this.tx, "download", path));

			// Simulation returns an empty array, while a non-200 reply below returns null, so
			// callers can tell the two apart.
			if (Y2Env.SIMULATION) {
				LOGGER.info(
						String.format("%s> %s> %-20s: sim, status = 200", this.properties.getName(), this.tx, "download"));
				return new byte[0];
			}
			// Downloading is switched on by a command before the GET and switched off after it; if
			// switching on fails, the method throws.
			EnableDownloadCmd req = new EnableDownloadCmd(true);
			if (!req.accept(this).isOk()) {
				throw new Y2Exception(this.url, "failed to enable download");
			}

			long start = System.currentTimeMillis();

			Y2HttpClientResponse data = this.client.get("/download/" + path);

			long end = System.currentTimeMillis();
			LOGGER.info(String.format("%s> %s> %-20s: %ss, reply = %s", this.properties.getName(), this.tx, "download",
					(end - start) / 1000d, data.getStatusCode()));

			// The result of switching downloading off is not checked.
			req = new EnableDownloadCmd(false);
			req.accept(this);
			return data.getStatusCode() != 200 ? null : data.getContent();
		} catch (Exception e) {
			throw new Y2Exception(this.url, e);
		}
	}

	/**
	 * 发送信息到控制器
	 * 
	 * @param content 消息内容
	 * @return 控制器回应
	 * @throws Y2Exception 发生异常
	 */
	public synchronized String post(Y2InputType content) throws Y2Exception {
		Y2Request req = new Y2Request(content);
		// Both public overloads allow one login-and-retry on error code 11.
		return this.post(req, true);
	}

	/**
	 * 发送信息到控制器
	 * 
	 * @param content 消息
	 * @return 控制器回应
	 * @throws Y2Exception 发生异常
	 */
	public synchronized String post(Y2Request content) throws Y2Exception {
		return this.post(content, true);
	}

	/**
	 * 解析控制器消息为 {@link Y2ReplyCmd}对象
	 * 
	 * @param json JSON消息
	 * @return 控制器消息
	 */
	public Y2ReplyCmd<Object> replySimple(String json) {
		// Locks the shared Gson instead of the controller, so parsing does not wait for a network
		// call that holds the instance lock.
		synchronized (this.gsonPretty) {
			Y2Response<Object> reply = this.gsonPretty.fromJson(json, simpleType);
			return convert(reply);
		}
	}

	/**
	 * 解析控制器消息
	 * 
	 * @param json JSON消息
	 * @param type 消息类型
	 * @return 控制器消息
	 */
	public <T> Y2ReplyCmd<T> replyObject(String json, Type type) {
		synchronized (this.gsonPretty) {
			// The cast is unchecked: the given Type must describe Y2Response<T>, or a
			// ClassCastException appears later when the value is used.
			Y2Response<T> reply = this.gsonPretty.fromJson(json, type);
			return convert(reply);
		}
	}

	/**
	 * 解析控制器消息为 map 对象
	 * 
	 * @param json JSON消息
	 * @return 控制器消息
	 */
	@SuppressWarnings("unchecked")
	public Y2ReplyCmd<Map<String, Object>> replyMap(String json) {
		synchronized (this.gsonPretty) {
			Y2Response<Map<String, Object>> reply = this.gsonPretty.fromJson(json, mapType);
			return convert(reply);
		}
	}

	/**
	 * userName is null only if login was called with a null name.
	 */
	private void tryConnect() throws Y2Exception {
		if (this.userName == null) {
			throw new Y2Exception(this.url, "login first");
		}

		// Logs in again only after the wall clock passes the deadline; a false login result
		// becomes a Y2Exception, and a Y2Exception thrown by login passes through.
		if (System.currentTimeMillis() > this.sessionExpired) {
			LOGGER.info(String.format("%s> %s> expired", this.properties.getName(), this.tx));
			this.sessionExpired = System.currentTimeMillis() + this.expiredTime;

			if (!this.login(this.userName, this.password)) {
				throw new Y2Exception(this.url, "Failed to relogin: " + this.userName);
			}
		}
	}

	/**
	 * relogin controls whether error code 11 leads to a login and one retry; the retry passes
	 * false.
	 */
	private synchronized String post(Y2Request req, boolean relogin) throws Y2Exception {
		try {
			String json = this.gsonPretty.toJson(req);

			// Y2EnvDebug holds the last request and reply in static fields, shared by every
			// controller instance.
			Y2EnvDebug.REQUEST = json;
			Y2EnvDebug.RESPONSE = "waiting...";

			LOGGER.info(String.format("%s> %s> %-20s: req = %s", this.properties.getName(), this.tx,
					req.getProtocol().getFunction().getName(), json));

			// Simulation serializes a Y2ReplyCmd that has the function name and a null output, and
			// returns that as the reply.
			if (Y2Env.SIMULATION) {
				Y2ReplyCmd<Object> simcmd = new Y2ReplyCmd<Object>(req.getProtocol().getFunction().getName(),
						(Object) null);
				String simjson = this.gsonPretty.toJson(simcmd);
				Y2EnvDebug.RESPONSE = simjson;

				LOGGER.info(String.format("%s> %s> %-20s: sim, reply = %s", this.properties.getName(), this.tx,
						req.getProtocol().getFunction().getName(), simjson));
				return simjson;
			}

			// With no session, an empty string is returned and nothing is sent.
			if (this.sessionId == null) {
				return "";
			}

			long start = System.currentTimeMillis();
			String reply = this.client.postJson("/;stok=" + this.sessionId, json).getContentAsString("utf-8");
			long end = System.currentTimeMillis();

			reply = reply.replace("\"output\":\"\"", "\"output:\":NULL");
			Y2EnvDebug.RESPONSE = reply;

			Y2Response<Map<String, Object>> resp = null;
			try {
				// The reply is parsed only for logging and the error check; callers get the raw
				// string.
				resp = this.gsonPretty.fromJson(reply, mapType);
				if (Y2Env.PRINT_JSON) {
					LOGGER.debug(String.format("%s> %s> %-20s: %ss, reply = %s", this.properties.getName(), this.tx,
							req.getProtocol().getFunction().getName(), (end - start) / 1000d,
							this.gsonPretty.toJson(resp)));
				} else {
					LOGGER.info(String.format("%s> %s> %-20s: %ss", this.properties.getName(), this.tx,
							req.getProtocol().getFunction().getName(), (end - start) / 1000d));
				}

				if (resp.getFunction() != null && resp.getFunction().getError() != null) {
					LOGGER.info(String.format("%s> %s> %-20s: error:%s(%s)", this.properties.getName(), this.tx,
							req.getProtocol().getFunction().getName(), resp.getFunction().getError().getCode(),
							resp.getFunction().getError().getMessage()));

					// error code 11: session invalid, log in again and retry once
					if (relogin && resp.getFunction().getError().getCode().equals("11")) {
						// login() reuses the stored credentials; the nested call passes false, so
						// a second code 11 reply is returned as it is instead of looping.
						this.login();
						return this.post(req, false);
					}
				}
			} catch (Exception e) {
				// A reply that cannot be parsed is logged in full and rethrown, and the outer
				// catch wraps it as a Y2Exception.
				LOGGER.error(String.format("%s> %s> %-20s: %ss, json failed = %s", this.properties.getName(), this.tx,
						req.getProtocol().getFunction().getName(), (end - start) / 1000d, reply), e);
				throw e;
			}

			return reply;
		} catch (Exception e) {
			throw new Y2Exception(this.url, e);
		}
	}

	/**
	 * With no error, the Y2ReplyCmd gets the function name and output; otherwise it gets the name,
	 * error code and message.
	 */
	private <T> Y2ReplyCmd<T> convert(Y2Response<T> reply) {
		return reply.getFunction().getError() == null
				? new Y2ReplyCmd<T>(reply.getFunction().getName(), reply.getFunction().getOutput())
						: new Y2ReplyCmd<T>(reply.getFunction().getName(), reply.getFunction().getError().getCode(),
								reply.getFunction().getError().getMessage());
	}
}
