/*
 * Converts PlaybackActionResult values to and from FunctionData under the spec name
 * com.galnevia.appfunctions.PlaybackActionResult. Encoding takes a builder for that name from the
 * interface default and writes stationName and streamUrl as strings. Decoding wraps the incoming
 * data with the same spec name and reads the same two keys back, so both directions must keep
 * identical key strings.
 */
package com.galnevia.appfunctions;

import unnamed.FunctionData;
import unnamed.FunctionDataBuilder;
import unnamed.FunctionDataContext;
import unnamed.FunctionDataFactory;

/** PlaybackActionResult 与 FunctionData 之间的编解码。 */
public final class $PlaybackActionResultFactory implements FunctionDataFactory {
    public static final int $stable = 0;

    @Override
    public final PlaybackActionResult fromAppFunctionData(FunctionData appFunctionData) {
        FunctionData appFunctionDataWithSpec =
                FunctionDataFactory.super.getAppFunctionDataWithSpec(
                    appFunctionData, "com.galnevia.appfunctions.PlaybackActionResult"
                );
        // Both fields are required. If either key is absent, it fails with IllegalStateException.
        String stationName = appFunctionDataWithSpec.getString("stationName");
        // stationName is read and checked before streamUrl is read at all, and both failures carry
        // the same message, so the exception text does not say which key was missing.
        if (stationName != null) {
            String streamUrl = appFunctionDataWithSpec.getString("streamUrl");
            if (streamUrl != null) {
                return new PlaybackActionResult(stationName, streamUrl);
            }
            throw new IllegalStateException("Required value was null.");
        }
        throw new IllegalStateException("Required value was null.");
    }

    @Override
    public final FunctionDataBuilder getAppFunctionDataBuilder(
            FunctionDataContext appFunctionContext, String qualifiedName) {
        return FunctionDataFactory.super.getAppFunctionDataBuilder(appFunctionContext, qualifiedName);
    }

    @Override
    public final FunctionData getAppFunctionDataWithSpec(FunctionData appFunctionData, String qualifiedName) {
        return FunctionDataFactory.super.getAppFunctionDataWithSpec(appFunctionData, qualifiedName);
    }

    public final FunctionData toAppFunctionData(
            FunctionDataContext appFunctionContext, PlaybackActionResult input) {
        FunctionDataBuilder appFunctionDataBuilder =
                FunctionDataFactory.super.getAppFunctionDataBuilder(
                    appFunctionContext, "com.galnevia.appfunctions.PlaybackActionResult"
                );
        appFunctionDataBuilder.putString("stationName", input.stationName);
        appFunctionDataBuilder.putString("streamUrl", input.streamUrl);
        return appFunctionDataBuilder.build();
    }

    @Override
    public final FunctionData toAppFunctionData(FunctionDataContext appFunctionContext, Object input) {
        // The cast throws ClassCastException for any other type; a null input passes the cast and
        // then fails with NullPointerException on the first field read in the typed overload.
        return toAppFunctionData(appFunctionContext, (PlaybackActionResult) input);
    }
}
