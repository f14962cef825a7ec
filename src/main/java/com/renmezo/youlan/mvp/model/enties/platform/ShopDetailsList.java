/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class ShopDetailsList {}
