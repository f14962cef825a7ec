package com.player.newRecycler;

/**
 * 视频页的基础View接口
 */
public interface IView extends com.renmezo.youlan.rxmvp.base.IView {
}
