package milato.y2.message.dyn;

public class DynamicPicUnit implements DynamicUnit {
	private String type;
	private String order;
	private String stuntType;
	private String stuntSpeed;
	private String stayTime;
	private String content;
	private String gifFlag;
	

	/**
	 * All values are strings, numbers included. content has no default and stays null until set.
	 */
	public DynamicPicUnit() {
		type = "Picture";
		order = "1";
		// Text units use the same stunt default, while proxy and URL text units start at "0".
		stuntType = "52";
		stuntSpeed = "8";
		stayTime = "15";
		gifFlag = "0";
	}


	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the order
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * @return the stuntType
	 */
	public String getStuntType() {
		return stuntType;
	}

	/**
	 * @param stuntType the stuntType to set
	 */
	public void setStuntType(String stuntType) {
		this.stuntType = stuntType;
	}

	/**
	 * @return the stuntSpeed
	 */
	public String getStuntSpeed() {
		return stuntSpeed;
	}

	/**
	 * @param stuntSpeed the stuntSpeed to set
	 */
	public void setStuntSpeed(String stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}

	/**
	 * @return the stayTime
	 */
	public String getStayTime() {
		return stayTime;
	}

	/**
	 * @param stayTime the stayTime to set
	 */
	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}


	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}


	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the gifFlag
	 */
	public String getGifFlag() {
		return gifFlag;
	}

	/**
	 * @param gifFlag the gifFlag to set
	 */
	public void setGifFlag(String gifFlag) {
		this.gifFlag = gifFlag;
	}

}
