/*
 * Integration tests that run the whole application on an in-memory H2 database and call the member
 * endpoints through MockMvc. Each test starts from three cart rows: two for member 7 and one for
 * member 8. A test signs in by putting a PeopleEntity into the session under PEOPLE_SESSION. A
 * refusal from an endpoint surfaces as an exception thrown by MockMvc, whose cause carries the
 * message. Order numbers are read from the submit response.
 */
package net.calnovex;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.calnovex.people.constant.e.SessionConstEnum;
import net.calnovex.people.entity.PeopleEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * An in-memory H2 database named shop replaces the configured data source.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:shop")
@AutoConfigureMockMvc
class ShopTest {

	@Autowired
	private MockMvc mvc;

	@Autowired
	private JdbcTemplate jdbc;

	@BeforeEach
	void carts() {
		// Clears carts and orders before every test so that ids and counts are predictable.
		jdbc.update("DELETE FROM cart");
		jdbc.update("DELETE FROM orders");
		// Carts 1 and 2 belong to member 7 and cart 3 to member 8. Carts 1 and 3 hold the same
		// product, 30, at 12.5.
		jdbc.update("INSERT INTO cart (cart_id, cart_people_id, cart_app_id, cart_basic_id, cart_price, cart_num)"
				+ " VALUES (1, 7, 1, 30, 12.5, 2), (2, 7, 1, 31, 3, 1), (3, 8, 1, 30, 12.5, 5)");
	}

