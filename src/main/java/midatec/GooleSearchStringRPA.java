/*
 * Runs a web search in Firefox as a workflow codelet. execute takes a browser from
 * WebDriverFactory, opens the search page, types the SearchString input into the field named "q",
 * submits it, waits five seconds and closes the window. getRequiredParams declares the two string
 * inputs whose names execute reads back as children of the data element, so the two lists of names
 * must stay in step.
 */
package midatec;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.yawlfoundation.yawl.elements.data.YParameter;
import org.yawlfoundation.yawl.resourcing.codelets.AbstractMidatec;
import org.yawlfoundation.yawl.resourcing.codelets.MidatecExecutionException;

import util.WebDriverFactory;

public class GooleSearchStringRPA extends AbstractMidatec {
    public GooleSearchStringRPA() {
        setDescription("An simple RPA-Midatec to search for Strings in google.");
    }

    /**
     * Every failure, including a missing input child, is printed, ends the browser and is thrown
     * as a MidatecExecutionException. On success the method returns null, so the workflow gets
     * no output data.
     */
    @Override
    public Element execute(Element data, List<YParameter> inputParams, List<YParameter> outputParams) throws MidatecExecutionException {
        WebDriver driver = null;
        try {
            Element pathToGeckodriver = data.getChild("GeckodriverPath");
            driver = WebDriverFactory.webDriverFactoryFireFox(pathToGeckodriver.getValue());
            // The google.url system property can override the default start page.
            driver.get(System.getProperty("google.url", "https://google.de"));
            // The lookup uses the 3-second implicit wait set by the factory, so a slow page ends
            // in an exception that reaches the catch below.
            WebElement searchBar = driver.findElement(By.name("q"));
            Element searchString = data.getChild("SearchString");
            searchBar.sendKeys(searchString.getValue());
            searchBar.submit();
            try {
                // The pause keeps the results visible before closing. An interrupt is only
                // printed, and the window is still closed.
                Thread.sleep(5000);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            driver.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            // driver stays null when the factory threw or the GeckodriverPath child is missing,
            // because getValue on the null child throws first.
            if (driver != null) {
                driver.quit();
            }
            // For a NullPointerException the message may be null, so the wrapped exception can
            // carry no text.
            throw new MidatecExecutionException(e.getMessage());
        }
        return null;
    }

    @Override
    public List<YParameter> getRequiredParams() {
        List<YParameter> params = new ArrayList<>();
        YParameter param = new YParameter(null, 0);
        // Declares the parameter as an XML Schema string, so the workflow passes it as plain text.
        param.setDataTypeAndName("string", "GeckodriverPath", "http://www.w3.org/2001/XMLSchema");
        param.setDocumentation("Hardcoded path to geckodriver, can be empty if given elsewhere");
        params.add(param);
        param = new YParameter(null, 0);
        param.setDataTypeAndName("string", "SearchString", "http://www.w3.org/2001/XMLSchema");
        param.setDocumentation("String to search for in google");
        params.add(param);
        return params;
    }
}
