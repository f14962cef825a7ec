/*
 * Read-only holder for one signed user's profile summary, amounts and two nested lists. Its
 * getters swap missing text for display defaults: "0" for currAmount, lastAmount and shengyu, and
 * "" for text fields. getCompanyName and getZailizhi also add a "| " prefix when a value is
 * present.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FullskyUserSignList implements Serializable {

   private String userName;//	string	否	用户姓名
   private String checkStatus;//	string	否	实名认证 0-认证中；1-认证成功，2-认证失败 3、未认证
   private String companyName;//	string	否	工作经历公司名
   private String contactMobile;//	string	否	联系电话
   private String lastAmount;//	string	否	累计工资
   private String currAmount;//	string	否	最近日工资
   private String zailizhi;//	string	否	是否在职
   private String shengyu;//	string	否	剩余待签份数
   private List<FullSkySignList> recordList;//	array	否	被签记录集合
   private List<FullskySalaryNoticeList> userNoticeList;//	array	否	消息列表

   public String getCheckStatus() {
      // Treats both a real null and the literal text "null" as missing and returns "" for either.
      // Any other value, including "", is returned unchanged.
      if (checkStatus != null&&!checkStatus.equals("null")) {
         return checkStatus;
      } else {
         return "";
      }
   }

   public String getCurrAmount() {
      // TextUtils.isEmpty is true for null and for "", so both read back as "0" and never as null.
      if (TextUtils.isEmpty(currAmount)) {
         return "0";
      } else {
         return currAmount;
      }
   }

   public String getLastAmount() {
      if (TextUtils.isEmpty(lastAmount)) {
         return "0";
      } else {
         return lastAmount;
      }
   }

   public String getCompanyName() {
      if (TextUtils.isEmpty(companyName)){
         return "";
      }else{
         // With a name such as "ABC" this returns "| ABC", ready to follow other text. With no
         // name it returns "", so no lone bar appears.
         return  "| " + companyName;
      }

   }

   /**
    * Returned as stored, with no copy and no default, so it may be null. The same holds for
    * getUserNoticeList and getContactMobile.
    */
   public List<FullSkySignList> getRecordList() {
      return recordList;
   }

   public String getContactMobile() {
      return contactMobile;
   }

   public String getShengyu() {
      if (TextUtils.isEmpty(shengyu)){
         return "0";
      }else{
         return shengyu;
      }
   }

   public List<FullskySalaryNoticeList> getUserNoticeList() {
      return userNoticeList;
   }

   public String getZailizhi() {
      if (TextUtils.isEmpty(zailizhi)){
         return "";
      }
      return "| " + zailizhi;
   }

   public String getUserName() {
      if (TextUtils.isEmpty(userName)){
         return "";
      }
      return userName;
   }
}
