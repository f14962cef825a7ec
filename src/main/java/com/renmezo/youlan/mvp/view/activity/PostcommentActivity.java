package com.renmezo.youlan.mvp.view.activity;

/**
 * The review screen of the older ButterKnife form: the rxmvp screen, bound through this package's
 * PostcommentActivity$$ViewBinder. newIntance (inherited) opens the rxmvp screen.
 */
public class PostcommentActivity extends com.renmezo.youlan.rxmvp.ui.activity.PostcommentActivity {
}
