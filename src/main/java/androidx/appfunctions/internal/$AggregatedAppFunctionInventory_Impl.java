package androidx.appfunctions.internal;

import java.util.Map;

import unnamed.AppFunctionMetadata;
import unnamed.InventoryImpl;

/** The generated inventory of all the app's functions, which the library loads by this name. */
public final class $AggregatedAppFunctionInventory_Impl extends AggregatedAppFunctionInventory {
    @Override
    public final Map<String, AppFunctionMetadata> getFunctionIdToMetadataMap() {
        return new InventoryImpl().getFunctionIdToMetadataMap();
    }
}
