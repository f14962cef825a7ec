/*
 * Empty contract: neither interface declares a member, and View only extends IView.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;

public interface CreditContract {
    interface Presenter{
    }
    interface View extends IView{
    }
}
