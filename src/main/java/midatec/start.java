package midatec;

import java.util.List;

import org.jdom2.Element;
import org.yawlfoundation.yawl.elements.data.YParameter;

/**
 * Does the host's part: hands the command-line arguments, in the order of the required
 * parameters, to the Midatec as its input data and executes it.
 */
public class start {
    public static void main(String[] args) throws Exception {
        GooleSearchStringRPA midatec = new GooleSearchStringRPA();
        List<YParameter> params = midatec.getRequiredParams();
        Element data = new Element("data");
        for (int i = 0; i < params.size(); i++) {
            data.addContent(new Element(params.get(i).getName()).setText(args[i]));
        }
        midatec.execute(data, params, null);
    }
}
