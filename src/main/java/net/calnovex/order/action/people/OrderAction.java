/*
 * Serves the signed-in member's order endpoints: reviewing selected cart lines, creating an order
 * from them, listing, deleting, closing or cancelling, and viewing one order. Every handler takes
 * the member from the session and puts that member's id, and usually the current app id, into the
 * criteria it passes to IOrderBiz or ICartBiz, so lookups are scoped to that member. Cart lines
 * become order goods only through submit, which copies each line into a GoodsEntity. Replies are
 * JSON via BaseAction.outJson, and list and info format doubles through DoubleValueFilter and
 * dates as yyyy-MM-dd.
 */
package net.calnovex.order.action.people;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.serializer.SerializeFilter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.calnovex.base.filter.DateValueFilter;
import net.calnovex.base.filter.DoubleValueFilter;
import net.calnovex.base.util.JSONArray;
import net.calnovex.basic.bean.ListBean;
import net.calnovex.basic.exception.BusinessException;
import net.calnovex.basic.util.BasicUtil;
import net.calnovex.basic.util.StringUtil;
import net.calnovex.order.action.BaseAction;
import net.calnovex.order.biz.ICartBiz;
import net.calnovex.order.biz.IOrderBiz;
import net.calnovex.order.constant.ModelCode;
import net.calnovex.order.constant.e.OrderStatusEnum;
import net.calnovex.order.entity.CartEntity;
import net.calnovex.order.entity.GoodsEntity;
import net.calnovex.order.entity.OrderEntity;
import net.calnovex.people.constant.e.SessionConstEnum;
import net.calnovex.people.entity.PeopleEntity;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 描述: 订单前台接口
 */
@Api(value = "订单接口")
@Controller("peopleOrderCancelAction")
@RequestMapping("/people/order")
public class OrderAction extends BaseAction {

    /**
     * Reads cart lines for info and submit.
     */
    @Autowired
    private ICartBiz cartBiz;

    /**
     * Saves, queries, updates and deletes orders.
     */
    @Autowired
    private IOrderBiz orderBiz;

    /**
     * 获取订单数据
     *
     * @param request
     * @param response
     */
    @ApiOperation(value = "订单信息，主要用户核对购物车订单信息")
    @ApiImplicitParam(name = "cartIds", value = "购物车编号，多个用逗号隔开", required = true, paramType = "query")
    @GetMapping("/info")
    @ResponseBody
    public void info(HttpServletRequest request, HttpServletResponse response) {
        // The session member supplies the id that scopes every cart lookup below.
        PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
        int[] cartIds = BasicUtil.getInts("cartIds", ",");
        List<CartEntity> list = new ArrayList<>();
        int appId = BasicUtil.getAppId();
        for (int id : cartIds) {
            if(id > 0) {
                // Criteria hold the cart id, member id, app id and -1 as the fourth constructor
                // argument.
                CartEntity _cart = this.cartBiz.getEntity(new CartEntity(id,peopleEntity.getPeopleId(),appId,-1));
                if(ObjectUtil.isNotNull(_cart) && _cart.getCartPeopleId() == peopleEntity.getPeopleId()) {
                    list.add(_cart);
                }
            }
        }
        // Output is a plain JSON array of the kept lines, which is empty when nothing matched.
        this.outJson(response,JSONArray.toJSONString(list,new SerializeFilter[]{new DoubleValueFilter(),new DateValueFilter("yyyy-MM-dd")}));
    }

