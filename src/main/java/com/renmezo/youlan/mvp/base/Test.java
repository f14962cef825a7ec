/*
 * Declares an empty public class with no fields or methods.
 */
package com.renmezo.youlan.mvp.base;

public class Test {

}
