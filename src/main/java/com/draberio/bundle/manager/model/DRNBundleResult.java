package com.draberio.bundle.manager.model;

/**
 * The outcome of getting a bundle: a GetBundleStatus status, a message and, once a bundle is
 * stored, its name, version and file path.
 */
public class DRNBundleResult {

    private int status;
    private String message = "";
    private String name;
    private String version;
    private String path;

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getVersion() { return version; }

    public void setVersion(String version) { this.version = version; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    @Override
    public String toString() {
        return "DRNBundleResult{status=" + status + ", message=" + message + ", name=" + name
                + ", version=" + version + ", path=" + path + "}";
    }
}
