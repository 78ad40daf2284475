/*
 * Single callback, run when the user agrees to apply for a permission.
 */
package com.ralmezo.ledmedia.fragment.screen.listener;

/**
 * 用户同意申请权限
 */
public interface OnPermissionApplyListener {
    void onApply();
}
