/*
 * Holds one page of rows and the total row count read from a PageHelper PageInfo. fastjson
 * serializes it through its getters as rows and total.
 */
package net.calnovex.basic.bean;

import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 描述: 分页列表，数据与总数
 */
public class ListBean {

	private List rows;

	private long total;

	public ListBean(List rows, PageInfo page) {
		this.rows = rows;
		this.total = page.getTotal();
	}

	public List getRows() {
		return rows;
	}

	public long getTotal() {
		return total;
	}
}
