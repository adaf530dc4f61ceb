/*
 * Module codes as numbers: toInt gives 1 for ORDER and 2 for ORDER_CART.
 */
package net.calnovex.order.constant;

/**
 * 描述: 模块编号
 */
public enum ModelCode {

	ORDER(1),

	ORDER_CART(2);

	private int code;

	ModelCode(int code) {
		this.code = code;
	}

	public int toInt() {
		return code;
	}
}
