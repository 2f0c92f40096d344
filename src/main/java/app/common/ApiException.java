/*
 * Carries a failed API response's code, message and optional request URL as an unchecked
 * exception, so stream code can emit it through onError without declaring it.
 */
package app.common;

import androidx.annotation.Nullable;

/**
 * 功能：Api异常类
 */
public class ApiException extends RuntimeException {
    private int code;
    private String errorMsg;
    @Nullable
	private String apiUrl;
    
	/**
	 * Leaves apiUrl null, so getApiUrl returns null for exceptions built this way.
	 */
	public ApiException(int code, String errorMsg) {
    	this(code, errorMsg, null);
    }    
    
	public ApiException(int code, String errorMsg, String apiUrl) {
    	this.code = code;
    	this.errorMsg = errorMsg;
		this.apiUrl = apiUrl;
    }    
    
    /**
     * 获取apiUrl
     * @return
     */
	public String getApiUrl(){
		return this.apiUrl;
	}
    
	public int getCode() {
		return code;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

   /**
    * 重写getMessage，返回此类的错误信息
    */
   @Override
   public String getMessage() {
        // No message reaches the superclass, so this builds one: code 404 with errorMsg "x" gives
        // "code:404 errorMsg:x".
        return "code:"+code+" errorMsg:"+errorMsg;
   }
}
