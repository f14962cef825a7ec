/*
 * Marker interface with no methods, implemented by the views a presenter attaches to.
 */
package com.renmezo.youlan.mvp.base;

public interface MvpView {

}
