package util;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class PathExtractorForWebDriver {

    /**
     * Reads ~/.GeckoConfigYAWL/GeckoConfig.xml and returns the text of its GeckoDriverFilePath
     * element, or "" on any failure.
     */
    public static String getGeckoDriverPathFromUserDirectoryInConfigXML(){
        String resultPath = "";
        String geckoConfigXMLPath = System.getProperty("user.home") + File.separator + ".GeckoConfigYAWL" + File.separator + "GeckoConfig.xml";
        File xmlFile = new File(geckoConfigXMLPath);
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        try {
            // Refuse DOCTYPE declarations so no external entities are resolved
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(xmlFile);
            doc.getDocumentElement().normalize();

            // Get path of geckodriver from xml
            resultPath = doc.getElementsByTagName("GeckoDriverFilePath").item(0).getTextContent();
            System.out.println(resultPath);
        }
        catch (Exception e) {
            System.out.println("No gecko driver found in config xml because " + e.getMessage());
        }
        return resultPath;
    }
}
