/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

class TimeAxis {
}
