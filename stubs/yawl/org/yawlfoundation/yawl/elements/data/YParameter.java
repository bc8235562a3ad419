// Stand-in for the host's class: the workflow engine's resource service hands it in at run time.
package org.yawlfoundation.yawl.elements.data;

public class YParameter {
    private final Object decomposition;
    private final int paramType;
    private String dataType, name, namespace, documentation;

    public YParameter(Object decomposition, int paramType) {
        this.decomposition = decomposition;
        this.paramType = paramType;
    }

    public void setDataTypeAndName(String dataType, String name, String namespace) {
        this.dataType = dataType;
        this.name = name;
        this.namespace = namespace;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    public String getName() {
        return name;
    }
}
