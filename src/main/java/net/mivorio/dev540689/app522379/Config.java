/*
 * Server endpoints: the data, privacy and website links all derive from SERVER.
 */
package net.mivorio.dev540689.app522379;

/**
 * Addresses of the online server. They point at the stand-in server of stubs/ on this machine.
 */
public class Config {
    /**
     * Keep the trailing slash, because the links append bare file names.
     */
    public static final String SERVER = "http://127.0.0.1:8734/";
    public static final String ONLINE_LINK = SERVER + "data.json";
    public static final String PRIVACY_POLICY_URL = SERVER + "privacy.html";
    public static final String WEBSITE_URL = SERVER + "index.html";
}
