/*
 * Translates receiving-card model names to and from their numeric type codes through one static
 * table filled once when the class loads, and tells whether a name belongs to the C list.
 */
package com.ralmezo.ledmedia.fragment.equipment.utils;

import java.util.HashMap;
import java.util.Map;

public class CardUtils {
	/**
	 * One map holds both directions: a model name maps to a hex code string, and the decimal form
	 * of that code maps back to the name. For example, "Y2" gives "0x2258", and since 0x2258 is
	 * 8792, "8792" gives "Y2".
	 */
	private static Map<String,String> typeMap = new HashMap<>();
	
	static{
		//字符串代表的为接收卡相对应的十进制
		typeMap.put("Y04","0x2058"); typeMap.put("Y08","0x2158"); typeMap.put("Y1","0x2558");
		typeMap.put("Y1A","0x2D58"); typeMap.put("Y1L","0x2758"); typeMap.put("Y2","0x2258");
		typeMap.put("Y2L","0x2458"); typeMap.put("Y3","0x2358"); typeMap.put("Y5E","0x2958");
		typeMap.put("Y3A","0x2858"); typeMap.put("Y3E","0x2b58"); typeMap.put("YL","0x2a58");
		typeMap.put("Y08A","0x2c58"); typeMap.put("Y001","0x2e58");
		typeMap.put("C01","0x8100"); typeMap.put("C001","0x8107");typeMap.put("C04","0x8101");
		typeMap.put("C08","0x8102"); typeMap.put("C08A","0x8103");typeMap.put("C1","0x8104");
		typeMap.put("C1A","0x8105");typeMap.put("C2","0x8106");
		
		typeMap.put("8280", "Y04"); typeMap.put("8536","Y08");typeMap.put("9560", "Y1");
		typeMap.put("11608", "Y1A");typeMap.put("10072", "Y1L");typeMap.put("8792", "Y2");
		typeMap.put("9304", "Y2L"); typeMap.put("9048", "Y3");typeMap.put("10584", "Y5E");
		typeMap.put("10328", "Y3A");typeMap.put("11096", "Y3E");typeMap.put("10840", "YL");
		typeMap.put("11352", "Y08A");typeMap.put("11864", "Y001");
		typeMap.put("33024", "C01"); typeMap.put("33031", "C001");typeMap.put("33025", "C04");
		typeMap.put("33026", "C08");typeMap.put("33027", "C08A");typeMap.put("33028", "C1");
		typeMap.put("33029", "C1A");typeMap.put("33030", "C2");
		
		// These two codes map to a name but have no name-to-code entry, so getTypeByName("Y2A")
		// returns null.
		typeMap.put("11098", "Y2A");typeMap.put("11097","Y2E");
	}

	/**
	 * C卡的类型列表，用于判断是否是C卡
	 */
	public static final String[] C_card_type ={"C01","C001","C04","C08","C08A","C04","C1","C1A","C2"};


	/**
	 * Exact, case-sensitive match against C_card_type; a null cardType gives false.
	 */
	public static boolean isCCardType(String cardType){
		boolean isC = false;

		for(String str : C_card_type){

			if(str.equals(cardType)){
				isC = true;
				break;
			}
		}

		return isC;
	}
	
	/**
	 * Null or empty input gives null, and so does an unknown name.
	 */
	public static String getTypeByName(String name){
		if(name == null || "".equals(name)){
			return null;
		}

		return typeMap.get(name);
	}
	
	/**
	 * Null or empty input gives "", but an unknown code gives null, so callers must handle both
	 * results.
	 */
	public static String getNameByType(String type){
		if(type == null || "".equals(type)){
			return "";
		}
		return typeMap.get(type);
	}
}
