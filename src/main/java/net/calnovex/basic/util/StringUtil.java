/*
 * Builds number strings: the current time as digits only (yyyyMMddHHmmss), and a run of random
 * decimal digits of the given length.
 */
package net.calnovex.basic.util;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;

public class StringUtil {

	public static String getDateSimpleStr() {
		return DateUtil.format(DateUtil.date(), DatePattern.PURE_DATETIME_PATTERN);
	}

	public static String randomNumber(int length) {
		return RandomUtil.randomNumbers(length);
	}
}
