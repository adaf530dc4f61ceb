/*
 * An order service over IOrderDao. Saving marks a new order unpaid with the current time, inserts
 * it, and then inserts each goods row linked by the order's id. All of this runs in one
 * transaction. The other calls pass straight to the mapper, and getByOrderNo searches by order
 * number alone.
 */
package net.calnovex.order.biz.impl;

import java.util.Date;
import java.util.List;

import net.calnovex.order.biz.IOrderBiz;
import net.calnovex.order.constant.ModelCode;
import net.calnovex.order.constant.e.OrderStatusEnum;
import net.calnovex.order.dao.IOrderDao;
import net.calnovex.order.entity.GoodsEntity;
import net.calnovex.order.entity.OrderEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderBizImpl implements IOrderBiz {

	@Autowired
	private IOrderDao orderDao;

	/**
	 * 新订单为待付款，未指定模块时归入订单模块
	 */
	@Override
	@Transactional
	public void saveEntity(OrderEntity order) {
		order.setOrderStatus(OrderStatusEnum.UNPAY);
		order.setOrderTime(new Date());
		// Zero or a negative value counts as no module given, so the order gets ORDER's code 1.
		if (order.getOrderModelId() <= 0) {
			order.setOrderModelId(ModelCode.ORDER.toInt());
		}
		orderDao.saveEntity(order);
		// Each goods row takes order.getOrderId(), so saveEntity must have set the id before this
		// loop. An exception from any goods insert rolls back the whole transaction, including the
		// order.
		for (GoodsEntity goods : order.getGoods()) {
			goods.setGoodsOrderId(order.getOrderId());
			orderDao.saveGoods(goods);
		}
	}

	@Override
	public List<OrderEntity> query(OrderEntity order) {
		return orderDao.query(order);
	}

	@Override
	public OrderEntity getEntity(OrderEntity order) {
		return orderDao.getEntity(order);
	}

	@Override
	public OrderEntity getByOrderNo(String orderNo) {
		OrderEntity order = new OrderEntity();
		order.setOrderNo(orderNo);
		return orderDao.getEntity(order);
	}

	@Override
	public void updateEntity(OrderEntity order) {
		orderDao.updateEntity(order);
	}

	@Override
	public void deleteEntity(OrderEntity order) {
		orderDao.deleteEntity(order);
	}
}
