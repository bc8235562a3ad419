// Stand-in for the host's class: the workflow engine's resource service hands it in at run time.
// It keeps only the name, the one value that this project reads back.
package org.yawlfoundation.yawl.elements.data;

public class YParameter {
    private String name;

    public YParameter(Object decomposition, int paramType) {
    }

    public void setDataTypeAndName(String dataType, String name, String namespace) {
        this.name = name;
    }

    public void setDocumentation(String documentation) {
    }

    public String getName() {
        return name;
    }
}
