package com.elnelia.domesticplatform.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import app.core.ui.widget.wheel.model.WheelItem;

/**
 * A service category with its subclasses; selected is the client's choice in the category list.
 */
public class ServiceTypeBean {
    private String name;
    private boolean selected;
    private List<SubclassInfoListBean> subclassInfoList;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SubclassInfoListBean> getSubclassInfoList() {
        return subclassInfoList;
    }

    /**
     * A subclass (service) of a category; type 1 is a platform service, 2 is offered by stores.
     * A header row of the sectioned list carries only the category name.
     */
    public static class SubclassInfoListBean implements SectionEntity, WheelItem {
        private int id;
        private String name;
        private String icon;
        private int type;
        private boolean header;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        @Override
        public String getShowText() {
            return name;
        }
    }
}
