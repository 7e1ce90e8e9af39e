/*
 * Flattens groups of paid orders into one flat list of typed rows for a multi-item list adapter.
 * For each order, buildOrderItems adds a header, an optional delivery row, then either one merged
 * row or goods rows, then gift rows, and last a footer. The goods rows come from
 * buildSingleOrderItems, from buildGoodsItems or from the takeaway spec path, depending on the
 * store and the order state, and toOrderGoods makes each goods row. addGiftItems appends to the
 * list it is given, and the takeaway path stamps and sorts the order's own takeawayDate list in
 * place.
 */
package app.order.list

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.bean.GoodsGift
import com.obtaren.order.bean.OrderGift
import com.obtaren.order.bean.OrderGoods
import com.obtaren.order.bean.OrderLine
import com.obtaren.order.bean.OrdersGoodsVo
import com.obtaren.order.bean.OrdersPayVo
import com.obtaren.order.bean.OrdersVo
import com.obtaren.order.bean.TakeOutSpec
import com.obtaren.order.list.bean.ListMergeOrder
import com.obtaren.order.list.bean.ListOrderDeliveryInfo
import com.obtaren.order.list.bean.ListOrderFooter
import com.obtaren.order.list.bean.ListOrderHeader
import dealer.DealerMode
import order.OrderStateUtils

internal object OrderListBuilder {

    /**
     * Appends gift rows after one OrderLine separator. Gifts come from ordersGiftVoAll when it has
     * entries, otherwise from ordersGiftVoList, never from both. A null list, a null order or no
     * gifts adds nothing.
     */
    fun addGiftItems(items: ArrayList<MultiItemEntity>?, order: OrdersVo?) {
        items ?: return
        order ?: return
        val gifts = ArrayList<GoodsGift>()
        if (order.ordersGiftVoAll?.isNotEmpty() == true) {
            gifts.addAll(order.ordersGiftVoAll)
        } else if (order.ordersGiftVoList?.isNotEmpty() == true) {
            gifts.addAll(order.ordersGiftVoList)
        }
        if (gifts.isNotEmpty()) {
            items.add(OrderLine())
        }
        for (gift in gifts) {
            items.add(OrderGift.getOrderGift(order.ordersId.toString(), gift))
        }
    }

