package analytics;

/**
 * Values logged in analytics events (source page, module, jump type, sort, filter, scan content);
 * each is logged by its name.
 */
public enum EventValue {
    /**
     * Each constant is logged by its name, so renaming one changes the logged value. _3日达 starts
     * with an underscore because a Java identifier can't start with a digit.
     */
    首页, 专题, 店铺专题, 启动页, 开屏广告, 弹窗,
    焦点广告图, 单列单张大图, 左一右二图片, 双行多列图片, 左二右一图片, 三列单行图片, 四行单列图片,
    标题或间隔, 五行单列小图, 左一右二竖排,
    分类菜单, 分类菜单焦点广告图, 标签分组,
    内部链接, 外部链接, 关键字搜索, 条件搜索, 分类, 个人中心, 购物车, 商品详情, 店铺详情, 店铺列表,
    话费充值, 代理商话费充值, 游戏充值, 设置, ZegoMart, ZegoPay, ZegoWholesale,
    输入, 搜索历史, 热门搜索,
    综合排序, 默认排序, 按销量排序, 按收藏量排序, 销量从高到低, 价格从低到高, 价格从高到低, 评价数从高到低,
    秒杀, 次日达, _3日达, 无, 批发商品, 零售商品,
    商品二维码, 商品条形码, 优惠码, 其他
}
