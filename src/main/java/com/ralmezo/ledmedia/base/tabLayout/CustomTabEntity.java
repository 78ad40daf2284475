/*
 * One tab's title and selected and unselected icon ids, read by position.
 */
package com.ralmezo.ledmedia.base.tabLayout;

/**
 * 一个标签：标题和选中/未选中图标（0 为无图标）
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
