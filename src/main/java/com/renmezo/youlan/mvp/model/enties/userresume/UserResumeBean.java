/*
 * Declares a serializable type with no fields or methods, so its instances carry no data.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;

public class UserResumeBean implements Serializable {
}
