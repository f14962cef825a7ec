/*
 * Declares an empty public class with no members.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

public class ChangeMe {
}
