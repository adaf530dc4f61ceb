/*
 * The goods row of an order: one product's name, quantity, price, rebate, thumbnail and link, tied
 * to its order by goodsOrderId.
 */
package net.calnovex.order.entity;

/**
 * 描述: 订单商品
 */
public class GoodsEntity {

	/**
	 * OrderBizImpl.saveEntity sets this from the saved order's id just before inserting the row,
	 * so any earlier value is overwritten.
	 */
	private int goodsOrderId;

	private int goodsAppId;

	/**
	 * Product id. After member 7 submits carts 1 and 3, the tests find only 30 stored, because
	 * cart 3 belongs to member 8.
	 */
	private int goodsBasicId;

	private String goodsName;

	private int goodsNum;

	private double goodsPrice;

	private double goodsRebate;

	private String goodsThumbnail;

	private String goodsUrl;

	public int getGoodsOrderId() {
		return goodsOrderId;
	}

	public void setGoodsOrderId(int goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}

	public int getGoodsAppId() {
		return goodsAppId;
	}

	public void setGoodsAppId(int goodsAppId) {
		this.goodsAppId = goodsAppId;
	}

	public int getGoodsBasicId() {
		return goodsBasicId;
	}

	public void setGoodsBasicId(int goodsBasicId) {
		this.goodsBasicId = goodsBasicId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public double getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public double getGoodsRebate() {
		return goodsRebate;
	}

	public void setGoodsRebate(double goodsRebate) {
		this.goodsRebate = goodsRebate;
	}

	public String getGoodsThumbnail() {
		return goodsThumbnail;
	}

	public void setGoodsThumbnail(String goodsThumbnail) {
		this.goodsThumbnail = goodsThumbnail;
	}

	public String getGoodsUrl() {
		return goodsUrl;
	}

	public void setGoodsUrl(String goodsUrl) {
		this.goodsUrl = goodsUrl;
	}
}
