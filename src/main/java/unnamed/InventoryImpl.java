package unnamed;

import java.util.Collections;
import java.util.Map;

/** The generated inventory of BaseRadioAppFunctionService: its one function, playStation. */
public final class InventoryImpl implements AppFunctionInventory {
    @Override
    public final Map<String, AppFunctionMetadata> getFunctionIdToMetadataMap() {
        return Collections.singletonMap(PlaybackFunctionSpec.PLAY_STATION.id, PlaybackFunctionSpec.PLAY_STATION);
    }
}
