// Stand-in for the app-functions library's SchemaAppFunctionInventory: the base of a generated schema inventory, which this app has none of.
package androidx.appfunctions.internal;

public abstract class SchemaAppFunctionInventory {
}
