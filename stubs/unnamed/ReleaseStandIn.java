// Stand-in for the project's release server: repos/{owner}/{repo}/releases/latest on 127.0.0.1 (port: the setting release.port, default 8002), offering the version it is started with.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Answers repos/{owner}/{repo}/releases/latest with tag_name v{version} and one asset whose
 * browser_download_url is this server's releases/download/v{version}/{repo}-{version}.apk for that
 * repository. Other paths get 404.
 */
public final class ReleaseStandIn implements AutoCloseable {
    private final ServerSocket server;
    private final String version;

    public ReleaseStandIn(int port, String version) throws IOException {
        this.version = version;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "release-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server on the port that the setting release.port names, offering release.version (default 2.0). */
    public static ReleaseStandIn start() throws IOException {
        return new ReleaseStandIn(Integer.parseInt(System.getProperty("release.port", "8002")), System.getProperty("release.version", "2.0"));
    }

    /** The address of the latest release of owner/repo, for the setting release.url. */
    public String url(String repository) {
        return "http://127.0.0.1:" + server.getLocalPort() + "/repos/" + repository + "/releases/latest";
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                answer(socket);
            } catch (IOException e) {
                // a closed server or a dropped client: the next request is served anew
            }
        }
    }

    private void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String[] requestLine = String.valueOf(in.readLine()).split(" ");
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            // headers are not needed
        }
        String[] path = (requestLine.length > 1 ? requestLine[1] : "/").split("/");
        // "", repos, owner, repo, releases, latest
        boolean latest = path.length == 6 && path[1].equals("repos") && path[4].equals("releases") && path[5].equals("latest");
        String body = "{}";
        if (latest) {
            String download = "http://127.0.0.1:" + server.getLocalPort() + "/" + path[2] + "/" + path[3] + "/releases/download/v" + version
                    + "/" + path[3] + "-" + version + ".apk";
            body = "{\"tag_name\":\"v" + version + "\",\"assets\":[{\"browser_download_url\":\"" + download + "\"}]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + (latest ? "200 OK" : "404 Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
