package uia.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/*
 * 属性文件辅助类
 */
public final class PropsUtils {
	private Properties props ;
	public PropsUtils(String config) throws IOException{
		this(new File(config)) ;
	}
	public PropsUtils(String config , Properties props) throws IOException{
		this(new File(config) , props) ;
	}
	public PropsUtils(File config) throws IOException {
		this(config , new Properties()) ;
	}
	/**
	 * Loads into the given Properties, so keys already in it stay unless the file redefines them.
	 * A missing file is not an error and leaves props as passed. A failure while closing the
	 * stream is ignored.
	 */
	public PropsUtils(File config ,Properties props) throws IOException{
		InputStream is = null ;
		try {
			if(config.exists()){
				is = new FileInputStream(config) ;
				props.load(is);
			}
		} finally {
			this.props = props ;
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	public PropsUtils(Properties props){
		this.props = props ;
	}
	
	/**
	 * Lets the caller change the Properties directly while keeping a chained call.
	 */
	public PropsUtils config(Callback<Properties> callback) {
		callback.accept(props) ;
		return this ;
	}
	/**
	 * 打印出所有参数
	 */
	public void println(){
		props.list(System.out);
	}
	
	public Properties getProperties(){
		return props ;
	}
	
	/**
	 * The returned instance shares this instance's Properties, so this one also sees the newly
	 * loaded keys. Keys in the new file overwrite earlier ones. A missing file returns this
	 * unchanged.
	 */
	public PropsUtils load(String config) throws IOException {
		File file = new File(config) ;
		if(file.exists()){
			return new PropsUtils(file, props);
		}else{
			return this ;
		}
	}
	/**
	 * 获取参数项
	 * @param key 键
	 * @param defaultValue 默认值
	 */
	public String getValue(String key , String defaultValue){
		return props.getProperty(key , defaultValue) ;
	}
	/**
	 * 获取参数项
	 * @param format 键的格式
	 * @param defaultValue 默认值
	 * @param args format的参数
	 */
	public String getValue(String format ,  String defaultValue , Object...args){
		return getValue(String.format(format, args) , defaultValue);
	}
	/**
	 * 获取参数项
	 * @param key 键
	 * @param defaultValue 未找到键时的默认值
	 * @param callback 获取到参数或未获到参数时的回调函数
	 */
	public String getValue(String key , String defaultValue , Callback<String> callback){
		String val = getValue(key, defaultValue) ;
		// The callback gets "key=value", or "key=null" when the key is missing and defaultValue is
		// null.
		callback.accept(key + "=" + val);
		return val ;
	}
	
	/**
	 * 获取参数项
	 * @param format 键的格式
	 * @param defaultValue 默认值
	 * @param callback 获取到参数或未获到参数时的回调函数
	 * @param args format的参数
	 */
	public String getValue(String format ,  String defaultValue , Callback<String> callback , Object...args){
		return getValue(String.format(format, args) , defaultValue ,  callback);
	}
	/**
	 * 赋值参数项
	 * @param key 键
	 * @param defaultValue 值
	 */
	public void setValue(String key , String defaultValue){
		props.setProperty(key , defaultValue);
	}
	/**
	 * 赋值参数项
	 * @param key 键
	 * @param defaultValue 值
	 */
	public void setInt(String key , int defaultValue){
		props.setProperty(key , defaultValue + "");
	}
	/**
	 * 赋值参数项
	 * @param key 键
	 * @param defaultValue 值
	 * @param degit 小数位数
	 */
	public void setDouble(String key , double defaultValue , int degit){
		// new BigDecimal(double) keeps the exact binary value. For example, 2.675 with degit 2 is
		// stored as "2.67", because that double is slightly below 2.675.
		props.setProperty(key , new BigDecimal(defaultValue).setScale(degit, RoundingMode.HALF_UP).toString());
	}
	
	/**
	 * 设置参数项
	 * @param key 键
	 * @param date 日期
	 * @param pattern 日期格式
	 */
	public void setDate(String key , Date date,String pattern){
		props.setProperty(key , new SimpleDateFormat(pattern).format(date));
	}
	/**
	 * 获取整数参数项
	 * @param key 键
	 * @param defaultValue 默认值 如果无法转换为该值
	 */
	public int getInt(String key , int defaultValue){
		 try{
	        	// A present value with surrounding spaces or a fraction (e.g. "5 " or "5.0") fails
	        	// to parse and yields defaultValue.
	        	return Integer.parseInt(props.getProperty(key , defaultValue + "")) ;
	        }catch(Exception e){
	        	return defaultValue ;
	        }
	}
	/**
	 * 获取整数参数项
	 * @param key 键
	 * @param defaultValue 未找到键时的默认值 或者转换失败时的默认值
	 * @param callback 获取到参数或未获到参数时的回调函数
	 */
	public int getInt(String key , int defaultValue , Callback<String> callback){
		int val = getInt(key , defaultValue) ;
		callback.accept(key + "=" + val) ;
		return val ;
	}
	/**
	 * 获取小数参数项
	 * @param key 键
	 * @param defaultValue 默认值 如果无法转换为该值
	 */
	public double getDouble(String key , double defaultValue){
		 try{
	        	// Unlike getInt, surrounding whitespace is accepted here. The default survives the
	        	// round trip through its string form.
	        	return Double.parseDouble(props.getProperty(key , defaultValue + "")) ;
	        }catch(Exception e){
	        	return defaultValue ;
	        } 
	}
	/**
	 * 获取小数参数项
	 * @param key 键
	 * @param defaultValue 未找到键时的默认值 或者转换失败时的默认值
	 * @param callback 获取到参数或未获到参数时的回调函数
	 */
	public double getDouble(String key , double defaultValue , Callback<String> callback){
		double val = getDouble(key , defaultValue) ;
		callback.accept(key + "=" + val) ;
		return val ;
	}
	
	/**
	 * 获取布尔参数项
	 * @param key 键
	 * @param defaultValue 未找到键时的默认值
	 */
	//如果值为 Y YES TRUE 时，返回true
	public boolean isTrue(String key , boolean defaultValue) {
		// Any other value, including "1" or an empty value, gives false even when defaultValue is
		// true. Case does not matter.
		String val = getValue(key , defaultValue ? "Y" : "N").toUpperCase();
		return "Y".equals(val) || "YES".equals(val) || "TRUE".equals(val);
	}
	
	/**
	 * 获取布尔参数项
	 * @param key 键
	 * @param defaultValue 未找到键时的默认值
	 * @param callback 获取到参数或未获到参数时的回调函数
	 */
	//如果值为 Y YES TRUE 时，返回true
	public boolean isTrue(String key , boolean defaultValue , Callback<String> callback) {
		boolean val = isTrue(key, defaultValue);
		callback.accept(key + "=" + val);
		return val ;
	}
	/**
	 * 获取日期参数项
	 * @param key 键
	 * @param pattern 日期格式
	 * @param defaultValue 未找到键或者转换失败时返回的默认值
	 */
	public Date getDate(String key ,String pattern , Date defaultValue){
	    String val = props.getProperty(key) ;
	    // Only a missing key returns the default directly. A present but unparsable value falls
	    // through to the default below.
	    if(val == null) return defaultValue ;
	    try {
			// Parsing is lenient and ignores trailing text, so "2020-01-01xyz" with "yyyy-MM-dd"
			// still parses.
			return new SimpleDateFormat(pattern).parse(val) ;
		} catch (ParseException e) {
		}
	    return defaultValue ;
	}
	/**
	 * 获取日期参数项
	 * @param key 键
	 * @param pattern 日期格式
	 * @param defaultValue 未找到键或者转换失败时返回的默认值
	 * @param callback 获取到参数或未获到参数时的回调函数
	 */
	public Date getDate(String key , String pattern, Date defaultValue , Callback<String> callback){
	    Date d = getDate(key , pattern , defaultValue);
	    callback.accept(key + "=" + d) ;
	    return d ;
	}
	
	/**
	 * 保存文件
	 * @throws IOException 
	 */
	public void save(String target) throws IOException{
		save(new File(target));
	}
	/**
	 * 保存文件
	 * @throws IOException 
	 */
	public void save(File target) throws IOException {
		OutputStream os = null ;
        try {
            os = new FileOutputStream(target);
            // Replaces the target file entirely. With a null comment, only the timestamp header
            // line is written.
            props.store(os, null);
        } finally {
            if(os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
	}
	public interface Callback<T>{
	    void accept(T t);
	}
}
