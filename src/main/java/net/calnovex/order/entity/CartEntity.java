/*
 * A cart row: the member and app that own it, the product's basic id, and the product's title,
 * price, discount, quantity, thumbnail and link.
 */
package net.calnovex.order.entity;

/**
 * 描述: 购物车
 */
public class CartEntity {

	private int cartId;

	private int cartPeopleId;

	private int cartAppId;

	private int cartBasicId;

	private String cartTitle;

	/**
	 * Unit price. In the tests the cart update endpoint keeps the stored 12.5 even when a price of
	 * 99 is posted.
	 */
	private double cartPrice;

	private double cartDiscount;

	/**
	 * Quantity. In the tests the update endpoint refuses 0 with the message 购物车错误.
	 */
	private int cartNum;

	private String cartThumbnail;

	private String cartUrl;

	public CartEntity() {
	}

	/**
	 * 按编号查找，-1表示不限
	 */
	public CartEntity(int cartId, int cartPeopleId, int cartAppId, int cartBasicId) {
		// For example, new CartEntity(1, 7, -1, -1) asks for cart 1 of member 7 with any app and
		// any product.
		this.cartId = cartId;
		this.cartPeopleId = cartPeopleId;
		this.cartAppId = cartAppId;
		this.cartBasicId = cartBasicId;
	}

	public int getCartId() {
		return cartId;
	}

	public void setCartId(int cartId) {
		this.cartId = cartId;
	}

	public int getCartPeopleId() {
		return cartPeopleId;
	}

	public void setCartPeopleId(int cartPeopleId) {
		this.cartPeopleId = cartPeopleId;
	}

	public int getCartAppId() {
		return cartAppId;
	}

	public void setCartAppId(int cartAppId) {
		this.cartAppId = cartAppId;
	}

	public int getCartBasicId() {
		return cartBasicId;
	}

	public void setCartBasicId(int cartBasicId) {
		this.cartBasicId = cartBasicId;
	}

	public String getCartTitle() {
		return cartTitle;
	}

	public void setCartTitle(String cartTitle) {
		this.cartTitle = cartTitle;
	}

	public double getCartPrice() {
		return cartPrice;
	}

	public void setCartPrice(double cartPrice) {
		this.cartPrice = cartPrice;
	}

	public double getCartDiscount() {
		return cartDiscount;
	}

	public void setCartDiscount(double cartDiscount) {
		this.cartDiscount = cartDiscount;
	}

	public int getCartNum() {
		return cartNum;
	}

	public void setCartNum(int cartNum) {
		this.cartNum = cartNum;
	}

	public String getCartThumbnail() {
		return cartThumbnail;
	}

	public void setCartThumbnail(String cartThumbnail) {
		this.cartThumbnail = cartThumbnail;
	}

	public String getCartUrl() {
		return cartUrl;
	}

	public void setCartUrl(String cartUrl) {
		this.cartUrl = cartUrl;
	}
}
