/*
 * Order operations: save an order together with its goods, list orders, fetch one by fields or by
 * order number, change its status, and delete it.
 */
package net.calnovex.order.biz;

import java.util.List;

import net.calnovex.order.entity.OrderEntity;

/**
 * 描述: 订单业务
 */
public interface IOrderBiz {

	/**
	 * 保存订单和订单商品
	 */
	void saveEntity(OrderEntity order);

	List<OrderEntity> query(OrderEntity order);

	/**
	 * 按给出的各字段查找，带订单商品
	 */
	OrderEntity getEntity(OrderEntity order);

	OrderEntity getByOrderNo(String orderNo);

	/**
	 * 更新订单状态
	 */
	void updateEntity(OrderEntity order);

	void deleteEntity(OrderEntity order);
}
