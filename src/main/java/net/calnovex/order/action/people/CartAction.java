/*
 * Handles the signed-in member's cart deletions and quantity updates, replying with JSON through
 * BaseAction.outJson. Each handler first reads the member from the session under
 * SessionConstEnum.PEOPLE_SESSION. It then combines that member's id and the current app id with
 * request values before calling ICartBiz. delete acts on a comma-separated id list, while update
 * checks that the stored row belongs to the member before writing.
 */
package net.calnovex.order.action.people;

import cn.hutool.core.util.ObjectUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.calnovex.basic.exception.BusinessException;
import net.calnovex.basic.util.BasicUtil;
import net.calnovex.order.action.BaseAction;
import net.calnovex.order.biz.ICartBiz;
import net.calnovex.order.constant.ModelCode;
import net.calnovex.order.entity.CartEntity;
import net.calnovex.people.constant.e.SessionConstEnum;
import net.calnovex.people.entity.PeopleEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 描述: 购物车前台接口
 */
@Api(value = "购物车接口")
@Controller("orderCart")
@RequestMapping("/people/morder/cart")
public class CartAction extends BaseAction {

	/**
	 * Cart service used for lookup, update and delete.
	 */
	@Autowired
	private ICartBiz cartBiz;


	@ApiOperation(value = "删除购物车中的商品")
	@ApiImplicitParam(name = "cartIds", value = "购物车编号，多个用逗号隔开", required = true, paramType = "path")
	@GetMapping("/delete")
	@ResponseBody
	public void delete(HttpServletRequest request,HttpServletResponse response) {
		// The session member's id scopes every cart entity built below.
		PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
		// Ids are read from one value split on commas; zero or negative ids are skipped by the
		// check below, so for ids 3,0,7 only 3 and 7 reach deleteEntity.
		int[] cartIds = BasicUtil.getInts("cartIds", ",");
		int appId = BasicUtil.getAppId();
		for (int id : cartIds) {
			if(id > 0) {
				// One deleteEntity call per id, each carrying the session member's id, the app id
				// and -1 as the fourth constructor argument.
				this.cartBiz.deleteEntity(new CartEntity(id,peopleEntity.getPeopleId(),appId,-1));
			}
		}
		// The same success JSON is sent however many ids were deleted, including when none passed
		// the filter.
		this.outJson(response,ModelCode.ORDER_CART,true);
	}

	/**
	 * 修改购物车
	 * 
	 * @param cart
	 * @param response
	 * @param request
	 */
	@ApiOperation(value = "更新购物车,只能更新购物车的数量")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "cartBasicId", value = "商品ID", required = true, paramType = "query"),
			@ApiImplicitParam(name = "cartNum", value = "数量", required = true, paramType = "query"),
			@ApiImplicitParam(name = "cartId", value = "购物车编号", required = true, paramType = "query"), })
	@PostMapping("/update")
	@ResponseBody
	public void update(@ModelAttribute @ApiIgnore CartEntity cart, HttpServletResponse response,HttpServletRequest request) {
		PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
		// All three bound values must be positive; for example, cartNum 0 is rejected here before
		// any lookup.
		if (cart.getCartBasicId() <= 0 || cart.getCartId() <= 0 || cart.getCartNum() <= 0) {
			throw new BusinessException("cart", this.getResString("err.error", this.getResString("cart")));
		}
		// The stored row is fetched using the bound cart as criteria.
		CartEntity _cart = this.cartBiz.getEntity(cart);
		// Rejects the request when no row is found or its owner differs from the session member,
		// so one member cannot change another member's cart line.
		if (ObjectUtil.isNull(_cart) || _cart.getCartPeopleId() != peopleEntity.getPeopleId()) {
			throw new BusinessException("cart.basic.id", this.getResString("err.error", this.getResString("cart.basic.id")));
		}
		// Overwrites any owner id bound from the request, so the update is written with the
		// session member's id.
		cart.setCartPeopleId(peopleEntity.getPeopleId());
		this.cartBiz.updateEntity(cart);
		this.outJson(response,ModelCode.ORDER_CART,true);
	}
}
