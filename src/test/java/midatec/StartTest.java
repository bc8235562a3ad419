package midatec;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest {
    @Test
    public void searchSendsTheSearchStringToTheSearchPage() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File log = File.createTempFile("google", ".log");
        Process google = new ProcessBuilder("python3", "-m", "http.server", "" + port, "--bind", "127.0.0.1",
                "--directory", "stubs/google").redirectErrorStream(true).redirectOutput(log).start();
        try {
            while (true) {
                try (Socket listening = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    Thread.sleep(100);
                }
            }
            System.setProperty("google.url", "http://127.0.0.1:" + port + "/");
            start.main(new String[] {"stubs/geckodriver", "several words here"});
            assertTrue(Files.readString(log.toPath()).contains("GET /search.html?q=several+words+here "));
        } finally {
            google.destroy();
        }
    }
}
