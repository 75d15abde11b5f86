/*
 * Room-backed SQLite database with five tables: user, token, UsersSettings, DataSubscriptions and
 * DataMenu. createOpenHelper gives the platform helper a RoomOpenHelper whose delegate creates,
 * drops and validates these tables for schema version 3 and records an identity string in
 * room_master_table. On open, the delegate stores the database, starts invalidation tracking and
 * then runs the registered callbacks. createInvalidationTracker, clearAllTables and
 * getRequiredTypeConverters each cover the same five tables or their DAOs. All five DAO getters
 * lock on this database object when they first create their implementation.
 */
package melbelia.data.db.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DataMenuDao;
import app.dao.DataMenuDaoImpl;
import app.dao.DataSubscriptionsDao;
import app.dao.DataSubscriptionsDaoImpl;
import app.dao.TokenDao;
import app.dao.TokenDaoImpl;
import app.dao.UserDaoImpl;
import app.dao.UserSession;
import app.dao.UsersSettingsDao;
import app.dao.UsersSettingsDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO getter creates its implementation lazily and caches it in a volatile field. The table
 * schema and its check are in createOpenHelper.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Each DAO field starts null and is written once under the object's monitor; volatile lets the
   * unlocked read in its getter see a fully constructed implementation. This field holds a
   * UserDaoImpl behind the UserSession type.
   */
  public volatile UserSession userDao;

  public volatile TokenDao tokenDao;

  public volatile UsersSettingsDao settingsDao;

  public volatile DataSubscriptionsDao subscriptionDao;

  public volatile DataMenuDao menuDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(3) fixes the schema version at 3. The first string after the delegate is the same
    // identity string that createAllTables writes into room_master_table, so a schema change must
    // update both.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // userName and firstName are NOT NULL and id is the only key column; the other four text
        // columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT, `email` TEXT, `pictureUrl` TEXT, `position` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All three text columns of token are required, and the table is keyed by an integer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `scope` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // onboardingViewer defaults to 5 in SQL, and onValidateSchema expects the default text "5", so change
        // both together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UsersSettings` (`storedUser` TEXT NOT NULL, `onboardingViewer` INTEGER NOT NULL DEFAULT 5, `favoriteSubscriptionID` TEXT, PRIMARY KEY(`storedUser`))");
        // DataSubscriptions and DataMenu each keep one integer key plus text columns that accept
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataSubscriptions` (`id` INTEGER NOT NULL, `jsonSubscriptions` TEXT, `selectedSubscriptionId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DataMenu` (`id` INTEGER NOT NULL, `jsonMenus` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row, id 42, carrying the identity string; INSERT OR
        // REPLACE rewrites that row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e04c0696689abd6d722b5781a73ad66b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the five entity tables and leaves room_master_table in place; callbacks hear
        // about the destructive migration only after the drops.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `token`");
        db.execSQL("DROP TABLE IF EXISTS `UsersSettings`");
        db.execSQL("DROP TABLE IF EXISTS `DataSubscriptions`");
        db.execSQL("DROP TABLE IF EXISTS `DataMenu`");
        // The null check guards an absent callback list, and the size is read once before the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs no SQL of its own and only forwards creation to each registered callback, in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before internalInitInvalidationTracker(db) and the callbacks run, so both already see it set.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // No table here has FTS triggers, so nothing needs recreating after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before a migration changes any table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table, reads the actual shape with TableInfo.read, and
        // returns a failure at the first mismatch. Tables are checked in the order user, token,
        // UsersSettings, DataSubscriptions, DataMenu, so a later table is reported only after
        // every earlier one passes. Column arguments are name, type, not-null flag, position in
        // the primary key (0 when not a key column), default value text and origin.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1));
        _columnsUser.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        // id sits at primary-key position 1 as the only key column, matching PRIMARY KEY(`id`).
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // The entries above mirror the CREATE statement for `user` in createAllTables, so change both together.
        if (!_infoUser.equals(_existingUser)) {
          // The failure message names the table and its entity class, then prints the expected and
          // the found TableInfo in turn.
          return new RoomOpenHelper.ValidationResult(false, "user(melbelia.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(4);
        _columnsToken.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, 1));
        _columnsToken.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, 1));
        _columnsToken.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        _columnsToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(db, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new RoomOpenHelper.ValidationResult(false, "token(melbelia.entity.Token).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        final HashMap<String, TableInfo.Column> _columnsUsersSettings = new HashMap<String, TableInfo.Column>(3);
        // UsersSettings is keyed by the text column storedUser at position 1, not by an integer
        // id.
        _columnsUsersSettings.put("storedUser", new TableInfo.Column("storedUser", "TEXT", true, 1, null, 1));
        _columnsUsersSettings.put("onboardingViewer", new TableInfo.Column("onboardingViewer", "INTEGER", true, 0, "5", 1));
        _columnsUsersSettings.put("favoriteSubscriptionID", new TableInfo.Column("favoriteSubscriptionID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersSettings = new TableInfo("UsersSettings", _columnsUsersSettings, _foreignKeysUsersSettings, _indicesUsersSettings);
        final TableInfo _existingUsersSettings = TableInfo.read(db, "UsersSettings");
        if (!_infoUsersSettings.equals(_existingUsersSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "UsersSettings(melbelia.entity.UsersSettings).\n"
                  + " Expected:\n" + _infoUsersSettings + "\n"
                  + " Found:\n" + _existingUsersSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsDataSubscriptions = new HashMap<String, TableInfo.Column>(3);
        _columnsDataSubscriptions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDataSubscriptions.put("jsonSubscriptions", new TableInfo.Column("jsonSubscriptions", "TEXT", false, 0, null, 1));
        _columnsDataSubscriptions.put("selectedSubscriptionId", new TableInfo.Column("selectedSubscriptionId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataSubscriptions = new TableInfo("DataSubscriptions", _columnsDataSubscriptions, _foreignKeysDataSubscriptions, _indicesDataSubscriptions);
        final TableInfo _existingDataSubscriptions = TableInfo.read(db, "DataSubscriptions");
        if (!_infoDataSubscriptions.equals(_existingDataSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "DataSubscriptions(melbelia.entity.DataSubscriptions).\n"
                  + " Expected:\n" + _infoDataSubscriptions + "\n"
                  + " Found:\n" + _existingDataSubscriptions);
        }
        final HashMap<String, TableInfo.Column> _columnsDataMenu = new HashMap<String, TableInfo.Column>(2);
        _columnsDataMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDataMenu.put("jsonMenus", new TableInfo.Column("jsonMenus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataMenu = new TableInfo("DataMenu", _columnsDataMenu, _foreignKeysDataMenu, _indicesDataMenu);
        final TableInfo _existingDataMenu = TableInfo.read(db, "DataMenu");
        if (!_infoDataMenu.equals(_existingDataMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "DataMenu(melbelia.entity.DataMenu).\n"
                  + " Expected:\n" + _infoDataMenu + "\n"
                  + " Found:\n" + _existingDataMenu);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e04c0696689abd6d722b5781a73ad66b", "f85f4da53fd460da64a73ea0cc12d9f7");
    // Builds the SQLite configuration from the context and name in config, with the RoomOpenHelper
    // as its callback; the factory in config picks the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same five tables that createAllTables creates; keep this list in step with them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","token","UsersSettings","DataSubscriptions","DataMenu");
  }

  @Override
  public Map getRequiredTypeConverters() {
    // Keys are DAO interface classes and values come from each implementation's
    // getRequiredConverters; UserSession is the key paired with UserDaoImpl.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(UserSession.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsersSettingsDao.class, UsersSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DataSubscriptionsDao.class, DataSubscriptionsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DataMenuDao.class, DataMenuDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns an empty list, so no
    // auto migration is built here.
    final HashSet _migrations = new HashSet<>();
    return _migrations;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public void clearAllTables() {
    // Room's check rejects a call on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction: if one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `token`");
      _db.execSQL("DELETE FROM `UsersSettings`");
      _db.execSQL("DELETE FROM `DataSubscriptions`");
      _db.execSQL("DELETE FROM `DataMenu`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: a full WAL checkpoint first, then VACUUM only when no
      // enclosing transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UsersSettingsDao getUsersSettingsDao() {
    // Once the field is set, the fast path takes no lock; the synchronized re-check makes
    // concurrent first calls create only one implementation. The lock is this database object,
    // shared by all five getters, so first calls to different DAOs wait on each other.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new UsersSettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public DataMenuDao getDataMenuDao() {
    // Same locking pattern as getUsersSettingsDao, here creating DataMenuDaoImpl.
    if (menuDao != null) {
      return menuDao;
    } else {
      synchronized(this) {
        if(menuDao == null) {
          menuDao = new DataMenuDaoImpl(this);
        }
        return menuDao;
      }
    }
  }

  @Override
  public DataSubscriptionsDao getDataSubscriptionsDao() {
    // Same pattern, creating DataSubscriptionsDaoImpl.
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new DataSubscriptionsDaoImpl(this);
        }
        return subscriptionDao;
      }
    }
  }

  @Override
  public TokenDao getTokenDao() {
    // Same pattern, creating TokenDaoImpl.
    if (tokenDao != null) {
      return tokenDao;
    } else {
      synchronized(this) {
        if(tokenDao == null) {
          tokenDao = new TokenDaoImpl(this);
        }
        return tokenDao;
      }
    }
  }

  @Override
  public UserSession getUserDao() {
    // Same pattern; the UserSession-typed field holds a UserDaoImpl.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
