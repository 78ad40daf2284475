/*
 * Builds an outgoing request. The constructor wraps the input in a protocol block with a fixed
 * name and version, and reads the input's function name and serialized input once. Target pid and
 * barcode stay null until set through getProtocol().
 */
package milato.y2.message;

import com.google.gson.annotations.SerializedName;

/**
 * 请求：{"protocol":{"name","version","targetpid","targetbarcode","remotefunction":{"name","input"}}}
 */
public class Y2Request {

	@SerializedName("protocol")
	private ProtocolType protocol;

	public Y2Request(Y2InputType input) {
		this.protocol = new ProtocolType(input);
	}

	public ProtocolType getProtocol() {
		return this.protocol;
	}

	public static class ProtocolType {

		@SerializedName("name")
		private String name = "YQ-COM2";

		@SerializedName("version")
		private String version = "1.0";

		@SerializedName("targetpid")
		private String targetPid;

		@SerializedName("targetbarcode")
		private String targetBarcode;

		@SerializedName("remotefunction")
		private FunctionType function;

		ProtocolType(Y2InputType input) {
			// serialize() runs only here. A FunctionInput that is still empty is stored as null,
			// so later put calls never reach this request. Adapter inputs are stored by reference,
			// so later field changes do appear.
			this.function = new FunctionType(input.getFunctionName(), input.serialize());
		}

		public FunctionType getFunction() {
			return this.function;
		}

		public void setTargetPid(String targetPid) {
			this.targetPid = targetPid;
		}

		public void setTargetBarcode(String targetBarcode) {
			this.targetBarcode = targetBarcode;
		}
	}

	public static class FunctionType {

		@SerializedName("name")
		private String name;

		@SerializedName("input")
		private Object input;

		FunctionType(String name, Object input) {
			this.name = name;
			this.input = input;
		}

		public String getName() {
			return this.name;
		}
	}
}
