// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves. Written from the callers.
package cn.finalteam.galleryfinal;

/** The picker's set-up: the function config used when a caller brings none. */
public class CoreConfig {
    private final FunctionConfig functionConfig;

    public CoreConfig(FunctionConfig functionConfig) {
        this.functionConfig = functionConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }
}
