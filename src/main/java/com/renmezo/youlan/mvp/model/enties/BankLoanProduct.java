/*
 * Serializable holder of a borrowCycle string and a select flag, both readable only through
 * getters.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class BankLoanProduct implements Serializable {
    private String borrowCycle;
    private boolean select;

    public String getBorrowCycle() {
        return borrowCycle;
    }

    public boolean isSelect() {
        return select;
    }
}
