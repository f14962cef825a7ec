/*
 * Has no fields; only its type tells one instance apart from others.
 */
package com.renmezo.youlan.rxmvp.data.Intermediatekey;

public class ToHomePage {
    public  ToHomePage(){}
}
