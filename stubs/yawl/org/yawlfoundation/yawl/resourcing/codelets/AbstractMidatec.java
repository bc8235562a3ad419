// Stand-in for the host's class: the workflow engine's resource service hands it in at run time.
package org.yawlfoundation.yawl.resourcing.codelets;

import java.util.List;

import org.jdom2.Element;
import org.yawlfoundation.yawl.elements.data.YParameter;

public abstract class AbstractMidatec {
    public void setDescription(String description) {
    }

    public abstract Element execute(Element data, List<YParameter> inputParams, List<YParameter> outputParams) throws MidatecExecutionException;

    public abstract List<YParameter> getRequiredParams();
}
