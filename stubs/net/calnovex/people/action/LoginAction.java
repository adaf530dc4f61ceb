/*
 * Stand-in for the members' sign-in, which belongs to the shop's members' module and is not
 * part of this program: it puts a member with the given id into the session. No password,
 * no member table.
 */
package net.calnovex.people.action;

import javax.servlet.http.HttpSession;

import net.calnovex.people.constant.e.SessionConstEnum;
import net.calnovex.people.entity.PeopleEntity;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginAction {

	@PostMapping("/people/login")
	public boolean login(int peopleId, HttpSession session) {
		PeopleEntity people = new PeopleEntity();
		people.setPeopleId(peopleId);
		session.setAttribute(SessionConstEnum.PEOPLE_SESSION.name(), people);
		return true;
	}
}
