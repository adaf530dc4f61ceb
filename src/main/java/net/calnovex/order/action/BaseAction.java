/*
 * Base for controllers that write JSON straight to the response, read texts from
 * messages.properties and fetch the signed-in member from the session. All three outJson overloads
 * end in the String one, which sets the JSON content type before writing.
 */
package net.calnovex.order.action;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletResponse;

import net.calnovex.basic.util.BasicUtil;
import net.calnovex.order.constant.ModelCode;
import net.calnovex.people.constant.e.SessionConstEnum;
import net.calnovex.people.entity.PeopleEntity;

/**
 * 描述: 前台接口基类
 */
public abstract class BaseAction {

	protected void outJson(HttpServletResponse response, String json) {
		response.setContentType("application/json;charset=UTF-8");
		try {
			// The content type is set before getWriter is called because the writer's charset is
			// fixed when it is obtained; set later, UTF-8 would not apply.
			response.getWriter().write(json);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected void outJson(HttpServletResponse response, Object object) {
		this.outJson(response, JSON.toJSONString(object));
	}

	protected void outJson(HttpServletResponse response, ModelCode code, boolean result) {
		// The JSON is built by hand. For example, ORDER with true gives {"code":1,"result":true}.
		this.outJson(response, "{\"code\":" + code.toInt() + ",\"result\":" + result + "}");
	}

	/**
	 * messages.properties中的文字，{0}等由args填入
	 */
	protected String getResString(String key, String... args) {
		// The bundle is looked up for the default locale. A key that is not found throws
		// MissingResourceException.
		return MessageFormat.format(ResourceBundle.getBundle("messages").getString(key), (Object[]) args);
	}

	protected PeopleEntity getPeopleBySession() {
		// Returns null when no member has been put into this session.
		return (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
	}
}
