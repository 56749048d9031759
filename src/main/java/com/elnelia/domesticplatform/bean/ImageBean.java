package com.elnelia.domesticplatform.bean;

/**
 * A tile of an image grid: a local file (imgPath) or an uploaded one (imgUrl); checked marks the
 * "add" tile.
 */
public class ImageBean {
    private boolean checked;
    private String imgPath;
    private String imgUrl;
    private boolean notShowDelBtn;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNotShowDelBtn(boolean notShowDelBtn) {
        this.notShowDelBtn = notShowDelBtn;
    }
}
