/*
 * Declares an empty class with no fields or methods.
 */
package com.renmezo.youlan.http.volley;

public class VolleyRequest {
}