    /**
     * 提交订单
     *
     * @param order
     * @param request
     * @param response
     */
    @ApiOperation(value = "创建订单")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "orderPhone", value = "收件人电话", required = true, paramType = "query"),
            @ApiImplicitParam(name = "orderAddress", value = "收件人地址", required = true, paramType = "query"),
            @ApiImplicitParam(name = "orderUserName", value = "收货人名称", required = true, paramType = "query"),
            @ApiImplicitParam(name = "cartId", value = "购物车编号，多个用逗号隔开", required = true, paramType = "query"),
            @ApiImplicitParam(name = "orderPayment", value = "支付方式", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderExpress", value = "配送方式", required = false, paramType = "query")
    })
    @PostMapping(value = "/submit")
    @ResponseBody
    public void submit(@ModelAttribute @ApiIgnore OrderEntity order, HttpServletRequest request, HttpServletResponse response) {
        PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
        // Guards the bound order before any of its fields are read.
        if (ObjectUtil.isNull(order)) {
            throw new BusinessException("order", this.getResString("err.error", this.getResString("order")));
        }
        // Address, recipient name and phone must each be non-blank; a value of only whitespace
        // counts as blank.
        if (StringUtils.isBlank(order.getOrderAddress()) || StringUtils.isBlank(order.getOrderUserName()) || StringUtils.isBlank(order.getOrderPhone())) {
            throw new BusinessException("order.people", this.getResString("err.error", this.getResString("order.people")));
        }
        // This handler reads the parameter named cartId, while info reads cartIds.
        int[] cartIds = BasicUtil.getInts("cartId", ",");
        int appId = BasicUtil.getAppId();
        // With no cart ids the loop is skipped, and the order is saved with whatever goods the
        // bound entity already holds.
        if (cartIds != null) {
            for (int id : cartIds) {
                if (id > 0) {
                    // Each line found becomes one goods entry; ids with no matching line are
                    // skipped without error.
                    CartEntity _cart = this.cartBiz.getEntity(new CartEntity(id, peopleEntity.getPeopleId(), appId, -1));
                    if (ObjectUtil.isNotNull(_cart)) {
                        // Copies the cart line into a goods line: basic id, title as name,
                        // quantity, price, discount as rebate, thumbnail and url, plus the app id.
                        GoodsEntity goods = new GoodsEntity();
                        goods.setGoodsAppId(appId);
                        goods.setGoodsBasicId(_cart.getCartBasicId());
                        goods.setGoodsName(_cart.getCartTitle());
                        goods.setGoodsNum(_cart.getCartNum());
                        goods.setGoodsPrice(_cart.getCartPrice());
                        goods.setGoodsRebate(_cart.getCartDiscount());
                        goods.setGoodsThumbnail(_cart.getCartThumbnail());
                        goods.setGoodsUrl(_cart.getCartUrl());
                        // Appends to the list returned by getGoods, so that list must be non-null
                        // and accept additions.
                        order.getGoods().add(goods);
                    }
                }
            }
        }
        // The order number is the string from StringUtil.getDateSimpleStr followed by four random
        // digits, so orders sharing the same date string differ only in those digits.
        order.setOrderNo(StringUtil.getDateSimpleStr() + StringUtil.randomNumber(4));
        // App id and member id are set last, overwriting any values bound from the request.
        order.setOrderAppId(BasicUtil.getAppId());
        order.setOrderPeopleId(peopleEntity.getPeopleId());
        this.orderBiz.saveEntity(order);
        // The saved order, including its generated number, is sent back as JSON.
        this.outJson(response, order);
    }


    /**
     * 订单查询
     *
     * @param order
     * @param request
     * @param response
     */
    @ApiOperation(value = "订单列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "orderNo", value = "订单号", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderStatus", value = "订单状态", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderUserName", value = "收货人名称", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderPayment", value = "支付方式", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderExpress", value = "配送方式", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderPhone", value = "收件人电话", required = false, paramType = "query"),
            @ApiImplicitParam(name = "orderAddress", value = "收件人地址", required = false, paramType = "query")
    })
    @GetMapping("/list")
    @ResponseBody
    public void list(@ModelAttribute @ApiIgnore OrderEntity order, HttpServletRequest request, HttpServletResponse response) {
        PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
        // A missing bound order is replaced with an empty one so that the criteria below can be
        // set.
        if (ObjectUtil.isNull(order)) {
            order = new OrderEntity();
        }
        // App id and member id are forced, so the query covers only the session member's orders in
        // this app.
        order.setOrderAppId(BasicUtil.getAppId());
        order.setOrderPeopleId(peopleEntity.getPeopleId());
        // Clearing orderTime keeps any time bound from the request out of the query criteria.
        order.setOrderTime(null);
        // A model id of zero or less falls back to ModelCode.ORDER.toInt(); a positive value from
        // the request is kept.
        if (order.getOrderModelId() <= 0) {
            order.setOrderModelId(ModelCode.ORDER.toInt());
        }

        // The query sits between startPage and endPage, and ListBean pairs the rows with what
        // endPage returns for them.
        BasicUtil.startPage();
        List list = this.orderBiz.query(order);
        ListBean _list = new ListBean(list, BasicUtil.endPage(list));
        // The list bean is serialised with the same number and yyyy-MM-dd date filters that info
        // uses.
        this.outJson(response, JSONArray.toJSONString(_list, new SerializeFilter[]{new DoubleValueFilter(), new DateValueFilter("yyyy-MM-dd")}));
    }

    /**
     * 删除订单
     *
     * @param order
     * @param request
     * @param response
     */
    @ApiOperation(value = "删除订单，只能删除交易完成、交易关闭、待付款的订单")
    @ApiImplicitParam(name = "orderNo", value = "订单号", required = true, paramType = "query")
    @GetMapping("/delete")
    @ResponseBody
    public void delete(@ModelAttribute OrderEntity order, HttpServletRequest request, HttpServletResponse response) {
        PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
        // A blank order number is rejected before any lookup.
        if (StringUtils.isBlank(order.getOrderNo())) {
            throw new BusinessException("order", this.getResString("err.error", this.getResString("order")));
        }
        // The member id is set before the lookup, so getEntity's criteria carry both the order
        // number and the session member.
        order.setOrderPeopleId(peopleEntity.getPeopleId());
        OrderEntity _order = this.orderBiz.getEntity(order);
        // Deletion is allowed only for unpaid, closed or successful orders; any other status, or
        // no match at all, raises the same error.
        if (ObjectUtil.isNull(_order) || (_order.getOrderStatus() != OrderStatusEnum.UNPAY.toInt() && _order.getOrderStatus() != OrderStatusEnum.CLOSE.toInt() && _order.getOrderStatus() != OrderStatusEnum.SUCCESS.toInt())) {
            throw new BusinessException("order", this.getResString("err.error", this.getResString("order")));
        }
        // The app id is added only after the lookup and is part of the criteria passed to
        // deleteEntity.
        order.setOrderAppId(BasicUtil.getAppId());
        this.orderBiz.deleteEntity(order);
        // Replies with a bare true instead of the ModelCode-tagged form that close uses.
        this.outJson(response, true);
    }

    /**
     * 关闭订单
     *
     * @param order
     * @param request
     * @param response
     */
    @ApiOperation(value = "关闭订单,只能关闭未支付订单")
    @ApiImplicitParam(name = "orderNo", value = "订单号", required = true, paramType = "query")
    @PostMapping("/close")
    @ResponseBody
    @Deprecated
    public void close(@ModelAttribute @ApiIgnore OrderEntity order, HttpServletRequest request, HttpServletResponse response) {
        // Marked deprecated; cancel performs the same change from UNPAY to CLOSE.
        PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
        if (StringUtils.isBlank(order.getOrderNo())) {
            throw new BusinessException("order.no", this.getResString("err.empty", this.getResString("order.no")));
        }
        // These values are set on the bound order, but the lookup below uses only the order
        // number.
        order.setOrderAppId(BasicUtil.getAppId());
        order.setOrderPeopleId(peopleEntity.getPeopleId());
        // Because the order is fetched by number alone, the next line checks the owner and the
        // status explicitly.
        OrderEntity _order = this.orderBiz.getByOrderNo(order.getOrderNo());
        // Rejects a missing order, an order owned by another member, or an order not in UNPAY
        // status.
        if (ObjectUtil.isNull(_order) || _order.getOrderPeopleId() != peopleEntity.getPeopleId() || _order.getOrderStatus() != OrderStatusEnum.UNPAY.toInt()) {
            throw new BusinessException("order.unpay", this.getResString("err.error", this.getResString("order.unpay")));
        }
        // The fetched row is changed and written, so bound request fields other than orderNo are
        // never saved.
        _order.setOrderStatus(OrderStatusEnum.CLOSE);
        this.orderBiz.updateEntity(_order);
        this.outJson(response,ModelCode.ORDER,true);

    }


    /**
     * 取消订单
     *
     * @param order
     * @param request
     * @param response
     */
    @ApiOperation(value = "取消订单,只能取消未支付订单")
    @ApiImplicitParam(name = "orderNo", value = "订单号", required = true, paramType = "query")
    @PostMapping("/cancel")
    @ResponseBody
    public void cancel(@ModelAttribute @ApiIgnore OrderEntity order, HttpServletRequest request, HttpServletResponse response) {
        // The order number must be non-blank before the session is consulted.
        if (StringUtils.isBlank(order.getOrderNo())) {
            throw new BusinessException("order.no", this.getResString("err.empty", this.getResString("order.no")));
        }
        // The member comes from BaseAction.getPeopleBySession here, while the other handlers use
        // BasicUtil.getSession.
        int peopleId = this.getPeopleBySession().getPeopleId();
        // Fresh criteria carry only the order number and member id, so other request fields cannot
        // affect the lookup; no app id is set here.
        OrderEntity _order = new OrderEntity();
        _order.setOrderNo(order.getOrderNo());
        _order.setOrderPeopleId(peopleId);
        OrderEntity entity = this.orderBiz.getEntity(_order);
        // 判断是否有订单
        if(ObjectUtil.isNull(entity)){
            throw new BusinessException("order",this.getResString("err.empty",this.getResString("order")));
        }
        // 判断订单是否是未支付的状态
        if(entity.getOrderStatus() != OrderStatusEnum.UNPAY.toInt()){
            // The error is raised under the "order.no" key, with the order.status message.
            throw new BusinessException("order.no",this.getResString("err.error",this.getResString("order.status")));
        }
        // 更改订单状态为已取消
        entity.setOrderStatus(OrderStatusEnum.CLOSE);
        // Writes the fetched entity with its status now CLOSE, which is the same status that close
        // sets.
        this.orderBiz.updateEntity(entity);
        this.outJson(response,true);
    }

    /**
     * 显示订单详情
     *
     * @param order
     * @param request
     * @param response
     */
    @ApiOperation(value = "根据订单号显示订单详情")
    @ApiImplicitParam(name = "orderNo", value = "订单号", required = true, paramType = "query")
    @GetMapping("/detail")
    @ResponseBody
    public void detail(@ModelAttribute @ApiIgnore OrderEntity order, HttpServletRequest request, HttpServletResponse response) {
        // Member id and app id are forced onto the bound order and combined with whatever order
        // number or other fields the request bound.
        PeopleEntity peopleEntity = (PeopleEntity) BasicUtil.getSession(SessionConstEnum.PEOPLE_SESSION);
        order.setOrderPeopleId(peopleEntity.getPeopleId());
        order.setOrderAppId(BasicUtil.getAppId());
        // Whatever getEntity returns is written out directly, with no null check and no
        // serialisation filters.
        this.outJson(response, this.orderBiz.getEntity(order));
    }

}
