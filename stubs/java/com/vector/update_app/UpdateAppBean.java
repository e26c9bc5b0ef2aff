// Stand-in for update-app's UpdateAppBean: the update description (the fields of json.txt that the
// update dialog shows or uses).
package com.vector.update_app;

public class UpdateAppBean {

    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String targetSize;

    /** Accepted; the dialog shows when new_version is above the installed version. */
    public UpdateAppBean setUpdate(String update) {
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    /** Accepted; the callers never force the update, and the dialog can always be cancelled. */
    public UpdateAppBean setConstraint(boolean constraint) {
        return this;
    }

    /** Accepted; the download is not checked against it. */
    public UpdateAppBean setNewMd5(String newMd5) {
        return this;
    }
}
