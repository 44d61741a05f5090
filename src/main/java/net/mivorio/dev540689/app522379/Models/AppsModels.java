/*
 * An immutable value for one app entry as ConnectionHelper parses it: name, download link, icon,
 * rating and package. Missing fields arrive as "" or a rate of 0.
 */
package net.mivorio.dev540689.app522379.Models;

/**
 * One app of the online list that ActivityApps shows.
 */
public class AppsModels {
    private final String name;
    private final String download;
    private final String icon;
    /**
     * Read from a JSON number, 0 when absent.
     */
    private final float rate;
    private final String packageName;

    public AppsModels(String name, String download, String icon, float rate, String packageName) {
        this.name = name;
        this.download = download;
        this.icon = icon;
        this.rate = rate;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getDownload() {
        return download;
    }

    public String getIcon() {
        return icon;
    }

    public float getRate() {
        return rate;
    }

    public String getPackageName() {
        return packageName;
    }
}
