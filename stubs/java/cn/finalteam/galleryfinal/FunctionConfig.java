// Stand-in for GalleryFinal: what a gallery pick offers; here the camera beside the gallery (edit
// and preview have no screens of their own).
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    private final boolean mEnableCamera;

    private FunctionConfig(boolean enableCamera) {
        mEnableCamera = enableCamera;
    }

    public boolean isCamera() {
        return mEnableCamera;
    }

    public static class Builder {
        private boolean mEnableCamera;

        public Builder setEnableCamera(boolean enable) {
            mEnableCamera = enable;
            return this;
        }

        /**
         * The flag is ignored here; GalleryFinal itself then offers photo editing.
         */
        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(mEnableCamera);
        }
    }
}
