// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves. Written from the callers.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** What a pick allows: how many photos, whether editing, cropping, the camera and preview are on, what is picked already. */
public class FunctionConfig {
    private final boolean mutiSelect;
    private final int maxSize;
    /**
     * Editing, cropping, the camera flag, preview and the square crop are only stored: the picker
     * in these stubs never reads them, so a pick is never edited or cropped as the library would
     * do.
     */
    private final boolean editPhoto;
    private final boolean crop;
    private final boolean camera;
    private final boolean preview;
    private final boolean cropSquare;
    private final List<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        editPhoto = builder.editPhoto;
        crop = builder.crop;
        camera = builder.camera;
        preview = builder.preview;
        cropSquare = builder.cropSquare;
        selected = builder.selected;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEditPhoto() {
        return editPhoto;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isCamera() {
        return camera;
    }

    public boolean isEnablePreview() {
        return preview;
    }

    public boolean isCropSquare() {
        return cropSquare;
    }

    public List<PhotoInfo> getSelectedList() {
        return selected;
    }

    public static class Builder {
        private boolean mutiSelect;
        private int maxSize = 1;
        private boolean editPhoto;
        private boolean crop;
        private boolean camera;
        private boolean preview;
        private boolean cropSquare;
        private List<PhotoInfo> selected = new ArrayList<>();

        public Builder setMutiSelect(boolean mutiSelect) {
            this.mutiSelect = mutiSelect;
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            this.editPhoto = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            this.crop = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            this.camera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            this.preview = enable;
            return this;
        }

        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selectedList) {
            this.selected = selectedList == null ? new ArrayList<PhotoInfo>() : new ArrayList<>(selectedList);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
