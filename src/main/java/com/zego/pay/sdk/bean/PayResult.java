/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.zego.pay.sdk.bean;

public class PayResult{
}
