/*
 * Declares the app's database as an abstract RoomDatabase that exposes six DAO accessors: cache
 * entries, users, notification settings, contacts, tracking data and initial configuration.
 * Callers reach each kind of stored data only through these accessors on a database instance.
 */
package com.briderix.database_and_network;

import com.briderix.database_and_network.dao.CacheEntryDao;
import com.briderix.database_and_network.dao.ContactDao;
import com.briderix.database_and_network.dao.InitialConfigurationDao;
import com.briderix.database_and_network.dao.NotificationSettingDao;
import com.briderix.database_and_network.dao.TrackingDataDao;
import com.briderix.database_and_network.dao.UserDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CacheEntryDao cacheEntryDao();
    public abstract UserDao userDao();
    public abstract NotificationSettingDao notificationSettingDao();
    public abstract ContactDao contactDao();
    public abstract TrackingDataDao trackingDataDao();
    public abstract InitialConfigurationDao initialConfigurationDao();
}
