/*
 * Declares an empty Serializable bean with no fields or methods.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class OneLoginData implements Serializable{
}
