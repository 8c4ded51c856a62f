/*
 * Unchecked exception that carries a server status code and message; ResultConverter throws it
 * when Status is not 1. The no-argument form leaves status 0 and getMsgDes null.
 */
package com.syvazo.http;

public class NetWorkException extends RuntimeException {

  
	private int status;
	private String message;
	public NetWorkException(){
		super();
	} 
	public NetWorkException(String detailMessage) {
		super(detailMessage); 
		this.message = detailMessage;
	}
	public NetWorkException(int status,String message ){ 
		super(message);
		 
		this.status = status;
		this.message = message; 
		 
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getMsgDes() { 
		return message;
	} 
	 
}
