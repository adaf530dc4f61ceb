/*
 * An order row together with its goods list. The status is a plain int, and the enum setter
 * converts an OrderStatusEnum through toInt. goods starts as an empty list and has no setter, so
 * items are added to the list that getGoods returns. OrderBizImpl.saveEntity then walks that list.
 */
package net.calnovex.order.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.calnovex.order.constant.e.OrderStatusEnum;

/**
 * 描述: 订单
 */
public class OrderEntity {

	/**
	 * OrderBizImpl.saveEntity copies this into each goods row after the order is saved.
	 */
	private int orderId;

	/**
	 * The number the endpoints use to find an order. getByOrderNo searches on this field alone.
	 */
	private String orderNo;

	private int orderAppId;

	private int orderPeopleId;

	/**
	 * Module code. On save, 0 or less is replaced by ModelCode.ORDER's 1.
	 */
	private int orderModelId;

	/**
	 * The number from OrderStatusEnum: 1 unpaid, 2 completed, 3 closed. saveEntity always starts
	 * an order at 1.
	 */
	private int orderStatus;

	private Date orderTime;

	private String orderUserName;

	private String orderPhone;

	private String orderAddress;

	private String orderPayment;

	private String orderExpress;

	/**
	 * Starts empty, so for an order without goods saveEntity's loop does nothing.
	 */
	private List<GoodsEntity> goods = new ArrayList<>();

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getOrderAppId() {
		return orderAppId;
	}

	public void setOrderAppId(int orderAppId) {
		this.orderAppId = orderAppId;
	}

	public int getOrderPeopleId() {
		return orderPeopleId;
	}

	public void setOrderPeopleId(int orderPeopleId) {
		this.orderPeopleId = orderPeopleId;
	}

	public int getOrderModelId() {
		return orderModelId;
	}

	public void setOrderModelId(int orderModelId) {
		this.orderModelId = orderModelId;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderUserName() {
		return orderUserName;
	}

	public void setOrderUserName(String orderUserName) {
		this.orderUserName = orderUserName;
	}

	public String getOrderPhone() {
		return orderPhone;
	}

	public void setOrderPhone(String orderPhone) {
		this.orderPhone = orderPhone;
	}

	public String getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(String orderAddress) {
		this.orderAddress = orderAddress;
	}

	public String getOrderPayment() {
		return orderPayment;
	}

	public void setOrderPayment(String orderPayment) {
		this.orderPayment = orderPayment;
	}

	public String getOrderExpress() {
		return orderExpress;
	}

	public void setOrderExpress(String orderExpress) {
		this.orderExpress = orderExpress;
	}

	public List<GoodsEntity> getGoods() {
		return goods;
	}

	/**
	 * Stores the enum's number, so CLOSE becomes 3. A null argument throws NullPointerException.
	 */
	public void setOrderStatus(OrderStatusEnum orderStatus) {
		this.orderStatus = orderStatus.toInt();
	}
}
