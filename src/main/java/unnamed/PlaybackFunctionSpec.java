/*
 * Holds one static descriptor for the playStation app function, built once when the class loads,
 * for code that registers or describes that function.
 */
package unnamed;

/**
 * Metadata for the playStation app function: its {@code stationName} parameter and its
 * PlaybackActionResult response.
 */
public abstract class PlaybackFunctionSpec {

    /**
     * The single parameter, stationName, is a string schema with its second flag set to true; the
     * response is an object schema named PlaybackActionResult.
     */
    public static final AppFunctionMetadata PLAY_STATION = new AppFunctionMetadata(
        "com.galnevia.appfunctions.BaseRadioAppFunctionService#playStation",
        CollectionUtils.listOf(
            new AppFunctionParameterMetadata(
                "stationName",
                true,
                new StringTypeSchema(false, "", null, null, null),
                "The station's display name, matched case-insensitively against the user's saved station list."
            )
        ),
        new ResponseDescriptor(
            new ObjectTypeSchema("com.galnevia.appfunctions.PlaybackActionResult", "", false),
            "The matched station's name and stream URL."
        )
    );
}
