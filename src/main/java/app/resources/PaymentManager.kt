/*
 * Holds one process-wide payment configuration that callers set, read and clear. It also turns a
 * requested payment class into a new instance of one of two supported implementations.
 */
package app.resources

import app.payment.PaymentMethod
import paycallback.PaymentConfig
import payment.SecondaryPayment
import payment.ZegoPayment

/**
 * 支付管理类
 * 管理支付配置信息和支付方式的创建
 */
object PaymentManager {
    private var config: PaymentConfig? = null
    private var initialized = false

    /**
     * 获取当前支付配置
     */
    fun getConfig(): PaymentConfig? = config

    /**
     * 设置支付配置
     * @param newConfig 新的支付配置
     */
    fun setConfig(newConfig: PaymentConfig?) {
        config = newConfig
    }

    /**
     * 清除支付配置
     */
    fun clearConfig() {
        config = null
    }

    /**
     * 检查支付管理器是否已初始化
     * @return 是否已初始化
     */
    fun isInitialized(): Boolean = initialized

    /**
     * 创建支付方式实例
     * @param clazz 支付方式类
     * @return 支付方式实例
     */
    fun createPayment(clazz: Class<out PaymentMethod>): PaymentMethod {
        // Compares the class by identity with the two known types, so each call returns a fresh
        // instance. Any other class throws, including a subclass of either type.
        return when {
            clazz == ZegoPayment::class.java -> ZegoPayment()
            clazz == SecondaryPayment::class.java -> SecondaryPayment()
            else -> throw Exception("没有支持的支付方式，请检查")
        }
    }

}
