/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.renmezo.youlan.mvp.data;

public class ShowShare {
}
