package com.galnevia.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AlarmDao;
import unnamed.ClassLookup;
import unnamed.ClassRef;
import unnamed.DaoFactory;
import unnamed.EmptyCollection;
import unnamed.LazyValue;
import unnamed.RadioDatabaseDelegate;
import unnamed.RadioDatabaseDelegateImpl;
import unnamed.StationDao;
import unnamed.TableTracker;
import unnamed.TagDao;

public final class AppDatabase_Impl extends AppDatabase {
    public final LazyValue stationDaoLazy;
    public final LazyValue alarmDaoLazy;
    public final LazyValue tagDaoLazy;

    /**
     * Each DAO sits behind its own LazyValue, one for each accessor below. The factories are told
     * apart only by their tag.
     */
    public AppDatabase_Impl() {
        DaoFactory stationDaoFactory = new DaoFactory(this, (byte) 0);
        stationDaoLazy = new LazyValue(stationDaoFactory);
        DaoFactory alarmDaoFactory = new DaoFactory(this, (byte) 1);
        alarmDaoLazy = new LazyValue(alarmDaoFactory);
        DaoFactory tagDaoFactory = new DaoFactory(this, (byte) 2);
        tagDaoLazy = new LazyValue(tagDaoFactory);
    }

    @Override
    public final List createMigrations(LinkedHashMap specs) {
        // Returns an empty list on every call, so this method contributes no migrations.
        return new ArrayList<>();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap tableMap = new LinkedHashMap<>();
        LinkedHashMap extraMap = new LinkedHashMap<>();
        // The tracker is given exactly these three table names. A table added to the schema but
        // not listed here is not tracked.
        return new TableTracker(this, tableMap, extraMap, "radio_stations", "wake_alarms", "radio_tags");
    }

    @Override
    public final RadioDatabaseDelegate createOpenDelegate() {
        return new RadioDatabaseDelegateImpl(this);
    }

    @Override
    public final Set getAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getTypeConverterClasses() {
        // Every DAO maps to the same empty converter collection, in the order station, alarm, tag.
        // A new DAO needs its own entry here.
        LinkedHashMap map = new LinkedHashMap<>();
        ClassRef stationDaoClass = ClassLookup.classOf(StationDao.class);
        EmptyCollection noConverters = EmptyCollection.INSTANCE;
        map.put(stationDaoClass, noConverters);
        map.put(ClassLookup.classOf(AlarmDao.class), noConverters);
        map.put(ClassLookup.classOf(TagDao.class), noConverters);
        return map;
    }

    @Override
    public final StationDao stationDao() {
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
