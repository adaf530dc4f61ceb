/*
 * A cart service that passes each call unchanged to the ICartDao mapper, so the mapper decides the
 * criteria and columns used.
 */
package net.calnovex.order.biz.impl;

import net.calnovex.order.biz.ICartBiz;
import net.calnovex.order.dao.ICartDao;
import net.calnovex.order.entity.CartEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CartBizImpl implements ICartBiz {

	@Autowired
	private ICartDao cartDao;

	@Override
	public CartEntity getEntity(CartEntity cart) {
		return cartDao.getEntity(cart);
	}

	@Override
	public void updateEntity(CartEntity cart) {
		cartDao.updateEntity(cart);
	}

	@Override
	public void deleteEntity(CartEntity cart) {
		cartDao.deleteEntity(cart);
	}
}
