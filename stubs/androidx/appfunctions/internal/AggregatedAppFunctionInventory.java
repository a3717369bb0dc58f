// Stand-in for the app-functions library's AggregatedAppFunctionInventory: the base of the inventory the app generates.
package androidx.appfunctions.internal;

import unnamed.AppFunctionInventory;

public abstract class AggregatedAppFunctionInventory implements AppFunctionInventory {
}
