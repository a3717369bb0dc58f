// Stand-in for the internet radio servers: an HTTP stream server on 127.0.0.1 (port: the setting stream.port, default 8000).
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Any path is a station: GET streams silent MP3 frames (MPEG-1 layer III, 128 kbit/s, 44.1 kHz,
 * mono), paced in real time after a three-second burst. A request with Icy-Metadata: 1 gets
 * icy-metaint and, every metaint bytes, a StreamTitle block "Station - Track n" that moves on every
 * ten seconds of audio; the station is the path's last segment. HEAD answers the headers only.
 */
public final class StreamStandIn implements AutoCloseable {
    public static final int META_INTERVAL = 8192;
    static final int FRAME_BYTES = 417;
    static final int BYTES_PER_SECOND = 16000;
    static final int TRACK_SECONDS = 10;

    private final ServerSocket server;

    public StreamStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "stream-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server on the port that the setting stream.port names. */
    public static StreamStandIn start() throws IOException {
        return new StreamStandIn(Integer.parseInt(System.getProperty("stream.port", "8000")));
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The URL of a station on this server. */
    public String url(String station) {
        return "http://127.0.0.1:" + port() + "/" + station;
    }

    public static String titleFor(String station, long audioBytes) {
        return station + " - Track " + (audioBytes / (BYTES_PER_SECOND * TRACK_SECONDS) + 1);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread client = new Thread(() -> serve(socket), "stream-stand-in-client");
                client.setDaemon(true);
                client.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] requestLine = in.readLine().split(" ");
            boolean icy = false;
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                icy |= header.toLowerCase(Locale.ROOT).replace(" ", "").equals("icy-metadata:1");
            }
            String path = requestLine[1];
            String station = path.substring(path.lastIndexOf('/') + 1);
            OutputStream out = s.getOutputStream();
            String headers = "HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\nicy-name: " + station + "\r\n"
                    + (icy ? "icy-metaint: " + META_INTERVAL + "\r\n" : "") + "\r\n";
            out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
            if (requestLine[0].equals("HEAD")) {
                return;
            }
            stream(out, station, icy);
        } catch (IOException | RuntimeException gone) {
            // The client hung up.
        }
    }

    private static void stream(OutputStream out, String station, boolean icy) throws IOException {
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC0;
        long start = System.currentTimeMillis();
        long sent = 0;
        int untilMeta = META_INTERVAL;
        while (true) {
            for (int i = 0; i < FRAME_BYTES; ) {
                int n = icy ? Math.min(untilMeta, FRAME_BYTES - i) : FRAME_BYTES - i;
                out.write(frame, i, n);
                i += n;
                sent += n;
                untilMeta -= n;
                if (icy && untilMeta == 0) {
                    out.write(metadataBlock(titleFor(station, sent)));
                    untilMeta = META_INTERVAL;
                }
            }
            long due = start + sent * 1000 / BYTES_PER_SECOND - 3000;
            long wait = due - System.currentTimeMillis();
            if (wait > 0) {
                out.flush();
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** A length byte in 16-byte units, then StreamTitle='...'; padded with NULs. */
    static byte[] metadataBlock(String title) {
        byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int units = (text.length + 15) / 16;
        byte[] block = new byte[1 + units * 16];
        block[0] = (byte) units;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
