/*
 * A fastjson value filter that writes each Date value as text in the pattern given to the
 * constructor. Every other value is returned unchanged.
 */
package net.calnovex.base.filter;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.serializer.ValueFilter;

import java.util.Date;

/**
 * 描述: 日期按格式输出
 */
public class DateValueFilter implements ValueFilter {

	private String pattern;

	public DateValueFilter(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public Object process(Object object, String name, Object value) {
		return value instanceof Date ? DateUtil.format((Date) value, pattern) : value;
	}
}
