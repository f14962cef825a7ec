/*
 * Defines the four bottom tabs of the main screen. Each tab pairs an index, a title string, normal
 * and selected icons, a fragment class and a fragment instance. Enum constants are created once
 * per process, so each tab's Fragment is built when MainTab is first used. The same instance is
 * then returned by getFragment for as long as the class is loaded. The setters change this shared
 * state for every caller at once.
 */
package com.renmezo.youlan.witgets;

import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.fragment.HomeGroupFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeMessageFragment;

public enum  MainTab {
    /**
     * idx runs from 0 to 3 in declaration order, matching ordinal(); three tabs use
     * HomeGroupFragment and MOMENT uses HomeMessageFragment, each with its own new instance.
     */
    WECHAT(0, R.string.home_group, R.mipmap.tab_cirlce_normal,
            R.mipmap.tab_circle_pressd, HomeGroupFragment.class,new HomeGroupFragment()),
    ADDRESSBOOK(1, R.string.home_find, R.mipmap.tab_find_mormal,
            R.mipmap.tab_find_pressd, HomeGroupFragment.class,new HomeGroupFragment()),
    MOMENT(2, R.string.home_message, R.mipmap.tab_message_normal,
            R.mipmap.tab_message_pressd,HomeMessageFragment.class,new HomeMessageFragment()),
    ME(3, R.string.home_me,
            R.mipmap.tab_me_normal, R.mipmap.tab_me_pressd, HomeGroupFragment.class,new HomeGroupFragment());
    private int idx;
    /**
     * 标题
     */
    private int resName;
    /**
     * 未选中时底部图标(通常在资源文件mipmap中)
     */
    private int resIconOfNormal;
    /**
     * 已选中时底部图标(通常在资源文件mipmap中)
     */
    private int resIconOfSelected;
    /**
     * fragment Class对象
     */
    private Class<?> clz;
    /**
     * 切换fragment时临时存储用的对象
     */
    private Fragment fragment;
    MainTab(int idx, int resName, int resIconOfNormal, int resIconOfSelected, Class<?> clz , Fragment fragment) {
        this.idx = idx;
        this.resName = resName;
        this.resIconOfNormal = resIconOfNormal;
        this.resIconOfSelected = resIconOfSelected;
        this.clz = clz;
        this.fragment = fragment;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getResName() {
        return resName;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public int getResIconOfNormal() {
        return resIconOfNormal;
    }

    public void setResIconOfNormal(int resIconOfNormal) {
        this.resIconOfNormal = resIconOfNormal;
    }

    public int getResIconOfSelected() {
        return resIconOfSelected;
    }

    public void setResIconOfSelected(int resIconOfSelected) {
        this.resIconOfSelected = resIconOfSelected;
    }

    public Class<?> getClz() {
        return clz;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Replacing the fragment here changes what every later getFragment call returns, since the
     * enum constant is shared.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
