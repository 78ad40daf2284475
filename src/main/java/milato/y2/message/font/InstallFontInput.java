/*
 * Request for the "installFont" function, carrying a list of strings under the "items" key.
 */
package milato.y2.message.font;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import milato.y2.message.Y2InputTypeAdapter;

public class InstallFontInput extends Y2InputTypeAdapter {

	@SerializedName("items")
	private List<String> items;
	
	public InstallFontInput(){
		items=new ArrayList<String>();
	}

	/**
	 * Copies the varargs into a new ArrayList, because the list from Arrays.asList alone is
	 * fixed-size and add would throw.
	 */
	public InstallFontInput(String ...items){
		this.items=new ArrayList<String>(Arrays.asList(items));
	}
	
	public List<String> getItems() {
		return items;
	}

	@Override
	public String getFunctionName() {
		return "installFont";
	}

}
