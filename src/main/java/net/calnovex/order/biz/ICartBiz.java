/*
 * Cart operations used by the controllers: find one cart row, change its quantity, and delete it.
 */
package net.calnovex.order.biz;

import net.calnovex.order.entity.CartEntity;

/**
 * 描述: 购物车业务
 */
public interface ICartBiz {

	/**
	 * 按给出的各字段查找
	 */
	CartEntity getEntity(CartEntity cart);

	/**
	 * 只更新数量
	 */
	void updateEntity(CartEntity cart);

	void deleteEntity(CartEntity cart);
}
