/*
 * Target of parsing a controller reply. Only target pid, target barcode and the remotefunction
 * block are mapped, and the output is typed by T. Each getter returns null when the reply had no
 * protocol block.
 */
package milato.y2.message;

import com.google.gson.annotations.SerializedName;

/**
 * 回应：{"protocol":{"name","version","targetpid","targetbarcode",
 * "remotefunction":{"name","networkdevice","output","error":{"code","message"}}}}
 */
public class Y2Response<T> {

	@SerializedName("protocol")
	private ProtocolType<T> protocol;

	public FunctionType<T> getFunction() {
		return this.protocol == null ? null : this.protocol.function;
	}

	public String getTargetPid() {
		return this.protocol == null ? null : this.protocol.targetPid;
	}

	public String getTargetBarcode() {
		return this.protocol == null ? null : this.protocol.targetBarcode;
	}

	static class ProtocolType<T> {

		@SerializedName("targetpid")
		private String targetPid;

		@SerializedName("targetbarcode")
		private String targetBarcode;

		@SerializedName("remotefunction")
		private FunctionType<T> function;
	}

	public static class FunctionType<T> {

		@SerializedName("name")
		private String name;

		@SerializedName("networkdevice")
		private String networkDevice;

		/**
		 * With Gson, this is filled as a T only when parsing is given the full parameterized type,
		 * for example through a TypeToken.
		 */
		@SerializedName("output")
		private T output;

		/**
		 * Null when the reply carries no error block.
		 */
		@SerializedName("error")
		private ErrorType error;

		public String getName() {
			return this.name;
		}

		public String getNetworkDevice() {
			return this.networkDevice;
		}

		public T getOutput() {
			return this.output;
		}

		public ErrorType getError() {
			return this.error;
		}
	}

	public static class ErrorType {

		@SerializedName("code")
		private String code;

		@SerializedName("message")
		private String message;

		public String getCode() {
			return this.code;
		}

		public String getMessage() {
			return this.message;
		}
	}
}
