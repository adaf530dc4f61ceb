/*
 * Static helpers that read the HTTP request bound to the current thread through Spring's
 * RequestContextHolder. They give session attributes, integer lists from parameters, the app.id
 * property and PageHelper paging. Called with no request bound, currentRequestAttributes throws
 * IllegalStateException. startPage must come just before the query it should page, because
 * PageHelper pages the next query on the thread, and endPage then wraps that query's result.
 */
package net.calnovex.basic.util;

import cn.hutool.core.util.StrUtil;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import net.calnovex.people.constant.e.SessionConstEnum;

import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * 描述: 当前请求的工具方法
 */
public class BasicUtil {

	private static HttpServletRequest getRequest() {
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
	}

	public static Object getSession(SessionConstEnum key) {
		// The session key is the enum constant's name, for example PEOPLE_SESSION. The no-argument
		// getSession creates a session if none exists yet.
		return getRequest().getSession().getAttribute(key.name());
	}

	/**
	 * 请求参数按分隔符拆成整数，参数不存在时返回null
	 */
	public static int[] getInts(String name, String split) {
		String value = getRequest().getParameter(name);
		// For example, the value "1,3" with split "," gives {1, 3}.
		return value == null ? null : StrUtil.splitToInt(value, split);
	}

	public static int getAppId() {
		// getRequiredProperty throws IllegalStateException when app.id is not set.
		return RequestContextUtils.findWebApplicationContext(getRequest()).getEnvironment().getRequiredProperty("app.id", Integer.class);
	}

	/**
	 * 按请求参数pageNo、pageSize分页
	 */
	public static void startPage() {
		HttpServletRequest request = getRequest();
		// If pageNo or pageSize is missing or not an integer, getIntParameter returns the default,
		// so the query gets page 1 with 10 rows.
		PageHelper.startPage(ServletRequestUtils.getIntParameter(request, "pageNo", 1), ServletRequestUtils.getIntParameter(request, "pageSize", 10));
	}

	public static PageInfo endPage(List list) {
		// For the Page list that PageHelper returns, PageInfo reads the total of all matching
		// rows. For any other list, the total is that list's size.
		return new PageInfo(list);
	}
}
