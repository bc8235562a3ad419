/*
 * These tests point user.home at a temporary folder so that the geckodriver config lookup reads a
 * controlled file, and the real value is restored after each test. extractWith optionally writes
 * GeckoConfig.xml under .GeckoConfigYAWL and then runs the extractor. One test checks that the
 * extracted path does not depend on indentation and that a missing file yields an empty string.
 * The other checks that WebDriverFactory still returns a working driver when the configured path
 * does not exist, and that it leaves a webdriver.gecko.driver property set by the caller
 * unchanged.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.WebDriver;

public class GeckoDriverLookupTest {
    /**
     * Captured per instance before any test changes it; JUnit builds a fresh instance for each
     * test.
     */
    private final String userHome = System.getProperty("user.home");

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @After
    public void restoreUserHome() {
        System.setProperty("user.home", userHome);
    }

    private String extractWith(String configXml) throws Exception {
        System.setProperty("user.home", home.getRoot().getPath());
        // A null argument leaves the folder empty, exercising the no-file case.
        if (configXml != null) {
            Path config = home.getRoot().toPath().resolve(".GeckoConfigYAWL/GeckoConfig.xml");
            Files.createDirectories(config.getParent());
            Files.writeString(config, configXml);
        }
        return PathExtractorForWebDriver.getGeckoDriverPathFromUserDirectoryInConfigXML();
    }

    @Test
    public void extractorReadsThePathIndentedOrNotAndEmptyWithoutFile() throws Exception {
        assertEquals("", extractWith(null));
        assertEquals("/opt/geckodriver", extractWith("<GeckoConfig>\n    <GeckoDriverFilePath>/opt/geckodriver</GeckoDriverFilePath>\n</GeckoConfig>\n"));
        assertEquals("/opt/geckodriver", extractWith("<GeckoConfig><GeckoDriverFilePath>/opt/geckodriver</GeckoDriverFilePath></GeckoConfig>"));
    }

    @Test
    public void factoryFindsThePathChoiceAfterAConfigFileThatYieldsNoDriver() throws Exception {
        assertEquals("/missing/geckodriver", extractWith("<GeckoConfig><GeckoDriverFilePath>/missing/geckodriver</GeckoDriverFilePath></GeckoConfig>"));
        // The configured file does not exist, yet the factory must still return a driver that can
        // load a page.
        WebDriver driver = WebDriverFactory.webDriverFactoryFireFox(null);
        driver.get("about:blank");
        driver.quit();
        System.setProperty("webdriver.gecko.driver", "stubs/geckodriver");
        WebDriverFactory.webDriverFactoryFireFox(null).quit();
        // clearProperty returns the old value, so this proves the factory did not overwrite it,
        // and it also clears the property for later tests.
        assertEquals("stubs/geckodriver", System.clearProperty("webdriver.gecko.driver"));
    }
}
