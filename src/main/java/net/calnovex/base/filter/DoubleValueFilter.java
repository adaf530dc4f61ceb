/*
 * A fastjson value filter that rounds Double values to two decimals as a BigDecimal, so 12.5 is
 * written as 12.50. Other types pass through unchanged.
 */
package net.calnovex.base.filter;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.serializer.ValueFilter;

/**
 * 描述: 小数保留两位输出
 */
public class DoubleValueFilter implements ValueFilter {

	@Override
	public Object process(Object object, String name, Object value) {
		return value instanceof Double ? NumberUtil.round((Double) value, 2) : value;
	}
}
