/*
 * Concrete database that builds each DAO on first use through its own Lazy, hands opening to a
 * RadioDatabaseDelegateImpl bound to this instance, and declares the tables to track. It reports
 * no auto-migrations, no auto-migration spec classes and an empty converter list for each of its
 * three DAO types.
 */
package com.galnevia.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AlarmDao;
import unnamed.DaoFactory;
import unnamed.RadioDatabaseDelegate;
import unnamed.RadioDatabaseDelegateImpl;
import unnamed.StationDao;
import unnamed.TagDao;

public final class AppDatabase_Impl extends AppDatabase {
    public final Lazy stationDaoLazy;
    public final Lazy alarmDaoLazy;
    public final Lazy tagDaoLazy;

    /**
     * Each DAO sits behind its own Lazy, one for each accessor below. The factories are told
     * apart only by their tag.
     */
    public AppDatabase_Impl() {
        DaoFactory stationDaoFactory = new DaoFactory(this, (byte) 0);
        // The default LazyKt.lazy is synchronized, so concurrent first calls to stationDao() still
        // run the factory once and share one DAO.
        stationDaoLazy = LazyKt.lazy(stationDaoFactory);
        DaoFactory alarmDaoFactory = new DaoFactory(this, (byte) 1);
        alarmDaoLazy = LazyKt.lazy(alarmDaoFactory);
        DaoFactory tagDaoFactory = new DaoFactory(this, (byte) 2);
        tagDaoLazy = LazyKt.lazy(tagDaoFactory);
    }

    @Override
    public final List createAutoMigrations(Map specs) {
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap tableMap = new LinkedHashMap<>();
        LinkedHashMap extraMap = new LinkedHashMap<>();
        // Only the three table names passed here are known to the tracker, so a new table must be
        // added to this list to be tracked.
        return new InvalidationTracker(this, tableMap, extraMap, "radio_stations", "wake_alarms", "radio_tags");
    }

    @Override
    public final RadioDatabaseDelegate createOpenDelegate() {
        return new RadioDatabaseDelegateImpl(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap<>();
        KClass stationDaoClass = Reflection.getOrCreateKotlinClass(StationDao.class);
        // One immutable empty list is shared as the value for all three DAO keys.
        List noConverters = CollectionsKt.emptyList();
        map.put(stationDaoClass, noConverters);
        map.put(Reflection.getOrCreateKotlinClass(AlarmDao.class), noConverters);
        map.put(Reflection.getOrCreateKotlinClass(TagDao.class), noConverters);
        return map;
    }

    @Override
    public final StationDao stationDao() {
        // Casts the cached Lazy value; each accessor returns the same object on every call.
        return (StationDao) stationDaoLazy.getValue();
    }

    @Override
    public final TagDao tagDao() {
        return (TagDao) tagDaoLazy.getValue();
    }

    @Override
    public final AlarmDao alarmDao() {
        return (AlarmDao) alarmDaoLazy.getValue();
    }
}
