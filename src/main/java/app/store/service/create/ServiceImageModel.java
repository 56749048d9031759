/*
 * Holds the image picker state for a service form: a list of chosen images, a count and preview
 * copy of the real ones, and a list of subclass entries. While fewer than three real images exist,
 * the image list ends with a placeholder bean marked checked. onLoadMore creates the lists and
 * seeds the placeholder, so it must run before onRefresh or the add and remove methods, which all
 * use those lists. addImages and removeImage each drop the placeholder, update the count and
 * preview, then add the placeholder back if room remains.
 */
package app.store.service.create;

import com.elnelia.domesticplatform.bean.ImageBean;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class ServiceImageModel extends Paginator {
    public List<ImageBean> images;
    /**
     * Counts real images only, because it is taken after the placeholder has been removed and
     * before it is added back.
     */
    public int imageCount = 0;
    public List<String> imagePaths;
    public List<ImageBean> previewImages;
    public List<ServiceTypeBean.SubclassInfoListBean> subclassInfos;
    public int limit;
    public int state;

    @Override
    public void onLoadMore() {
        imagePaths = new ArrayList<>();
        images = new ArrayList<ImageBean>();
        ImageBean imageBean = new ImageBean();
        imageBean.setChecked(true);
        images.add(imageBean);
        previewImages = new ArrayList<ImageBean>();
        subclassInfos = new ArrayList<ServiceTypeBean.SubclassInfoListBean>();
    }

    @Override
    public void onRefresh() {
        // Clears the lists without replacing them, so anything holding these list references sees
        // them empty.
        images.clear();
        imagePaths.clear();
        previewImages.clear();
        subclassInfos.clear();
    }

    public List<ServiceTypeBean.SubclassInfoListBean> getSubclassInfos() {
        return subclassInfos;
    }

    public List<String> getImagePaths() {
        return imagePaths;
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
     * Example: [a, b, placeholder] with position 0 becomes [b, placeholder], then the placeholder
     * is dropped, count becomes 1, and the placeholder is added again.
     */
    public void removeImage(int position){
        images.remove(position);
        for (int i = 0; i < images.size(); i++) {
            ImageBean bean = images.get(i);
            if(bean.isChecked()){
                images.remove(i);
                break;
            }
        }
        imageCount = images.size();
        previewImages.clear();
        previewImages.addAll(images);
        if (images.size() < 3) {
            ImageBean bean = new ImageBean();
            bean.setChecked(true);
            images.add(bean);
        }
    }

    /**
     * New beans carry a local path and an empty URL. The limit of three only decides whether the
     * placeholder returns: [a, placeholder] plus [b, c] gives [a, b, c], count 3 and no
     * placeholder, while [a, placeholder] plus four paths leaves five entries.
     */
    public void addImages(List<String>datas){
        for (int i = 0; i < images.size(); i++) {
            ImageBean bean = images.get(i);
            if(bean.isChecked()){
                images.remove(i);
                break;
            }
        }
        for(int i=0;i<datas.size();i++){
            ImageBean bean = new ImageBean();
            bean.setImgPath(datas.get(i));
            bean.setImgUrl("");
            images.add(bean);
        }
        imageCount = images.size();
        previewImages.clear();
        previewImages.addAll(images);
        if (images.size() < 3) {
            ImageBean bean = new ImageBean();
            bean.setChecked(true);
            images.add(bean);
        }
    }
}
