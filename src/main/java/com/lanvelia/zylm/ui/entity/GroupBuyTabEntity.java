/*
 * Text-only tab entry for the tab layout. It returns the title it was built with, and 0 for both
 * the selected and the unselected icon.
 */
package com.lanvelia.zylm.ui.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的标签：只有标题，没有图标
 */
public class GroupBuyTabEntity implements CustomTabEntity {

    public String title;

    public GroupBuyTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
