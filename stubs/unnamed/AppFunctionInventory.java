// Stand-in for the app-functions library's AppFunctionInventory: the metadata of each function, by id.
package unnamed;

import java.util.Map;

public interface AppFunctionInventory {
    Map<String, AppFunctionMetadata> getFunctionIdToMetadataMap();
}
