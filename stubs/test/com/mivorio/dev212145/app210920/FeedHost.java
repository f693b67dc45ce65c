package com.mivorio.dev212145.app210920;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

/**
 * Stand-in for the YouTube feed host, for tests and the start only: serves one feed file at
 * /feeds/videos.xml and the other files of its folder by name, on 127.0.0.1, and sends every
 * https request of this JVM to the host started last.
 */
final class FeedHost {
    private static FeedHost current;
    private final HttpServer server;

    FeedHost(final File feed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            final String path = exchange.getRequestURI().getPath();
            // The query is ignored, so every channel gets this one feed file, unlike YouTube,
            // which serves the channel named there.
            final File file = path.equals("/feeds/videos.xml") ? feed
                    : new File(feed.getParentFile(), new File(path).getName());
            if (file.isFile()) {
                // Images as octet streams, so that URL.getContent() gives a stream, not a producer.
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        redirectHttps(this);
    }

    private static synchronized void redirectHttps(FeedHost host) {
        if (current == null) {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http://127.0.0.1:" + current.server.getAddress().getPort() + url.getPath())
                            .openConnection();
                }
            });
        }
        current = host;
    }

    void stop() {
        server.stop(0);
    }
}