	private String call(int peopleId, MockHttpServletRequestBuilder request) throws Exception {
		PeopleEntity people = new PeopleEntity();
		people.setPeopleId(peopleId);
		// The attribute name must equal the enum's name, because BasicUtil.getSession reads the
		// attribute under key.name().
		return mvc.perform(request.sessionAttr(SessionConstEnum.PEOPLE_SESSION.name(), people)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private String refusal(int peopleId, MockHttpServletRequestBuilder request) {
		// MockMvc rethrows an exception that no handler dealt with, wrapped in another exception,
		// so getCause gives the thrown exception and its message.
		return assertThrows(Exception.class, () -> call(peopleId, request)).getCause().getMessage();
	}

	private String submit(String cartIds) throws Exception {
		// Always signs in as member 7. cartIds is a comma list such as "1,3".
		String order = call(7, post("/people/order/submit").param("orderUserName", "Li").param("orderPhone", "139").param("orderAddress", "Road").param("cartId", cartIds));
		return JSON.parseObject(order).getString("orderNo");
	}

	private int status(String orderNo) {
		return jdbc.queryForObject("SELECT order_status FROM orders WHERE order_no = ?", Integer.class, orderNo);
	}

	@Test
	void updateWritesOnlyTheQuantityOfOwnCart() throws Exception {
		// A price of 99 is posted as well, to show that only the quantity changes. Cart 1 goes
		// from 2 to 4, cart 3 stays at 5 and the price stays 12.5.
		call(7, post("/people/morder/cart/update").param("cartId", "1").param("cartBasicId", "30").param("cartNum", "4").param("cartPrice", "99"));
		assertEquals(List.of(4, 5), jdbc.queryForList("SELECT cart_num FROM cart WHERE cart_basic_id = 30 ORDER BY cart_id", Integer.class));
		assertEquals(12.5, jdbc.queryForObject("SELECT cart_price FROM cart WHERE cart_id = 1", Double.class));
		// Quantity 0 is refused. Cart 3 is refused to member 7 because member 8 owns it.
		assertEquals("购物车错误", refusal(7, post("/people/morder/cart/update").param("cartId", "1").param("cartBasicId", "30").param("cartNum", "0")));
		assertEquals("商品错误", refusal(7, post("/people/morder/cart/update").param("cartId", "3").param("cartBasicId", "30").param("cartNum", "1")));
	}

	@Test
	void deleteRemovesOnlyOwnCarts() throws Exception {
		// Cart 3 is member 8's, so only cart 1 is removed and carts 2 and 3 remain.
		call(7, get("/people/morder/cart/delete").param("cartIds", "1,3"));
		assertEquals(List.of(2, 3), jdbc.queryForList("SELECT cart_id FROM cart ORDER BY cart_id", Integer.class));
	}

	@Test
	void infoShowsOwnCartsWithTwoDecimals() throws Exception {
		// Asks for all three carts but gets two, member 7's. Their prices 12.5 and 3 come back
		// with two decimals.
		String carts = call(7, get("/people/order/info").param("cartIds", "1,2,3"));
		assertEquals(2, JSON.parseArray(carts).size());
		assertTrue(carts.contains("\"cartPrice\":12.50") && carts.contains("\"cartPrice\":3.00"));
	}

	@Test
	void submitStoresUnpaidOrderWithOwnGoods() throws Exception {
		// Carts 1 and 3 share product 30, but only cart 1 is member 7's. So one goods row with
		// product 30 is stored, and the order's status is 1, unpaid.
		assertEquals(1, status(submit("1,3")));
		assertEquals(List.of(30), jdbc.queryForList("SELECT goods_basic_id FROM goods", Integer.class));
		// A submit without orderUserName is refused.
		assertEquals("收货人信息错误", refusal(7, post("/people/order/submit").param("orderPhone", "139").param("orderAddress", "Road")));
	}

	@Test
	void listPagesAndFiltersOwnOrdersNewestFirst() throws Exception {
		submit("1");
		String newest = submit("2");
		// Closes the second order, which is also the newest.
		jdbc.update("UPDATE orders SET order_status = 3 WHERE order_no = ?", newest);
		// With pageSize 1 there is one row, but total counts both of member 7's orders, and the
		// first row is the newer order.
		JSONObject page = JSON.parseObject(call(7, get("/people/order/list").param("pageSize", "1")));
		assertEquals(2, page.getIntValue("total"));
		assertEquals(1, page.getJSONArray("rows").size());
		assertEquals(newest, page.getJSONArray("rows").getJSONObject(0).getString("orderNo"));
		assertEquals(1, JSON.parseObject(call(7, get("/people/order/list").param("orderStatus", "3"))).getIntValue("total"));
		// Member 8 has placed no orders, so the list is empty.
		assertEquals(0, JSON.parseObject(call(8, get("/people/order/list"))).getIntValue("total"));
	}

	@Test
	void detailShowsTheGoods() throws Exception {
		// Carts 1 and 2 make two goods rows on the order.
		String order = call(7, get("/people/order/detail").param("orderNo", submit("1,2")));
		assertEquals(2, JSON.parseObject(order).getJSONArray("goods").size());
	}

	@Test
	void cancelClosesOnlyUnpaidOrders() throws Exception {
		String orderNo = submit("1");
		call(7, post("/people/order/cancel").param("orderNo", orderNo));
		// Cancelling the unpaid order sets status 3. A second cancel finds the order closed and is
		// refused, as is a cancel without orderNo.
		assertEquals(3, status(orderNo));
		assertEquals("订单状态错误", refusal(7, post("/people/order/cancel").param("orderNo", orderNo)));
		assertEquals("订单号不能为空", refusal(7, post("/people/order/cancel")));
	}

	@Test
	void closeClosesUnpaidOrder() throws Exception {
		String orderNo = submit("1");
		call(7, post("/people/order/close").param("orderNo", orderNo));
		assertEquals(3, status(orderNo));
	}

	@Test
	void deleteRemovesOnlyOwnOrder() throws Exception {
		String orderNo = submit("1");
		// Member 8 cannot delete member 7's order. The owner can, which leaves no orders.
		assertEquals("订单错误", refusal(8, get("/people/order/delete").param("orderNo", orderNo)));
		call(7, get("/people/order/delete").param("orderNo", orderNo));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM orders", Integer.class));
	}

	@Test
	void apiDocsListTheEndpoints() throws Exception {
		String docs = call(7, get("/v3/api-docs"));
		// Expects the OpenAPI document at /v3/api-docs to list the cart update path and the
		// summary 创建订单.
		assertTrue(docs.contains("/people/morder/cart/update") && docs.contains("创建订单"));
	}
}
