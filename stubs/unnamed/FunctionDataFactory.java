// Stand-in for the app-functions library's AppFunctionSerializableFactory: encodes a serializable type to FunctionData and back.
package unnamed;

public interface FunctionDataFactory {
    Object fromAppFunctionData(FunctionData appFunctionData);

    FunctionData toAppFunctionData(FunctionDataContext appFunctionContext, Object input);

    default FunctionDataBuilder getAppFunctionDataBuilder(FunctionDataContext appFunctionContext, String qualifiedName) {
        return new FunctionDataBuilder(qualifiedName);
    }

    default FunctionData getAppFunctionDataWithSpec(FunctionData appFunctionData, String qualifiedName) {
        return new FunctionData(qualifiedName, appFunctionData.values);
    }
}
