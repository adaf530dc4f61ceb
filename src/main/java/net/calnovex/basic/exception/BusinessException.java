/*
 * An unchecked exception whose message is msg, so callers need not declare it.
 */
package net.calnovex.basic.exception;

/**
 * 描述: 业务异常，消息返回给调用者
 */
public class BusinessException extends RuntimeException {

	public BusinessException(String code, String msg) {
		super(msg);
	}
}
