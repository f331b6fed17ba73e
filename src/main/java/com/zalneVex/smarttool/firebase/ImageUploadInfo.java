/*
 * Plain data holder for one entry: an image name and URL, an app URL, a position and a priority,
 * exposed both as public fields and through matching getters.
 */
package com.zalneVex.smarttool.firebase;

public class ImageUploadInfo {
    public String imageName;
    public String imageURL;
    public String appURL;
    public int appPosition;
    public String appPriority;

    public String getImageName() {
        return imageName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getAppURL() {
        return appURL;
    }

    public int getAppPosition() {
        return appPosition;
    }

    public String getAppPriority() {
        return appPriority;
    }
}
