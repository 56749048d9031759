/*
 * Keeps the image list for a publish screen: picked paths become ImageBean entries, one checked
 * ImageBean acts as the add-image slot, and previewImages mirrors the real images without that
 * slot. onLoadMore has to run before the other methods, because it creates the lists that
 * onRefresh, removeImage and setImagePaths work on. setImagePaths and removeImage both follow the
 * same steps: take the slot out, change the list, recount, refill previewImages, and then append
 * the slot again while fewer than three real images remain.
 */
package app.publish.image;

import com.elnelia.domesticplatform.bean.ImageBean;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布界面状态管理ViewModel
 */
public class PublishImageViewModel extends Paginator {

    /**
     * Number of real images after the last add or remove; it is taken before the slot is appended
     * again, so the slot is never counted.
     */
    public int imageCount = 0;
    public int pendingCount = 0;
    public List<String> paths;
    public List<ImageBean> images;
    public List<ImageBean> previewImages;
    public List<ServiceTypeBean.SubclassInfoListBean> subclassList;

    @Override
    public void onRefresh() {
        images.clear();
        paths.clear();
        previewImages.clear();
        subclassList.clear();
    }

    @Override
    public void onLoadMore() {
        paths = new ArrayList<>();
        images = new ArrayList<>();
        // The list starts with only the checked slot bean, so the screen first shows just the add
        // slot.
        ImageBean imgBean = new ImageBean();
        imgBean.setChecked(true);
        images.add(imgBean);
        previewImages = new ArrayList<>();
        subclassList = new ArrayList<>();
    }

    public List<ServiceTypeBean.SubclassInfoListBean> getSubclassList() {
        return subclassList;
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<ImageBean> getPreviewImages() {
        return previewImages;
    }

    public int getImageCount() {
        return imageCount;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    /**
     * The caller's position is removed first, and the loop then drops the first checked bean.
     * Example: with two images plus the slot, removeImage(0) leaves the second image and the slot,
     * the loop removes the slot, the count becomes 1, the preview holds one image, and a new slot
     * is appended.
     */
    public void removeImage(int position) {
        // 删除选中的图片
        images.remove(position);
        // 删除默认占位Item
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isChecked()) {
                images.remove(i);
                break;
            }
        }
        // 更新计数
        imageCount = images.size();
        previewImages.clear();
        previewImages.addAll(images);
        // 如果少于3张,添加占位Item
        if (images.size() < 3) {
            ImageBean imgBean = new ImageBean();
            imgBean.setChecked(true);
            images.add(imgBean);
        }
    }

    /**
     * 添加选择的图片
     */
    public void setImagePaths(List<String> imagePaths) {
        // 删除默认占位Item
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isChecked()) {
                images.remove(i);
                break;
            }
        }
        // 转换图片路径
        for (int i = 0; i < imagePaths.size(); i++) {
            // Each path gets its own unchecked bean, appended after the existing images in the
            // given order. Example: two existing images plus one new path give a count of 3, so no
            // slot is added back.
            ImageBean imageBean = new ImageBean();
            imageBean.setImgPath(imagePaths.get(i));
            images.add(imageBean);
        }
        // 更新计数
        imageCount = images.size();
        previewImages.clear();
        previewImages.addAll(images);
        // 如果少于3张,添加占位Item
        if (images.size() < 3) {
            ImageBean imgBean = new ImageBean();
            imgBean.setChecked(true);
            images.add(imgBean);
        }
    }
}
