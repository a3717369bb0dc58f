// Stand-in for the app-functions library's AppFunctionDataTypeMetadata: the base of a parameter's or response's type.
package unnamed;

public abstract class AppFunctionDataTypeMetadata {
}
