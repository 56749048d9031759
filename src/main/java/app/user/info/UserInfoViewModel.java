/*
 * Holds the cropped avatar path between onCropResult and validateAndSave; a null or empty path
 * means no new avatar was chosen. Both paging hooks do nothing.
 */
package app.user.info;

import app.mvp.base.Paginator;

/**
 * User Info状态管理ViewModel
 */
public class UserInfoViewModel extends Paginator {
    public String avatarPath;

    public String getAvatarPath() {
        return avatarPath;
    }

    /**
     * 裁剪图片后的路径
     */
    public void setAvatarPath(String path) {
        this.avatarPath = path;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
