/*
 * Lazily builds one file-backed preferences store per shared delegate and makes preference keys
 * with a provider prefix. getAppManagerDataStore uses double-checked locking on the delegate's
 * lock. The first caller produces migrations from the application context and wires a file
 * producer, the preferences serializer, a handler and a migration initializer into a
 * FileDataStore. The wrapped store is cached on the delegate, and later calls return that cached
 * instance.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class AppManagerDataStoreKt {
    /**
     * Holds one property reference for the appManagerDataStore accessor, built once in the static
     * initializer.
     */
    public static final PropertyDescriptor[] delegates;

    static {
        DelegatedPropertyRef reference = new DelegatedPropertyRef(ReferenceDefaults.NO_RECEIVER, AppManagerDataStoreKt.class, "appManagerDataStore",
                "getAppManagerDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        delegates = new PropertyDescriptor[]{reference};
    }

    /**
     * Prefixes the argument, so "abc" gives the key name "provider:abc".
     */
    public static PreferenceKey providerKey(String str) {
        return new PreferenceKey(Strings.concat("provider:", str));
    }

    public static PreferencesStore getAppManagerDataStore(Context context) {
        DataStoreDelegate delegate = DataStoreDelegates.appManager;
        PreferencesStore instance = delegate.instance;
        // The fast path reads the cached instance without locking. The check is repeated inside
        // the lock, so a thread that loses the race reuses the store the winner created instead of
        // building a second one.
        if (instance == null) {
            PreferencesStore created;
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // Migrations and the file location both come from the application context, not
                    // from the context passed in.
                    Context applicationContext = context.getApplicationContext();
                    Function1 produceMigrations = delegate.produceMigrations;
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    TaskScope scope = delegate.scope;
                    DataStoreFileProducer fileProducer = new DataStoreFileProducer(applicationContext, delegate);
                    PreferencesFileSerializer serializer = PreferencesFileSerializer.INSTANCE;
                    ProducerLambda producer = new ProducerLambda(fileProducer, (byte) 2);
                    HandlerLambda handler = new HandlerLambda((byte) 7);
                    List initializers = CollectionUtils.listOf(new DispatchLambda(migrations, null, (byte) 18));
                    FileDataStore store = new FileDataStore(producer, serializer, initializers, handler, scope);
                    delegate.instance = new PreferencesStore(store);
                }
                created = delegate.instance;
            }
            return created;
        }
        return instance;
    }
}
