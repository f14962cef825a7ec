package com.renmezo.youlan.mvp.view.activity;

/**
 * 我的收藏（职位 / 企业两个标签）：与 UserCollectionListActivity2 同一个页面，视图由父类的绑定类绑定
 */
public class UserCollectionListActivity extends UserCollectionListActivity2 {
}
