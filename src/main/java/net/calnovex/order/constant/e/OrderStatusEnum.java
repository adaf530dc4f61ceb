/*
 * Order states kept as the numbers toInt returns: 1 unpaid, 2 completed, 3 closed.
 */
package net.calnovex.order.constant.e;

/**
 * 描述: 订单状态
 */
public enum OrderStatusEnum {

	/** 待付款 */
	UNPAY(1),

	/** 交易完成 */
	SUCCESS(2),

	/** 交易关闭 */
	CLOSE(3);

	private int status;

	OrderStatusEnum(int status) {
		this.status = status;
	}

	public int toInt() {
		return status;
	}
}
