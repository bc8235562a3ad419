/*
 * Each test gets its own Python static HTTP server on a free loopback port. The server serves
 * stubs/google and writes its output to a temporary log file, and it is destroyed afterwards. A
 * test points the google.url system property at that server and runs start.main with a geckodriver
 * path and a search string. It then either reads the server log for the expected request, or
 * expects MidatecExecutionException and checks that no firefox process survives.
 */
package midatec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.yawlfoundation.yawl.resourcing.codelets.MidatecExecutionException;

public class StartTest {
    private File log;
    private Process google;
    private String url;

    @Before
    public void startSearchPage() throws Exception {
        int port;
        // Port 0 makes the OS choose a free port; the socket is closed at once so Python can bind
        // it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        log = File.createTempFile("google", ".log");
        google = new ProcessBuilder("python3", "-m", "http.server", "" + port, "--bind", "127.0.0.1",
                "--directory", "stubs/google").redirectErrorStream(true).redirectOutput(log).start();
        // Retries every 100 ms until a connection succeeds, so no test runs before the server is
        // listening.
        while (true) {
            try (Socket listening = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        url = "http://127.0.0.1:" + port + "/";
    }

    @After
    public void stopSearchPage() {
        google.destroy();
    }

    @Test
    public void searchSendsTheSearchStringToTheSearchPage() throws Exception {
        System.setProperty("google.url", url);
        start.main(new String[] {"stubs/geckodriver", "several words here"});
        // http.server logs each request line to stderr, which is merged into the log; spaces in
        // the query arrive as '+'.
        assertTrue(Files.readString(log.toPath()).contains("GET /search.html?q=several+words+here "));
    }

    @Test
    public void aPageWithoutTheSearchFieldFailsTheJobAndEndsTheBrowser() {
        System.setProperty("google.url", url + "search.html");
        assertThrows(MidatecExecutionException.class, () -> start.main(new String[] {"stubs/geckodriver", "words"}));
        // Scans all descendants of this JVM for a firefox command line, proving the browser was
        // ended despite the failure.
        assertFalse(ProcessHandle.current().descendants().anyMatch(p -> p.info().commandLine().orElse("").contains("firefox")));
    }
}