    /**
     * Orders are visited pay group by pay group in input order, so the rows of one order stay
     * together and always end with its footer.
     */
    fun buildOrderItems(
        orders: List<OrdersPayVo>,
        isFinished: Boolean = false
    ): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()
        for (pay in orders) {
            for (order in pay.ordersVoList) {
                items.add(ListOrderHeader.getOrderHeader(order))
                val delivery = ListOrderDeliveryInfo.getOrderDeliveryInfo(order)
                if (delivery != null) {
                    items.add(delivery)
                }
                // Orders with deleteState 2 collapse to one merged row, the same as mergeable
                // orders, and their footer buttons are hidden further down.
                if (isMergeable(order) || order.deleteState == 2) {
                    items.add(ListMergeOrder.getMergeOrder(order))
                } else {
                    val orderItems = if (DealerMode.isTakeOut(order.storeId)) {
                        // The spec path needs state 10, exactly one goods line and a non-null
                        // takeawayDate. For example, an order with two goods lines falls through
                        // to buildGoodsItems.
                        if (order.ordersState == 10 && order.ordersGoodsVoList.size == 1 && order.takeawayDate != null) {
                            val item = order.ordersGoodsVoList[0]
                            // The goods row is added here directly, so the branch value carries
                            // only the spec rows that follow it.
                            items.add(toOrderGoods(order, item)) // 对外商品第一项
                            val specs = order.takeawayDate
                            for (spec in specs) {
                                // Each spec gets the order id as a string, so its row can be tied
                                // back to its order.
                                spec.orderId = order.ordersId.toString()
                            }
                            sortTakeOutSpecs(specs)
                            // This is the same list, now sorted in place, so addAll appends the
                            // specs after the goods row.
                            order.takeawayDate
                        } else {
                            buildGoodsItems(order) // 对外商品
                        }
                    } else {
                        buildSingleOrderItems(order)
                    }
                    items.addAll(orderItems)
                }
                addGiftItems(items, order)
                val isHideButtons = isFinished || order.deleteState == 2
                items.add(ListOrderFooter.getOrderFooter(order, isHideButtons))
            }
        }
        return items
    }

    // 一个订单中有多个商品的情况，只适合对外商品
    private fun buildGoodsItems(order: OrdersVo): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()
        if (order.ordersGoodsVoList.isNullOrEmpty() || order.ordersGoodsVoList.size <= 0) {
            return items
        }
        // Each goods row is followed by its TakeOutSpec row, with an OrderLine before every goods
        // row except the first. Two goods give goods, spec, line, goods, spec.
        for ((index, goods) in order.ordersGoodsVoList.withIndex()) {
            if (index > 0) {
                items.add(OrderLine())
            }
            items.add(toOrderGoods(order, goods))
            // 对外商品餐盒信息
            val spec = TakeOutSpec.getTakeOutSpec(goods)
            items.add(spec)
        }
        return items
    }

    /**
     * Only orders in a mergeable state qualify. With parentId 1 and at least one image, the order
     * merges unless it is from a takeout store with exactly one image. Otherwise it merges when it
     * has more than one goods line.
     */
    private fun isMergeable(order: OrdersVo): Boolean {
        if (OrderStateUtils.isMergeableState(order.ordersState)) {
            // Trailing empty pieces are dropped, so an empty string gives no images and "a,b,"
            // gives two.
            val images = order.images.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (order.parentId == 1 && images.isNotEmpty()) {
                return !DealerMode.isTakeOut(order.storeId) || images.size != 1
            }
            if (order.ordersGoodsVoList.size > 1) {
                return true
            }
        }
        return false
    }

    /**
     * Sorts in place, ascending by mealType plus riceBoxTimeSecond. Pass x swaps any later item
     * with a smaller sum into slot x, so sums 5,2,3 become 2,5,3 and then 2,3,5.
     */
    private fun sortTakeOutSpecs(items: MutableList<TakeOutSpec>?) {
        items ?: return
        val length = items.size - 1
        for (x in 0..length) {
            for (y in x until items.size) {
                if ((items[x].mealType + items[x].riceBoxTimeSecond)
                    > (items[y].mealType + items[y].riceBoxTimeSecond)
                ) {
                    val spec = items[x]
                    items[x] = items[y]
                    items[y] = spec
                }
            }
        }
    }

    /**
     * Builds goods rows without spec rows, with an OrderLine between consecutive goods. A null or
     * empty goods list gives an empty list.
     */
    fun buildSingleOrderItems(order: OrdersVo): List<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()
        if (order.ordersGoodsVoList.isNullOrEmpty() || order.ordersGoodsVoList.size <= 0) {
            return items
        }
        for ((index, goods) in order.ordersGoodsVoList.withIndex()) {
            if (index > 0) {
                items.add(OrderLine())
            }
            items.add(toOrderGoods(order, goods))
        }
        return items
    }

    /**
     * Copies display fields from the order and from one goods line into a new row, and stores the
     * order id and commonId as strings.
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun toOrderGoods(order: OrdersVo, goods: OrdersGoodsVo): OrderGoods {
        val item = OrderGoods()
        item.goodsModal = goods.goodsModal
        item.orderId = order.ordersId.toString()
        item.storeId = order.storeId
        item.orderState = order.ordersState
        item.orderType = order.ordersType
        item.orderInfoUrl = order.ordersInfoUrl
        item.rechargeMobile = order.rechargeMobile
        item.shipUrl = order.shipUrl
        item.goodsImage = goods.imageSrc
        item.is3Days = goods.is3Days
        item.goodsName = goods.displayGoodsName
        item.buyNum = goods.buyNum
        item.goodsFullSpecs = goods.goodsFullSpecs
        item.takeOutSpecs = goods.takeOutSpecs
        // Only goodsModal 2 gets a price computed from batchNum0. Every other modal keeps the
        // goods' own price.
        item.goodsPrice = if (goods.goodsModal == 2) {
            GoodsPriceCalculator.calculatePrice(goods, goods.batchNum0)
        } else {
            goods.goodsPrice
        }
        item.promotionTitle = goods.promotionTitle
        item.commonId = goods.commonId.toString()
        return item
    }
}
