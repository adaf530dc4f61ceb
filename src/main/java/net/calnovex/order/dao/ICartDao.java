/*
 * The MyBatis mapper for cart rows, registered by Application's MapperScan.
 */
package net.calnovex.order.dao;

import net.calnovex.order.entity.CartEntity;

public interface ICartDao {

	CartEntity getEntity(CartEntity cart);

	void updateEntity(CartEntity cart);

	void deleteEntity(CartEntity cart);
}
