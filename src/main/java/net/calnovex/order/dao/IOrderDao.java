/*
 * The MyBatis mapper for orders and their goods. OrderBizImpl calls saveGoods once per item, after
 * saveEntity has stored the order.
 */
package net.calnovex.order.dao;

import java.util.List;

import net.calnovex.order.entity.GoodsEntity;
import net.calnovex.order.entity.OrderEntity;

public interface IOrderDao {

	void saveEntity(OrderEntity order);

	void saveGoods(GoodsEntity goods);

	List<OrderEntity> query(OrderEntity order);

	OrderEntity getEntity(OrderEntity order);

	void updateEntity(OrderEntity order);

	void deleteEntity(OrderEntity order);
}
