/*
 * Builds a Firefox WebDriver by trying three geckodriver locations in turn: the path from the
 * user's config XML, the webdriver.gecko.driver property as it was on entry, then the caller's
 * path. Each attempt sets that JVM-wide property, then constructs a FirefoxDriver with fresh
 * options. A failed attempt is printed and the next one runs. If all three fail,
 * NoGeckoDriverFoundException is thrown. Otherwise the session gets 3-second timeouts. The
 * property is left holding whichever path was tried last.
 */
package util;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.firefox.FirefoxProfile;

import utilExceptions.NoGeckoDriverFoundException;

public class WebDriverFactory {

    public static WebDriver webDriverFactoryFireFox(String pathToGeckoDriver) throws NoGeckoDriverFoundException {
        WebDriver driver = null;
        // The property is read before the first attempt overwrites it, so the second attempt can
        // restore the original value.
        String globalDriverPath = System.getProperty("webdriver.gecko.driver");
        // First choice: Gecko config xml file in home directory
        try {
            String configFilePath = PathExtractorForWebDriver.getGeckoDriverPathFromUserDirectoryInConfigXML();
            // On any config read failure the extractor returns "", and that empty string is still
            // set as the property.
            System.setProperty("webdriver.gecko.driver", configFilePath);
            FirefoxOptions options = fireFoxOptionsFactory();
            driver = new FirefoxDriver(options);
            System.out.println("Gecko-Driver was found in user directory.");
        }
        catch (Exception e) {
            System.out.println("No Gecko-Driver was found in user directory. Continue with search in systems path variable.");
        }



        // Second choice: Look if path is set globally in systems environment variables
        if (driver == null) {

            try {
                if (globalDriverPath == null) {
                    // With no original value the property is cleared rather than left holding the
                    // config path, so Selenium does its own lookup.
                    System.clearProperty("webdriver.gecko.driver");
                } else {
                    System.setProperty("webdriver.gecko.driver", globalDriverPath);
                }
                FirefoxOptions options = fireFoxOptionsFactory();
                driver = new FirefoxDriver(options);

                // The constructor either returns a driver or throws, so this message prints
                // whenever the attempt succeeded.
                if (driver != null) {
                    System.out.println("Gecko-Driver was found in systems path variable.");
                }
            }
            catch (Exception e) {
                System.out.println("No Gecko-Driver was found in systems path variable. Continue with search in yawl parameter.");
            }
        }

        // Last choice: use the hardcoded path from the first parameter
        if (driver == null) {

            try {
                // A null argument makes setProperty throw a NullPointerException, which the catch
                // treats as a failed attempt.
                System.setProperty("webdriver.gecko.driver", pathToGeckoDriver);

                FirefoxOptions options = fireFoxOptionsFactory();
                driver = new FirefoxDriver(options);

                if (driver != null) {
                    System.out.println("Gecko-Driver was found with yawl parameter.");
                }
            }
            catch (Exception e) {
                System.out.println("No Gecko-Driver was found with yawl parameter. Gecko driver can not be found, script will be cancelled.");
            }
        }

        // Stop script when no driver is found
        if (driver == null) {
            throw new NoGeckoDriverFoundException("No Gecko-Driver was found with yawl parameter." +
                    " Gecko driver can not be found, script will be cancelled.");
        }

        // Adjust timers
        driver.manage().timeouts().implicitlyWait(3, TimeUnit.SECONDS);
        // Page loads longer than 3 seconds throw, which in execute ends the run.
        driver.manage().timeouts().pageLoadTimeout(3, TimeUnit.SECONDS);
        driver.manage().timeouts().setScriptTimeout(3, TimeUnit.SECONDS);

        return driver;
    }


   /**
    * Each attempt gets a new profile that asks sites for English pages and explicitly requests the
    * marionette protocol.
    */
   private static FirefoxOptions fireFoxOptionsFactory() {
        FirefoxProfile profile = new FirefoxProfile();
        profile.setPreference("intl.accept_languages", "en");
        FirefoxOptions options = new FirefoxOptions();

        options.setProfile(profile);
        options.setCapability("marionette", true);

        return options;
    }


}
