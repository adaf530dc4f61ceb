/*
 * The signed-in member, kept in the HTTP session under PEOPLE_SESSION. It is Serializable so the
 * session can be stored.
 */
package net.calnovex.people.entity;

import java.io.Serializable;

/**
 * 描述: 会员，保存在会话中
 */
public class PeopleEntity implements Serializable {

	private int peopleId;

	public int getPeopleId() {
		return peopleId;
	}

	public void setPeopleId(int peopleId) {
		this.peopleId = peopleId;
	}
}
