/*
 * Supplies a fallback value chosen by a single byte tag: get() switches on kind and either ends by
 * throwing, returns null or a constant, builds a new list, handler or dispatcher, or asks
 * ImplLoader for an implementation class. Besides the tag the object holds no state, so each call
 * to get() repeats the work of its case. Tags with no case of their own, including negative bytes,
 * fall through to Kotlin's Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appfunctions.internal.AggregatedAppFunctionInventory;
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker;
import androidx.appfunctions.internal.SchemaAppFunctionInventory;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import unnamed.provider.ArrayUtils;
import unnamed.provider.ConfigEntry;
import unnamed.provider.ConfigKeys;
import unnamed.provider.ConfigNames;
import unnamed.provider.DefaultProviderException;
import unnamed.provider.Diagnostics;
import unnamed.provider.InventoryHolder;
import unnamed.provider.MainDispatcher;
import unnamed.provider.ProviderErrors;
import unnamed.provider.StateErrors;
import unnamed.provider.TranslatorSelector;

public final class DefaultLocalProvider implements ObjectSupplier {
    /**
     * Selects the branch taken in get(); it is fixed at construction, so one instance always gives
     * the same kind of result.
     */
    public final byte kind;

    public DefaultLocalProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ProviderErrors.fail("LocalAutofillManager");
                // Reached only if fail returns; throw null then raises a NullPointerException, so
                // no error case can fall through into the next one.
                throw null;
            }
            case 1: {
                ProviderErrors.fail("LocalClipboardManager");
                throw null;
            }
            case 2: {
                ProviderErrors.fail("LocalClipboard");
                throw null;
            }
            case 3: {
                ProviderErrors.fail("LocalGraphicsContext");
                throw null;
            }
            case 4: {
                ProviderErrors.fail("LocalFontFamilyResolver");
                throw null;
            }
            case 5: {
                ProviderErrors.fail("LocalDensity");
                throw null;
            }
            case 6: {
                ProviderErrors.fail("LocalFocusManager");
                throw null;
            }
            case 7: {
                ProviderErrors.fail("LocalFontLoader");
                throw null;
            }
            case 8: {
                // Tag 8, like tags 14 and 15, defaults to null instead of raising an error.
                return null;
            }
            case 9: {
                ProviderErrors.fail("LocalHapticFeedback");
                throw null;
            }
            case 10: {
                throw new IllegalStateException("No default glance id");
            }
            case 11: {
                ProviderErrors.fail("LocalInputManager");
                throw null;
            }
            case 12: {
                ProviderErrors.fail("LocalLayoutDirection");
                throw null;
            }
            case 13: {
                ProviderErrors.fail("LocalProvidableLocaleList");
                throw null;
            }
            case 14:
            case 15: {
                return null;
            }
            case 16: {
                ProviderErrors.fail("LocalTextToolbar");
                throw null;
            }
            case 17: {
                ProviderErrors.fail("LocalUriHandler");
                throw null;
            }
            case 18: {
                Diagnostics.warn("Unexpected call to default provider");
                throw new DefaultProviderException(0);
            }
            case 19: {
                // Builds a list of ConfigEntry pairs from ConfigKeys.keys: a key whose normalized
                // name is null is skipped, while a key that has a name but no value stops the
                // whole build through StateErrors.raise.
                Iterable iterable = ConfigKeys.keys;
                ArrayList collection = new ArrayList();
                for (Object item : iterable) {
                    String key = (String) item;
                    String name = ConfigNames.normalize(key);
                    ConfigEntry entry;
                    if (name == null) {
                        entry = null;
                    } else {
                        String value = ConfigKeys.value(key);
                        if (value == null) {
                            StateErrors.raise("Required value was null.");
                            // Only reached if raise returns; the partly filled list is dropped and
                            // the caller gets null.
                            return null;
                        }
                        entry = new ConfigEntry(name, value);
                    }
                    if (entry != null) collection.add(entry);
                }
                return collection;
            }
            case 20: {
                String[] isoCountries = Locale.getISOCountries();
                // Returns the two-letter ISO 3166 country codes as a list, in the order the JDK
                // reports them.
                return ArrayUtils.toList(isoCountries);
            }
            case 21: {
                // Autoboxed, so callers receive a Float.
                return 1.0f;
            }
            case 22: {
                TranslatorSelector selector;
                try {
                    // Asks ImplLoader for a TranslatorSelector with an empty string and "Impl" as
                    // arguments; any exception falls back to a plain TranslatorSelector, so this
                    // case never returns null.
                    selector = (TranslatorSelector) ImplLoader.load(TranslatorSelector.class, "", "Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find TranslatorSelectorImpl");
                    selector = new TranslatorSelector();
                }
                return selector;
            }
            case 23: {
                SchemaAppFunctionInventory schemaInventory;
                try {
                    // Unlike case 22, a failed load yields null instead of a fallback, so callers
                    // of this tag must handle a null inventory.
                    schemaInventory = (SchemaAppFunctionInventory) ImplLoader.load(SchemaAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e) {
                    Log.d("AppFunctions", "Cannot find SchemaAppFunctionInventory implementation");
                    schemaInventory = null;
                }
                return schemaInventory;
            }
            case 24: {
                AggregatedAppFunctionInventory inventory;
                try {
                    inventory = (AggregatedAppFunctionInventory) ImplLoader.load(AggregatedAppFunctionInventory.class, "$", "_Impl");
                } catch (Exception e) {
                    // This case also passes the exception to the log, so its stack trace is kept.
                    Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e);
                    inventory = null;
                }
                return inventory;
            }
            case 25: {
                // Prefers the instance already held; otherwise it reads the lazy inventory, whose
                // value may be computed on first access.
                if (InventoryHolder.getInstance() != null) {
                    return InventoryHolder.getInstance();
                } else {
                    return (SchemaAppFunctionInventory) InventoryHolder.lazyInventory.getValue();
                }
            }
            case 26: {
                // No try/catch here, so a failed load propagates to whoever called get().
                return (AggregatedAppFunctionInvoker) ImplLoader.load(AggregatedAppFunctionInvoker.class, "$", "_Impl");
            }
            case 27: {
                // Each call makes a new Handler on the main Looper and wraps it in a new
                // MainDispatcher with null and false as the other arguments.
                Handler handler = new Handler(Looper.getMainLooper());
                return new MainDispatcher(handler, null, false);
            }

            default: {
                // Any tag outside 0 to 27 returns Unit.INSTANCE.
                return unit;
            }
        }
    }
}
