package net.calnovex.people.constant.e;

/**
 * 描述: 会话中的键
 */
public enum SessionConstEnum {

	/** 登录的会员 */
	PEOPLE_SESSION
}
