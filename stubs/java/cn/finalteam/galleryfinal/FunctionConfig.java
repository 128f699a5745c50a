// Stand-in for GalleryFinal: what a gallery pick offers; here the camera beside the gallery (edit
// and preview have no screens of their own).
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    private final boolean mEnableCamera, mEnableEdit, mEnablePreview;

    private FunctionConfig(Builder builder) {
        mEnableCamera = builder.mEnableCamera;
        mEnableEdit = builder.mEnableEdit;
        mEnablePreview = builder.mEnablePreview;
    }

    public boolean isCamera() {
        return mEnableCamera;
    }

    public boolean isEditPhoto() {
        return mEnableEdit;
    }

    public boolean isEnablePreview() {
        return mEnablePreview;
    }

    public static class Builder {
        private boolean mEnableCamera, mEnableEdit, mEnablePreview;

        public Builder setEnableCamera(boolean enable) {
            mEnableCamera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            mEnableEdit = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            mEnablePreview = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
