/*
 * Payee bank-card details for an agent; the fields are public and read directly, and two getters
 * normalise values for display.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class Bank implements Serializable {

   public String payeeBankCardNum;//银行卡号
   public String payeeBankName;//开户行name
   public String payeeName;//收款人姓名
   public String reserveMobile;//银行预留手机号
   public String ylUserId;//友览用户 id
   public int accountId;//经纪人ID
   public String payeeSubbranchName;//支行
   public int id;
   public String bankCardName;
   /**
    * A null sub-branch name becomes "" so callers can show it without a null check.
    */
   public String getPayeeSubbranchName() {
      if (payeeSubbranchName == null){
         return "";
      } else {
         return payeeSubbranchName;
      }
   }


   /**
    * Strips every space character from the reserved mobile, so "138 0000 0000" becomes
    * "13800000000"; null yields "".
    */
   public String getReserveMobile() {
      String str = "";
      if (reserveMobile!=null){
         str=reserveMobile.replaceAll(" ", "");
      }
      return str;
   }
}
