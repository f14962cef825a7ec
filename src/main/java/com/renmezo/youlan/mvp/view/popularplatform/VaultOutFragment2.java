package com.renmezo.youlan.mvp.view.popularplatform;

/**
 * 米库 提现（我的零钱 -> 微信提现）：the withdraw screen of VaultOutFragment, opened by the routers' type 94
 */
public class VaultOutFragment2 extends VaultOutFragment {

    public static VaultOutFragment2 newInstance() {
        return new VaultOutFragment2();
    }
}
