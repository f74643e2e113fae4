/*
 * Checked exception carrying a wrapped Exception and a string flag, such as the class name the
 * other classes pass. It reports the innermost cause through chains of nested CustomException.
 */
package dev.common.util;

public class CustomException extends Exception{
	private static final long serialVersionUID=1L;
	private Exception exception;
	private String flag;

	public CustomException(String flag, Exception exception){
		this.flag=flag;
		this.exception=exception;
	}

	public CustomException(String flag, String message, Exception exception){
		super(message);
		this.exception=exception;
		this.flag=flag;
	}

	public CustomException(String flag, String message) {
		this(flag, message, null);
	}

	public CustomException(String message) {
		super(message);
		this.exception=null;
	}

	public CustomException(Exception exception) {
		this(null, exception);
	}

	public Exception getException(){
		return this.exception;
	}

	/**
	 * Follows nested CustomException wrappers to the deepest one and returns what it wraps, or
	 * that wrapper itself when it wraps nothing.
	 */
	public Exception getRootCause(){
		if (this.exception instanceof CustomException)
			return ((CustomException)exception).getRootCause();
		else
			return (this.exception==null)? this : this.exception;
	}
	
	public String toString(){
		if (this.exception instanceof CustomException)
			return ((CustomException)exception).toString();
		else
			return (this.exception==null)? super.toString() : this.exception.toString();
	}	

	/**
	 * Returns the flag only when the wrapped exception is itself a CustomException; otherwise,
	 * including when nothing is wrapped, returns OsInfo.NULL_STRING.
	 */
	public String getFlag() {
		if (this.exception instanceof CustomException)
			return this.flag;
		else
			return OsInfo.NULL_STRING;
	}
}
