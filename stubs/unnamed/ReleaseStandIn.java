// Stand-in for the project's release server: repos/{owner}/{repo}/releases/latest on 127.0.0.1 (port: the setting release.port, default 8002), offering the version it is started with.
package unnamed;

import java.io.IOException;

/**
 * Answers repos/{owner}/{repo}/releases/latest with tag_name v{version} and one asset whose
 * browser_download_url is this server's releases/download/v{version}/{repo}-{version}.apk for that
 * repository. Other paths get 404.
 */
public final class ReleaseStandIn extends JsonStandIn {
    private final String version;

    public ReleaseStandIn(int port, String version) throws IOException {
        super(port, "release-stand-in", "{}");
        this.version = version;
    }

    /** Starts the server on the port that the setting release.port names, offering release.version (default 2.0). */
    public static ReleaseStandIn start() throws IOException {
        return new ReleaseStandIn(Integer.parseInt(System.getProperty("release.port", "8002")), System.getProperty("release.version", "2.0"));
    }

    /** The address of the latest release of owner/repo, for the setting release.url. */
    public String url(String repository) {
        return "http://127.0.0.1:" + port() + "/repos/" + repository + "/releases/latest";
    }

    @Override
    protected String body(String target) {
        String[] path = target.split("/");
        // "", repos, owner, repo, releases, latest
        if (!(path.length == 6 && path[1].equals("repos") && path[4].equals("releases") && path[5].equals("latest"))) return null;
        String download = "http://127.0.0.1:" + port() + "/" + path[2] + "/" + path[3] + "/releases/download/v" + version
                + "/" + path[3] + "-" + version + ".apk";
        return "{\"tag_name\":\"v" + version + "\",\"assets\":[{\"browser_download_url\":\"" + download + "\"}]}";
    }
}
